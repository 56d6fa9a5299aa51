package black.nougat.icons.ddt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import black.nougat.icons.ddt.fragment.ContactFragment;
import black.nougat.icons.ddt.fragment.IconsFragment;
import black.nougat.icons.ddt.fragment.LauncherFragment;
import black.nougat.icons.ddt.fragment.RequestFragment;
import black.nougat.icons.ddt.util.BillingPrefs;
import black.nougat.icons.ddt.util.iab.DonateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class NavigationTest extends AppTest {

    private static void drawerTap(MainActivity main, String item) {
        main.drawer.b();
        tap(main, item);
    }

    private static String title(MainActivity main) {
        return main.actionBar.a().toString();
    }

    @Test
    public void drawerReachesEveryScreen() {
        MainActivity main = main(Intent.ACTION_MAIN);
        started();
        for (int i = 0; i < main.toolbar.getChildCount(); i++) {
            if (main.toolbar.getChildAt(i) instanceof ImageButton) {
                main.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(main.drawer.d());
        assertNotNull(find(main, "Black Nougat Icons"));
        tap(main, "Launcher");
        assertFalse(main.drawer.d());
        assertEquals("Launcher", title(main));
        assertTrue(main.fragmentManager.findFragmentByTag("launcher") instanceof LauncherFragment);
        drawerTap(main, "Icons");
        assertTrue(main.fragmentManager.findFragmentByTag("iconsfrag") instanceof IconsFragment);
        drawerTap(main, "Request");
        idle(1000);
        assertEquals("Request", title(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fab_request).getVisibility());
        drawerTap(main, "Contact");
        assertTrue(main.fragmentManager.findFragmentByTag("contact") instanceof ContactFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.fab_contact).getVisibility());
        drawerTap(main, "Donate");
        assertEquals(DonateActivity.class.getName(), started().getComponent().getClassName());
        drawerTap(main, "Rate");
        assertEquals("https://play.google.com/store/apps/details?id=black.nougat.icons.ddt", started().getDataString());
        drawerTap(main, "Share");
        assertEquals(Intent.ACTION_CHOOSER, started().getAction());
        drawerTap(main, "Settings");
        assertEquals(SettingsActivity.class.getName(), started().getComponent().getClassName());
        drawerTap(main, "Home");
        assertEquals("Home", title(main));
    }

    @Test
    public void backReturnsHomeThenLeaves() {
        MainActivity main = main("black.nougat.icons.ddt.VIEW_LAUNCHERS");
        assertEquals("Launcher", title(main));
        drawerTap(main, "Launcher");
        assertEquals("Launcher", title(main));
        main.drawer.b();
        main.onBackPressed();
        assertFalse(main.drawer.d());
        main.onBackPressed();
        idle(1000);
        assertEquals("Home", title(main));
        assertEquals(100L, (long) main.selectedId);
        assertEquals(0, main.fragmentManager.getBackStackEntryCount());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void actionsOpenTheirScreensAndIconsLeaveWithTheDelayedTransition() {
        MainActivity main = main("black.nougat.icons.ddt.REQUEST");
        assertTrue(main.fragmentManager.findFragmentByTag("icon_request") instanceof RequestFragment);
        main.onBackPressed();
        idle(1000);
        main.onNewIntent(new Intent("black.nougat.icons.ddt.VIEW_ICONS"));
        idle(1000);
        assertEquals("Icons", title(main));
        assertEquals(main.appBar, main.tabLayout.getParent());
        main.onBackPressed();
        assertEquals(null, main.tabLayout.getParent());
        drawerTap(main, "Icons");
        assertEquals(main.appBar, main.tabLayout.getParent());
        drawerTap(main, "Contact");
        assertEquals(null, main.tabLayout.getParent());
        assertEquals("Contact", title(main));
    }

    @Test
    public void recreationKeepsTheScreenAndBillingErrorShowsOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent("black.nougat.icons.ddt.VIEW_LAUNCHERS")).setup();
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        assertEquals("Launcher", title(again));
        BillingPrefs.setBillingError(again, true);
        again.onResume();
        idle(100);
        assertNotNull(find(again, again.getString(R.string.in_app_bill_error)));
        assertFalse(BillingPrefs.hasBillingError(again));
    }
}
