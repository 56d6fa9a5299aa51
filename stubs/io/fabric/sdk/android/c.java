// Stand-in for Fabric's entry point (shrunk name c): records that crash reporting started.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;
import com.crashlytics.android.Crashlytics;

public final class c {
    /**
     * This only logs here, while Fabric.with starts the given kits.
     */
    public static void a(Context context, Crashlytics... kits) {
        Log.i("Fabric", "crash reporting started for " + context.getPackageName() + " with " + kits.length + " kit(s)");
    }
}
