// Stand-in for Universal Image Loader's MemoryCache interface (shrunk name c): bitmaps by key.
package com.a.a.a.b;

import android.graphics.Bitmap;

import java.util.Collection;

public interface c {
    Bitmap a(String key);

    void a(String key, Bitmap value);

    void b(String key);

    Collection<String> b();

    void a();
}
