/*
 * Keeps one process-wide Analytics object that lazily creates and caches one tracker per
 * TrackerName, built from the shared context field, which callers must set before the first
 * getTracker call.
 */
package black.nougat.icons.ddt;

import android.content.Context;

import com.google.android.gms.analytics.c;
import com.google.android.gms.analytics.i;

import java.util.HashMap;

public class Analytics {
    public enum TrackerName { APP }

    private static Analytics instance;
    private final HashMap<TrackerName, i> trackers = new HashMap<>();
    Context context;

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    /**
     * Synchronized, so concurrent first calls for one name create a single tracker that later
     * calls reuse.
     */
    public synchronized i getTracker(TrackerName name) {
        if (!trackers.containsKey(name)) {
            trackers.put(name, c.a(context).a(context.getPackageName()));
        }
        return trackers.get(name);
    }
}
