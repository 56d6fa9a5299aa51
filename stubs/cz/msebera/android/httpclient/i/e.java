// Stand-in for HttpClient's HttpContext (shrunk name e): attributes of the requests of one client.
package cz.msebera.android.httpclient.i;

import java.util.HashMap;

public class e extends HashMap<String, Object> {
}
