// Stand-in for Universal Image Loader's BaseImageDecoder (shrunk name a): decodes an image stream with BitmapFactory.
package com.a.a.b.b;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;

public class a {
    private final boolean log;

    public a(boolean logging) {
        log = logging;
    }

    public Bitmap a(InputStream in, BitmapFactory.Options options) {
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        if (log) Log.d("ImageLoader", bitmap == null ? "decode failed" : "decoded " + bitmap.getWidth() + "x" + bitmap.getHeight());
        return bitmap;
    }
}
