// Stand-in for android-async-http's ResponseHandlerInterface (shrunk name k): a() synchronous mode, b() results on
// the pool thread, the request's headers and URI, and c() the outcome (status 0 with the error on failure).
package com.loopj.android.http;

import cz.msebera.android.httpclient.d;

import java.net.URI;

public interface k {
    boolean a();

    boolean b();

    void a(d[] requestHeaders);

    void a(URI requestUri);

    void c(int statusCode, byte[] body, Throwable error);
}
