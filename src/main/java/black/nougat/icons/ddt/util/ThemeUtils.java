package black.nougat.icons.ddt.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The stored theme choice, written by the Settings list: 0 light, 1 dark, any other value follows
 * the system.
 */
public class ThemeUtils {
    /**
     * Preference key shared with the Settings theme list.
     */
    public static final String KEY = "theme";

    public static int getTheme(Context context) {
        // The value is stored as a string. A non-numeric value throws NumberFormatException.
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString(KEY, "2"));
    }
}
