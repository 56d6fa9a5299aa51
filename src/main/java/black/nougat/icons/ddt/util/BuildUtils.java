/*
 * Reports whether the device runs API level 21, Lollipop, or newer.
 */
package black.nougat.icons.ddt.util;

import android.os.Build;

public class BuildUtils {
    public static boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
