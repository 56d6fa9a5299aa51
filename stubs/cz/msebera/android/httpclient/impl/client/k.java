// Stand-in for HttpClient's DefaultHttpClient (shrunk name k): performs a GET with HttpURLConnection.
package cz.msebera.android.httpclient.impl.client;

import cz.msebera.android.httpclient.client.c.i;
import cz.msebera.android.httpclient.d;
import cz.msebera.android.httpclient.i.e;
import java.io.IOException;
import java.net.HttpURLConnection;

public class k {
    public HttpURLConnection a(i request, e context) throws IOException {
        // Always a GET with fixed 10-second timeouts; DefaultHttpClient follows the request's
        // method.
        HttpURLConnection c = (HttpURLConnection) request.j().toURL().openConnection();
        c.setConnectTimeout(10000);
        c.setReadTimeout(10000);
        for (d h : request.e()) c.addRequestProperty(h.a, h.b);
        context.put("http.request", request);
        context.put("http.response.status", c.getResponseCode());
        return c;
    }
}
