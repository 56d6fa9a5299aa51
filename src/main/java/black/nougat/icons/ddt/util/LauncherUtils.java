/*
 * Helpers for launcher screens. One turns package presence into the installed or not-installed
 * string; the other sends this icon pack to a launcher chosen by its display title. The title is
 * looked up in the launcher_titles array, and its index selects the package from
 * launcher_packages, so both arrays must list launchers in the same order.
 */
package black.nougat.icons.ddt.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import black.nougat.icons.ddt.R;

import java.util.Arrays;

public class LauncherUtils {

    public static String getInstallState(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return context.getString(R.string.installed);
        } catch (PackageManager.NameNotFoundException e) {
            return context.getString(R.string.not_installed);
        }
    }

    public static void applyLauncher(Activity activity, String title) {
        int index = Arrays.asList(activity.getResources().getStringArray(R.array.launcher_titles)).indexOf(title);
        // A title missing from the array gives -1, and then nothing is sent.
        if (index < 0) {
            return;
        }
        String launcher = activity.getResources().getStringArray(R.array.launcher_packages)[index];
        String pack = activity.getPackageName();
        Intent intent;
        if (launcher.equals("com.teslacoilsw.launcher")) {
            intent = new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME").setPackage(launcher)
                    .putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO")
                    .putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", pack);
        } else if (launcher.equals("com.anddoes.launcher")) {
            intent = new Intent("com.anddoes.launcher.SET_THEME").putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", pack);
        } else {
            // Any other launcher gets an explicit component named after its package, with this
            // pack's name in pkgName. For example, package a.b yields a.b.ChooserActivity.
            intent = new Intent(Intent.ACTION_MAIN).putExtra("pkgName", pack)
                    .setComponent(new ComponentName(launcher, launcher + ".ChooserActivity"));
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.launcher_notinstalled, Toast.LENGTH_SHORT).show();
        }
    }
}
