/*
 * Acts as a start-up gate that either verifies the app's license or just closes after an optional
 * splash delay, as set by the license and splash integer resources. When a check is needed, it
 * builds a LicenseChecker with a ServerPolicy and a device-bound salt, and the result comes back
 * through the LicenseCallback methods below. A pass records the license in BillingPrefs and
 * reopens MainActivity. A failure animates in a message with a connect button (retry or buy) and a
 * skip button, each leading to animateOut. The checker created by the last check is released in
 * onDestroy.
 */
package black.nougat.icons.ddt;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.view.af;
import android.support.v4.view.aj;
import android.support.v4.view.x;
import android.transition.Fade;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import black.nougat.icons.ddt.licensing.DeviceSalt;
import black.nougat.icons.ddt.licensing.LicenseCallback;
import black.nougat.icons.ddt.licensing.LicenseChecker;
import black.nougat.icons.ddt.licensing.ServerPolicy;
import black.nougat.icons.ddt.util.BillingPrefs;
import black.nougat.icons.ddt.util.BuildUtils;
import black.nougat.icons.ddt.util.ThemeUtils;

import com.afollestad.materialdialogs.h;

public class LicenseActivity extends Activity implements LicenseCallback {

    // Generate your own 20 random bytes, and put them here.
    private static final byte[] salt = new byte[] {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0
    };

    int theme;
    ImageView logoView;
    ViewGroup container;
    Button connectButton;
    Button skipButton;
    TextView titleView;
    TextView contentView;
    /**
     * Stays null until checkLicense runs, and is replaced each time a retry calls it again.
     */
    private LicenseChecker licenseChecker;

    // Fades the views out, then either closes the app or opens the store page
    static void animateOut(final LicenseActivity activity, final boolean skip) {
        x.t(activity.logoView).a(0.0F).b(300L).a(1000L).b();
        // Each child is animated separately: buttons get one call chain and all other views
        // another. The number passed grows by 300 per child index, so child 0 gets 500, child 1
        // gets 800 and child 2 gets 1100.
        for (int i = 0; i < activity.container.getChildCount(); i++) {
            View v = activity.container.getChildAt(i);
            af p;
            if (!(v instanceof Button)) {
                p = x.t(v).a(0.0F).b(500 + (i * 300)).a(1000L);
            } else {
                p = x.t(v).f(0.0F).e(0.0F).b(500 + (i * 300)).a(500L);
            }
            p.a(new DecelerateInterpolator()).b();
            p.a(new aj() {
                @Override
                public void onAnimationStart(final View view) {

                }

                @Override
                public void onAnimationEnd(final View view) {
                    // 500 ms after a child's animation ends, skip closes the app through
                    // MainActivity.finishApp and this activity, while the other path opens the
                    // store listing for this package and then finishes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (skip) {
                                MainActivity.finishApp();
                                activity.finish();
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                                           Uri.parse(
                                                                   "http://market.android.com/details?id="
                                                                           + activity.getPackageName()
                                                  )
                                );
                                activity.startActivity(intent);
                                activity.finish();
                            }
                        }
                    }, 500L);
                }

                @Override
                public void onAnimationCancel(final View view) {

                }
            });
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Lollipop on, the window fades in on entry and fades out on return, and the return
        // fade may overlap the one before it.
        if (BuildUtils.isLollipop()) {
            Fade a = new Fade(Fade.IN);
            getWindow().setEnterTransition(a);
            Fade b =  new Fade(Fade.OUT);
            getWindow().setReturnTransition(b);
            getWindow().setAllowReturnTransitionOverlap(true);
        }

        // API 19 and newer use immersive mode, hiding both the status and navigation bars; older
        // versions can only hide the status bar with the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= 19) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                                           | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                           | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                           | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                           | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                           | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                 WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(R.layout.activity_license);
        logoView = (ImageView) findViewById(R.id.img_logo);
        container = (ViewGroup) findViewById(R.id.container);
        connectButton = (Button) findViewById(R.id.btn_connect);
        skipButton = (Button) findViewById(R.id.btn_skip);
        titleView = (TextView) findViewById(R.id.title);
        contentView = (TextView) findViewById(R.id.content);

        if (ThemeUtils.getTheme(this) == 0) {
            theme = h.a;
        } else {
            theme = h.b;
        }

        Boolean licensed = BillingPrefs.isLicensed(LicenseActivity.this);
        // Only when licensing is on and no license is stored does a check run. Otherwise the
        // activity closes after 3 seconds if splash is 1, and at once if not.
        if (getResources().getInteger(R.integer.license) == 1) {
            if (!licensed) {
                checkLicense();
            } else {
                if (getResources().getInteger(R.integer.splash) == 1) {
                    finishDelayed();
                } else {
                    finish();
                }
            }
        } else {
            if (getResources().getInteger(R.integer.splash) == 1) {
                finishDelayed();
            } else {
                finish();
            }
        }
    }

    /**
     * Keeps the splash visible for 3000 ms before closing.
     */
    private void finishDelayed() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 3000L);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sends a "UI"/"Open" event with "license" each time the activity becomes visible,
        // including after returning from another screen.
        Analytics.getInstance().getTracker(Analytics.TrackerName.APP).a(
                new com.google.android.gms.analytics.f.a("UI", "Open").a("license").a());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The checker exists only if checkLicense ran, as a stored license or disabled licensing
        // skips it.
        if (licenseChecker != null) {
            licenseChecker.destroy();
        }
    }

    private void checkLicense() {

        // The device's ANDROID_ID is combined with salt and the package name in DeviceSalt, which
        // ServerPolicy receives.
        String deviceId = Settings.Secure.getString(this.getContentResolver(),
                                                    Settings.Secure.ANDROID_ID
        );
        licenseChecker
                = new LicenseChecker(this, new ServerPolicy(this,
                                                            new DeviceSalt(salt, getPackageName(),
                                                                           deviceId
                                                            )
              ),
                                     "YOUR_BASE64_ENCODED_PUBLIC_KEY"
        );
        // Passing this activity as the callback means the outcome arrives through onLicensed,
        // onDontAllow or onApplicationError.
        licenseChecker.checkAccess(this);
    }

    @Override
    public final void onLicensed(final int reason) {
        Integer.toString(reason);
        // Results that arrive once the activity is already finishing are ignored.
        if (!isFinishing()) {
            // Storing the flag lets later launches skip the check through the isLicensed test in
            // onCreate.
            BillingPrefs.setLicensed(LicenseActivity.this, true);
            Intent mainActivity = new Intent(LicenseActivity.this, MainActivity.class);
            mainActivity.putExtra("LICENSED", 1);
            // If MainActivity is already in the task, the activities above it are cleared so it
            // gets this intent rather than a second copy being stacked.
            mainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainActivity);
            finish();
        }
    }

    @Override
    public final void onDontAllow(final int reason) {
        Integer.toString(reason);
        if (!isFinishing()) {
            // 291 means the check can be retried
            showLicenseResult(reason == 291);
        }
    }

    @Override
    public final void onApplicationError(final int reason) {
        // Handled the same way as a denial: the reason decides whether the retry or buy text is
        // shown.
        Integer.toString(reason);
        if (!isFinishing()) {
            showLicenseResult(reason == 291);
        }
    }

    private void showLicenseResult(final boolean retry) {

        // The work is sent straight to the UI thread because the views it animates and relabels
        // may only be touched there.
        new Thread() {
            @Override
            public void run() {
                LicenseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        x.t(logoView).c(-550.0F).b(300L).a(1000L).a(
                                new DecelerateInterpolator(1.2f)).b();
                        for (int i = 0; i < container.getChildCount(); i++) {
                            View v = container.getChildAt(i);
                            af p;
                            if (!(v instanceof Button)) {
                                p = x.t(v).c(50.0F).a(1.0F).b(
                                        500 + (i * 300)).a(1000L);
                            } else {
                                p = x.t(v).f(1.0F).e(1.0F).b(
                                        500 + (i * 300)).a(500L);
                            }
                            p.a(new DecelerateInterpolator()).b();
                            // The body text and connect label follow retry: a retry reason shows
                            // the retry body and a "retry" button, and anything else shows the
                            // unlicensed body and a "buy" button.
                            contentView.setText(retry ? R.string.unlicensed_dialog_retry_body : R.string.unlicensed_dialog_body);
                            connectButton.setText(retry ? R.string.retry : R.string.buy);
                        }
                    }
                });
            }
        }.start();

        // Listeners are bound on the calling thread, possibly before the posted animation has run.
        // With retry, connect runs checkLicense again; otherwise it animates out and opens the
        // store.
        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (retry) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            checkLicense();
                        }
                    });
                } else {
                    animateOut(LicenseActivity.this, false);
                }
            }
        });

        // Skip always animates out with skip set, which ends in MainActivity.finishApp.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateOut(LicenseActivity.this, true);
            }
        });
    }
}
