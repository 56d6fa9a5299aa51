// Stand-in for Universal Image Loader's ImageLoaderConfiguration (shrunk name e_2): what the loader runs with.
package com.a.a.b;

import android.content.Context;

import com.a.a.b.a.g;

import java.util.concurrent.Executor;

public final class e_2 {
    final a builder;

    public e_2(a builder, byte unused) {
        // Unset fields stay null; the library's builder fills in defaults.
        this.builder = builder;
    }

    /** c, d: executors for loads and for images on disk; g_3, h, j: pool size, priority, order. */
    public static class a {
        public Context b;
        public Executor c, d;
        public boolean e, f, i, t;
        public int g_3 = 3, h = 3, j = g.a, k, m;
        public long l;
        public com.a.a.a.b.c n;
        public com.a.a.a.a.a.a o;
        public com.a.a.a.a.b.a p;
        public com.a.a.b.d.a q;
        public com.a.a.b.b.a r;
        public c_2 s;

        public a(Context context) {
            b = context;
        }
    }
}
