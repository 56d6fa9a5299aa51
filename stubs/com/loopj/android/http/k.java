// Stand-in for android-async-http's ResponseHandlerInterface (shrunk name k).
package com.loopj.android.http;

import cz.msebera.android.httpclient.d;
import java.net.URI;

public interface k {
    /** Synchronous mode: results are delivered on the calling thread. */
    boolean a();

    /** Results are delivered on the pool thread. */
    boolean b();

    /** Remembers the request headers. */
    void a(d[] requestHeaders);

    /** Remembers the request URI. */
    void a(URI requestUri);

    /** Hands over the outcome: status and body, or the error (status 0). */
    void c(int statusCode, byte[] body, Throwable error);
}
