// Stand-in for Universal Image Loader's BaseImageDownloader (shrunk name a): opens http(s) and file uris.
package com.a.a.b.d;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

public class a {
    public a(Context context) {
    }

    public InputStream a(String uri) throws IOException {
        if (uri.startsWith("file://")) {
            return new FileInputStream(URI.create(uri).getPath());
        }
        // Every non-file uri goes to URL, while the library also reads content, assets and
        // drawable uris.
        HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
        if (connection.getResponseCode() / 100 != 2) {
            throw new IOException("HTTP " + connection.getResponseCode() + " for " + uri);
        }
        return connection.getInputStream();
    }
}
