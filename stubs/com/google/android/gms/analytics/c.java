// Stand-in for Google Analytics' GoogleAnalytics (shrunk name c): hands out trackers.
package com.google.android.gms.analytics;

import android.content.Context;

public class c {
    private static c instance;

    public static synchronized c a(Context context) {
        if (instance == null) instance = new c();
        return instance;
    }

    public i a(String trackingId) {
        return new i(trackingId);
    }
}
