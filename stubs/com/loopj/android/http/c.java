// Stand-in for android-async-http's AsyncHttpResponseHandler (shrunk name c): delivers results on the looper of
// the thread that made it.
package com.loopj.android.http;

import android.os.Handler;
import android.os.Looper;

import cz.msebera.android.httpclient.d;

import java.net.URI;

public abstract class c implements k {
    private final Looper looper = Looper.myLooper();
    protected d[] requestHeaders;
    protected URI requestUri;

    @Override
    public boolean a() {
        return looper == null;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public void a(d[] requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    @Override
    public void a(URI requestUri) {
        this.requestUri = requestUri;
    }

    @Override
    public void c(final int statusCode, final byte[] body, final Throwable error) {
        // Results are always posted to the looper, while in synchronous mode the library handles
        // them on the calling thread.
        new Handler(looper).post(new Runnable() {
            @Override
            public void run() {
                d(statusCode, body, error);
            }
        });
    }

    protected abstract void d(int statusCode, byte[] body, Throwable error);
}
