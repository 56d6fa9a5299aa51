/*
 * Click handler that passes its WallpaperFullActivity, the WRITE_EXTERNAL_STORAGE permission name
 * and code 3 to a support-library call; the save handler uses code 2.
 */
package black.nougat.icons.ddt;

import android.view.View;

final class ApplyWallpaperListener implements View.OnClickListener {
    final WallpaperFullActivity activity;

    ApplyWallpaperListener(WallpaperFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        android.support.v4.app.a.a(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 3);
    }
}
