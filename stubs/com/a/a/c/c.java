// Stand-in for Universal Image Loader's L logger (shrunk name c): c logs a warning.
package com.a.a.c;

import android.util.Log;

public final class c {
    public static void c(String message) {
        Log.w("ImageLoader", message);
    }
}
