// Stand-in for Crashlytics (crash reporting kit): exceptions go to logcat.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    public static void logException(Throwable t) {
        Log.e("Crashlytics", "caught exception", t);
    }
}
