// Stand-in for Google Analytics' GoogleAnalytics (shrunk name c): hands out trackers.
package com.google.android.gms.analytics;

import android.content.Context;

public class c {
    private static c instance;

    /** The analytics service. */
    public static synchronized c a(Context context) {
        if (instance == null) instance = new c();
        return instance;
    }

    /** A new tracker for this tracking id. */
    public i a(String trackingId) {
        return new i(trackingId);
    }
}
