/*
 * Shows a settings screen that hosts SettingsFragment in content_frame under a toolbar titled with
 * drawer_settings. The toolbar title also serves as navigation state: when it reads drawer_faq,
 * back pops the fragment back stack and restores the settings title instead of leaving. The home
 * item always finishes the activity directly. On Lollipop and newer the window fades in and out,
 * while API 19 and below get a translucent status bar.
 */
package black.nougat.icons.ddt;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.a.f;
import android.support.v7.widget.Toolbar;
import android.transition.Fade;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import black.nougat.icons.ddt.fragment.SettingsFragment;
import black.nougat.icons.ddt.util.BuildUtils;

public class SettingsActivity extends f {
    public Toolbar toolbar;
    private final String TAG = "SettingsActivity";

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BuildUtils.isLollipop()) {
            getWindow().setEnterTransition(new Fade(Fade.IN));
            getWindow().setReturnTransition(new Fade(Fade.OUT));
            getWindow().setAllowReturnTransitionOverlap(true);
        }

		setContentView(R.layout.activity_settings);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		a(toolbar);
        if (d().a() != null) {
            d().a().a("   ");
            d().a().a(true);
        }
		toolbar.setTitle(R.string.drawer_settings);

        if (Build.VERSION.SDK_INT <= 19) {
            Window w = getWindow();
            WindowManager.LayoutParams winParams = w.getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            w.setAttributes(winParams);
            final com.b.a.a tintManager = new com.b.a.a(this);
            tintManager.a();
            tintManager.b();
        }

		// After recreation the fragment manager restores the earlier fragment itself, so adding it
		// again only on a fresh start avoids stacking a duplicate.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().replace(R.id.content_frame, new SettingsFragment()).commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	public void onBackPressed() {
		// The title is compared ignoring case; any other title falls through to the default back
		// behavior.
		if (toolbar.getTitle().toString().equalsIgnoreCase(getString(R.string.drawer_faq))) {
			getFragmentManager().popBackStack();
			toolbar.setTitle(R.string.drawer_settings);
		} else {
			super.onBackPressed();
		}
	}
}
