// Stand-in for Universal Image Loader's LruMemoryCache (shrunk name b): LRU bounded by bitmap bytes.
package com.a.a.a.b.a;

import android.graphics.Bitmap;

import com.a.a.a.b.c;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class b implements c {
    private final LinkedHashMap<String, Bitmap> map = new LinkedHashMap<>(16, 0.75f, true);
    private final int max;
    private int size;

    public b(int maxBytes) {
        // No range check here, while LruMemoryCache throws IllegalArgumentException for a maxSize
        // of 0 or less.
        max = maxBytes;
    }

    @Override
    public synchronized Bitmap a(String key) {
        return map.get(key);
    }

    @Override
    public synchronized void a(String key, Bitmap value) {
        b(key);
        map.put(key, value);
        size += value.getByteCount();
        for (Iterator<Bitmap> it = map.values().iterator(); size > max && it.hasNext(); ) {
            size -= it.next().getByteCount();
            it.remove();
        }
    }

    @Override
    public synchronized void b(String key) {
        Bitmap old = map.remove(key);
        if (old != null) size -= old.getByteCount();
    }

    @Override
    public synchronized Collection<String> b() {
        return new ArrayList<>(map.keySet());
    }

    @Override
    public synchronized void a() {
        map.clear();
        size = 0;
    }
}
