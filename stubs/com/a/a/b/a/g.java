// Stand-in for Universal Image Loader's QueueProcessingType (shrunk name g): a FIFO, b LIFO.
package com.a.a.b.a;

public final class g {
    public static final int a = 0;
    public static final int b = 1;
}
