/*
 * On a launcher tap, an installed launcher's title is passed to LauncherUtils.applyLauncher;
 * otherwise the store listing for its package id opens.
 */
package black.nougat.icons.ddt.fragment;

import android.content.Intent;
import android.net.Uri;

import black.nougat.icons.ddt.util.LauncherUtils;

public class LauncherAltFragment extends LauncherFragment {
    @Override
    protected void onLauncherClick(int position) {
        if (isInstalled(position)) {
            LauncherUtils.applyLauncher(getActivity(), titles[position]);
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packages[position])));
        }
    }
}
