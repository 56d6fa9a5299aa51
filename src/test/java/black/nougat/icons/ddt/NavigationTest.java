/*
 * Robolectric tests walk MainActivity's navigation: drawer entries, back presses, launch actions
 * and state restore. Each step is checked through the action-bar title, the fragment under an
 * expected tag, or the intent an entry starts. drawerTap and title are the helpers the tests
 * share.
 */
package black.nougat.icons.ddt;

import static org.junit.Assert.*;
import android.content.Intent;
import android.os.Bundle;
import android.view.*;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class NavigationTest extends AppTest {

    /**
     * Looks for the entry only under the last child of the content frame, not the whole window. It
     * idles after the click, and callers assert straight after it returns.
     */
    private static void drawerTap(MainActivity main, String item) {
        main.drawer.b();
        ViewGroup content = main.findViewById(android.R.id.content);
        find(content.getChildAt(content.getChildCount() - 1), item).performClick();
        idle(1000);
    }

    private static String title(MainActivity main) {
        return main.actionBar.a().toString();
    }

    @Test
    public void drawerReachesEveryScreen() {
        MainActivity main = main(Intent.ACTION_MAIN);
        started();
        main.toolbar.getChildAt(1).performClick();
        assertTrue(main.drawer.d());
        assertNotNull(find(main, "Black Nougat Icons"));
        // Each pair is a drawer label and the fragment tag it should register. The label is also
        // the expected title, so tapping "Icons" must show "Icons" and register "iconsfrag".
        for (String[] screen : new String[][]{{"Launcher", "launcher"}, {"Icons", "iconsfrag"},
                {"Request", "icon_request"}, {"Contact", "contact"}}) {
            drawerTap(main, screen[0]);
            assertFalse(main.drawer.d());
            assertEquals(screen[0], title(main));
            assertNotNull(main.fragmentManager.findFragmentByTag(screen[1]));
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.fab_contact).getVisibility());
        // These entries start other activities rather than swap fragments, so each is checked
        // through the next started intent.
        drawerTap(main, "Donate");
        assertEquals("black.nougat.icons.ddt.util.iab.DonateActivity", started().getComponent().getClassName());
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
        drawerTap(main, "Launcher");
        Object launcher = main.fragmentManager.findFragmentByTag("launcher");
        drawerTap(main, "Launcher");
        // Choosing the screen already shown must keep the same fragment object, not add a new one.
        assertSame(launcher, main.fragmentManager.findFragmentByTag("launcher"));
        assertFalse(main.drawer.d());
        main.drawer.b();
        main.onBackPressed();
        assertFalse(main.drawer.d());
        // The second back press, after idle(1000), returns to Home with selectedId 100. Only the
        // third press finishes the activity.
        main.onBackPressed();
        idle(1000);
        assertEquals("Home", title(main));
        assertEquals(100L, (long) main.selectedId);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void actionsOpenTheirScreensAndIconsLeaveWithTheDelayedTransition() {
        MainActivity main = main("black.nougat.icons.ddt.REQUEST");
        assertEquals("Request", title(main));
        main.onBackPressed();
        idle(1000);
        main.onNewIntent(new Intent("black.nougat.icons.ddt.VIEW_ICONS"));
        assertEquals("Icons", title(main));
        main.onBackPressed();
        // Leaving Icons takes the tab row off its parent at once, with no idle before this check.
        // Choosing Icons again puts it back under appBar.
        assertEquals(null, main.tabLayout.getParent());
        drawerTap(main, "Icons");
        assertEquals(main.appBar, main.tabLayout.getParent());
        drawerTap(main, "Contact");
        assertEquals(null, main.tabLayout.getParent());
        assertEquals("Contact", title(main));
    }

    @Test
    public void recreationKeepsTheScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup();
        drawerTap(controller.get(), "Launcher");
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        // Reassigning controller makes the later pause, save and stop act on the recreated
        // activity, not the first one.
        MainActivity again = (controller = Robolectric.buildActivity(MainActivity.class).setup(state)).get();
        assertEquals("Launcher", title(again));
        assertEquals(200L, (long) again.selectedId);
        drawerTap(again, "Icons");
        // drawer.a(500, true) is expected to end on Request, and that is checked only after pause,
        // a second save, stop and idle(1000).
        again.drawer.a(500, true);
        controller.pause().saveInstanceState(state).stop();
        idle(1000);
        assertEquals("Request", title(again));
    }
}
