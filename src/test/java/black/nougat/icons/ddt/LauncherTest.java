/*
 * Covers applying the icon pack to launchers. The launcher list leads to ApplyActivity, whose
 * floating button sends the launcher's apply intent. Launchers that are not installed open their
 * store page or, for one title, a dialog. Unknown titles show an empty list, and back on a
 * collapsed app bar expands it before the activity finishes.
 */
package black.nougat.icons.ddt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ListView;
import black.nougat.icons.ddt.fragment.LauncherAltFragment;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

public class LauncherTest extends AppTest {
    /**
     * Store listing prefix; each expected data string is this prefix plus the launcher's package.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    /**
     * Builds ApplyActivity from the given intent and clicks its fab at once, so any apply or store
     * intent has already been recorded when it returns.
     */
    private static ApplyActivity apply(Intent intent) {
        ApplyActivity activity = Robolectric.buildActivity(ApplyActivity.class, intent).setup().get();
        activity.fab.performClick();
        return activity;
    }

    private static Intent launcher(String title, boolean installed) {
        return new Intent().putExtra("extra_name", title).putExtra("extra_installed", installed);
    }

    @Test
    public void listOpensApplyWhoseFabAppliesTheIcons() {
        PackageInfo nova = new PackageInfo();
        nova.packageName = "com.teslacoilsw.launcher";
        // Registering the package with the shadow package manager makes that launcher count as
        // installed.
        shadowOf(app().getPackageManager()).installPackage(nova);
        MainActivity main = main("black.nougat.icons.ddt.VIEW_LAUNCHERS");
        // Drops the activity the main screen starts at launch, so the next started() returns the
        // one from the tap.
        started();
        assertNotNull(find(main, "Installed"));
        tap(main, "Nova");
        ApplyActivity apply = apply(started());
        assertEquals(5, ((ListView) apply.recyclerView).getAdapter().getCount());
        assertNotNull(find(apply, "Tap the button to apply."));
        Intent sent = started();
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", sent.getAction());
        // These are the same action and extra that LauncherUtils.applyLauncher builds for
        // com.teslacoilsw.launcher.
        assertEquals("black.nougat.icons.ddt", sent.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));

        main.showFragment(new LauncherAltFragment(), "launcher_alt", "Launcher");
        idle(1000);
        tap(main, "Nova");
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", started().getAction());
        // The second launcher tapped is not registered as installed, so its row opens the store
        // page instead.
        tap(main, "Apex");
        assertEquals(STORE + "com.anddoes.launcher", started().getDataString());
    }

    @Test
    public void notInstalledOpensTheStoreCm12ExplainsAndUnknownShowsNothing() {
        apply(launcher("Apex", false));
        assertEquals(STORE + "com.anddoes.launcher", started().getDataString());
        apply(launcher("CM12", false));
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                app().getString(R.string.launcher_na)));
        // A title with no launcher entry gives an adapter with no rows, even when it is marked
        // installed.
        assertEquals(0, ((ListView) apply(launcher("Nokia", true)).recyclerView).getAdapter().getCount());
    }

    @Test
    public void backExpandsACollapsedBarBeforeFinishing() {
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class, launcher("Apex", false)).setup().get();
        // Collapsing without animation sets the starting state for the back press.
        apply.appBar.setExpanded(false, false);
        apply.onBackPressed();
        assertTrue(!apply.isFinishing());
        // Finishing happens only after posted work runs, so the activity is checked again after
        // one second of looper time.
        idle(1000);
        assertTrue(apply.isFinishing());
    }
}
