/*
 * Sets the application as the Analytics context first, then creates the APP tracker right away.
 */
package black.nougat.icons.ddt;

import android.app.Application;

final class AppInitializer {
    static void init(Application application) {
        Analytics.getInstance().context = application;
        Analytics.getInstance().getTracker(Analytics.TrackerName.APP);
    }
}
