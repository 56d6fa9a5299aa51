// Stand-in for Google Analytics' Tracker (shrunk name i): keeps fields and logs hits.
package com.google.android.gms.analytics;

import android.util.Log;
import java.util.HashMap;
import java.util.Map;

public class i {
    private final Map<String, String> fields = new HashMap<String, String>();

    i(String trackingId) {
        fields.put("&tid", trackingId);
    }

    public synchronized void a(String key, String value) {
        fields.put(key, value);
    }

    public synchronized void a(Map<String, String> hit) {
        Map<String, String> all = new HashMap<String, String>(fields);
        all.putAll(hit);
        Log.i("Analytics", "hit " + all);
    }
}
