// Stand-in for HttpClient's HttpUriRequest (shrunk name i): a request's headers and target.
package cz.msebera.android.httpclient.client.c;

import cz.msebera.android.httpclient.d;
import java.net.URI;

public interface i {
    d[] e();

    URI j();
}
