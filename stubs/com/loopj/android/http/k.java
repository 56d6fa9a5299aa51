// Stand-in for android-async-http's ResponseHandlerInterface (shrunk name k).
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
