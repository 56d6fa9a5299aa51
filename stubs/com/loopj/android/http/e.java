// Stand-in for android-async-http's HttpGet (shrunk name e): a GET request for one url.
package com.loopj.android.http;

import cz.msebera.android.httpclient.client.c.i;
import cz.msebera.android.httpclient.d;
import java.net.URI;

public class e implements i {
    private final URI uri;
    private final d[] headers = {};

    public e(String url) {
        uri = URI.create(url);
    }

    @Override
    public d[] e() {
        return headers.clone();
    }

    @Override
    public URI j() {
        return uri;
    }
}
