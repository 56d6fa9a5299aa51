// Stand-in for Universal Image Loader's DisplayImageOptions (shrunk name c_2): placeholders and caching.
package com.a.a.b;

import android.graphics.BitmapFactory;

import com.a.a.b.a.d;

public final class c_2 {
    final a options;

    c_2(a options) {
        this.options = options;
    }

    /** Drawable ids: a while loading, b for an empty uri, c on failure. g: clear the view first;
     * h: keep in memory; i: keep on disk. */
    public static class a {
        public int a, b, c;
        public boolean g, h, i;
        public d j = d.a;
        public BitmapFactory.Options k = new BitmapFactory.Options();

        public c_2 a() {
            return new c_2(this);
        }
    }
}
