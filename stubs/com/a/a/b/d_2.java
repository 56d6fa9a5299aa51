// Stand-in for Universal Image Loader's ImageLoader (shrunk name d_2): memory cache, disk cache, download, decode.
package com.a.a.b;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();
    private final Map<ImageView, String> wanted = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    private e_2.a cfg;

    public static d_2 a() {
        return INSTANCE;
    }

    public boolean b() {
        return cfg != null;
    }

    public synchronized void a(e_2 config) {
        if (cfg == null) {
            cfg = config.builder;
        } else {
            com.a.a.c.c.c("ImageLoader is already configured; the new configuration is ignored");
        }
    }

    public void d() {
        cfg.n.a();
    }

    public void f() {
        cfg.o.a();
    }

    public Bitmap a(String uri) {
        try {
            return load(uri);
        } catch (Exception e) {
            Log.w("ImageLoader", "cannot load " + uri, e);
            return null;
        }
    }

    public void a(final String uri, final ImageView view) {
        // Without init this throws a NullPointerException, while ImageLoader throws
        // IllegalStateException.
        final c_2.a o = cfg.s.options;
        // The memory cache key is the bare uri, while ImageLoader appends the target size as _WxH.
        Bitmap hit = o.h ? cfg.n.a(uri) : null;
        if (hit != null) {
            wanted.remove(view);
            view.setImageBitmap(hit);
            return;
        }
        wanted.put(view, uri);
        if (o.g || o.a != 0) {
            view.setImageResource(o.a);
        }
        final Handler main = new Handler(Looper.getMainLooper());
        (o.i && cfg.o.a(cfg.p.a(uri)) != null ? cfg.d : cfg.c).execute(new Runnable() {
            @Override
            public void run() {
                // An empty uri still goes through the executor, while ImageLoader shows the
                // empty-uri image at once.
                final Bitmap bitmap = uri.isEmpty() ? null : a(uri);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (uri.equals(wanted.get(view))) {
                            wanted.remove(view);
                            if (bitmap != null) {
                                view.setImageBitmap(bitmap);
                            } else {
                                view.setImageResource(uri.isEmpty() ? o.b : o.c);
                            }
                        }
                    }
                });
            }
        });
    }

    private Bitmap load(String uri) throws IOException {
        c_2.a o = cfg.s.options;
        Bitmap bitmap = o.h ? cfg.n.a(uri) : null;
        if (bitmap != null) {
            return bitmap;
        }
        String name = cfg.p.a(uri);
        File file = cfg.o.a(name);
        if (file == null && o.i) {
            InputStream in = cfg.q.a(uri);
            try {
                file = cfg.o.a(name, in);
            } finally {
                in.close();
            }
        }
        InputStream in = file != null ? new FileInputStream(file) : cfg.q.a(uri);
        try {
            bitmap = cfg.r.a(in, o.k);
        } finally {
            in.close();
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + uri);
        }
        if (o.h) {
            cfg.n.a(uri, bitmap);
        }
        return bitmap;
    }
}
