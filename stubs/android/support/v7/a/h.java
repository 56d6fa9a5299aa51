// Stand-in for the support library's AppCompatDelegate (shrunk name h): gives the activity's action bar and keeps the app-wide default night mode.
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.Configuration;

public class h {
    private static int nightMode; // 0 follow system, 1 day, 2 night
    private final Activity activity;

    h(Activity activity) {
        this.activity = activity;
    }

    public a a() {
        ActionBar bar = activity.getActionBar();
        return bar == null ? null : new a(bar);
    }

    public static void d(int mode) {
        nightMode = mode;
    }

    static int nightBits() {
        // Any mode but 1 or 2 adds no override; in the library, 0 switches by time of day.
        return nightMode == 1 ? Configuration.UI_MODE_NIGHT_NO : nightMode == 2 ? Configuration.UI_MODE_NIGHT_YES : 0;
    }
}
