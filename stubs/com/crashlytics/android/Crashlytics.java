// Stand-in for Crashlytics (crash reporting kit): exceptions go to logcat.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    /** Logs a caught exception. */
    public static void logException(Throwable t) {
        Log.e("Crashlytics", "caught exception", t);
    }
}
