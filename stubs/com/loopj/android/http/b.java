// Stand-in for android-async-http's AsyncHttpRequest (shrunk name b): runs one request and hands the result over.
package com.loopj.android.http;

import cz.msebera.android.httpclient.client.c.i;
import cz.msebera.android.httpclient.i.e;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class b implements Runnable {
    private final cz.msebera.android.httpclient.impl.client.k client;
    private final e context;
    private final i request;
    private final k handler;

    public b(cz.msebera.android.httpclient.impl.client.k client, e context, i request, k handler) {
        this.client = client;
        this.context = context;
        this.request = request;
        this.handler = handler;
    }

    @Override
    public void run() {
        HttpURLConnection con = null;
        int status;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            // Makes one attempt only, while AsyncHttpRequest retries through the client's retry
            // handler and reports start and finish to the handler.
            con = client.a(request, context);
            status = con.getResponseCode();
            InputStream in = status >= 400 ? con.getErrorStream() : con.getInputStream();
            if (in != null) {
                try {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) body.write(buf, 0, n);
                } finally {
                    in.close();
                }
            }
        } catch (IOException | RuntimeException ex) {
            handler.c(0, null, ex);
            return;
        } finally {
            if (con != null) con.disconnect();
        }
        handler.c(status, body.toByteArray(), null);
    }
}
