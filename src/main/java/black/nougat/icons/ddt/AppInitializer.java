package black.nougat.icons.ddt;

import android.app.Application;

/**
 * Sets up what the app's start needs before the wallpaper request: the analytics tracker.
 */
final class AppInitializer {
    static void init(Application application) {
        Analytics.getInstance().context = application;
        Analytics.getInstance().getTracker(Analytics.TrackerName.APP);
    }
}
