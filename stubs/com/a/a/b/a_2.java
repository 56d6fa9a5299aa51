// Stand-in for Universal Image Loader's DefaultConfigurationFactory (shrunk name a_2): default executors and disk cache.
package com.a.a.b;

import android.content.Context;

import com.a.a.b.a.g;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class a_2 {
    public static Executor a(int poolSize, final int threadPriority, final int processingOrder) {
        return new ThreadPoolExecutor(poolSize, poolSize, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>() {
            @Override
            public boolean offer(Runnable r) {
                return processingOrder == g.b ? offerFirst(r) : offerLast(r);
            }
        }, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "uil-pool");
                // Makes daemon threads that share one name, while the library's threads are not
                // daemons.
                t.setDaemon(true);
                t.setPriority(threadPriority);
                return t;
            }
        });
    }

    public static com.a.a.a.a.a.a a(Context context, com.a.a.a.a.b.a fileNameGenerator, long maxSize, int maxCount) {
        // The generator and the size and count limits are ignored.
        return new com.a.a.a.a.a.b(new File(context.getCacheDir(), "uil-images"));
    }
}
