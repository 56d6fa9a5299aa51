// Stand-in for HttpClient's HttpContext (shrunk name e): attributes shared by the requests of one client.
package cz.msebera.android.httpclient.i;

import java.util.HashMap;
import java.util.Map;

public class e {
    private final Map<String, Object> map = new HashMap<String, Object>();

    public synchronized Object a(String id) {
        return map.get(id);
    }

    public synchronized void a(String id, Object value) {
        map.put(id, value);
    }
}
