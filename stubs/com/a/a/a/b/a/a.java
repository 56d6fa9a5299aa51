// Stand-in for Universal Image Loader's FuzzyKeyMemoryCache (shrunk name a): a put drops keys the comparator calls equal.
package com.a.a.a.b.a;

import android.graphics.Bitmap;

import com.a.a.a.b.c;

import java.util.Collection;
import java.util.Comparator;

public class a implements c {
    private final c cache;
    private final Comparator<String> cmp;

    public a(c cache, Comparator<String> keyComparator) {
        this.cache = cache;
        this.cmp = keyComparator;
    }

    @Override
    public Bitmap a(String key) {
        return cache.a(key);
    }

    @Override
    public synchronized void a(String key, Bitmap value) {
        // Every key the comparator calls equal is removed, while FuzzyKeyMemoryCache stops at the
        // first such key.
        for (String k : cache.b()) if (cmp.compare(k, key) == 0) cache.b(k);
        cache.a(key, value);
    }

    @Override
    public void b(String key) {
        cache.b(key);
    }

    @Override
    public Collection<String> b() {
        return cache.b();
    }

    @Override
    public void a() {
        cache.a();
    }
}
