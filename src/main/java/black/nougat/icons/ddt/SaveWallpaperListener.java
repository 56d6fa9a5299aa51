/*
 * Click handler that passes its WallpaperFullActivity, the WRITE_EXTERNAL_STORAGE permission name
 * and code 2 to a support-library call; the apply handler uses code 3.
 */
package black.nougat.icons.ddt;

import android.view.View;

final class SaveWallpaperListener implements View.OnClickListener {
    final WallpaperFullActivity activity;

    SaveWallpaperListener(WallpaperFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        android.support.v4.app.a.a(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
    }
}
