/*
 * Static accessors for three boolean flags in the private billing preferences file: licensed,
 * license_flag and billing_error. Reads default to false when a flag was never written. Writes use
 * apply, so later reads see the new value at once while saving to disk happens in the background.
 */
package black.nougat.icons.ddt.util;

import android.content.Context;
import android.content.SharedPreferences;

public class BillingPrefs {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("billing", Context.MODE_PRIVATE);
    }

    public static boolean isLicensed(Context context) {
        return prefs(context).getBoolean("licensed", false);
    }

    public static void setLicensed(Context context, boolean licensed) {
        prefs(context).edit().putBoolean("licensed", licensed).apply();
    }

    public static void setLicenseFlag(Context context, boolean flag) {
        prefs(context).edit().putBoolean("license_flag", flag).apply();
    }

    public static boolean hasBillingError(Context context) {
        return prefs(context).getBoolean("billing_error", false);
    }

    public static void setBillingError(Context context, boolean error) {
        prefs(context).edit().putBoolean("billing_error", error).apply();
    }
}
