// Stand-in for the support library's ActivityCompat (shrunk name a): permission requests and transition-aware finish.
package android.support.v4.app;

import android.app.Activity;

public class a {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        // No platform version check here, unlike the support library.
        activity.requestPermissions(permissions, requestCode);
    }

    public static void b(Activity activity) {
        activity.finishAfterTransition();
    }
}
