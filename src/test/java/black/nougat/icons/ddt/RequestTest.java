/*
 * Robolectric tests of the icon request flow. Three launcher activities are registered, the
 * request screen is opened, both listed rows are ticked and the request button is pressed. One
 * test follows this to a mail chooser that carries a zip attachment. The other makes activity
 * starts fail and expects the no-email-client message.
 */
package black.nougat.icons.ddt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.*;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import black.nougat.icons.ddt.dialog.IconRequestDialog;
import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;
import java.util.*;
import java.util.zip.ZipFile;

public class RequestTest extends AppTest {

    /**
     * The MAIN/LAUNCHER filter makes the activity answer launcher queries, and the label is the
     * name it shows.
     */
    private static void install(String pkg, String cls, String label) throws Exception {
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        ComponentName component = new ComponentName(pkg, cls);
        pm.addActivityIfNotPresent(component).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
    }

    private static MainActivity request() throws Exception {
        install("com.maps", "com.maps.Main", "Maps");
        install("com.android.dialer", "com.android.dialer.DialtactsActivity", "Phone");
        install("org.notes", "org.notes.Home", "Notes");
        MainActivity main = main("black.nougat.icons.ddt.REQUEST");
        started();
        ListView list = (ListView) main.fragmentManager.findFragmentByTag("icon_request").getView();
        // Three apps are installed but only two rows are expected. The mail body below names Maps
        // and Notes, not the dialer.
        assertEquals(2, list.getCount());
        list.setItemChecked(0, true);
        list.setItemChecked(1, true);
        main.findViewById(R.id.fab_request).performClick();
        return main;
    }

    @Test
    public void requestZipsTheTickedAppsAndMailsThem() throws Exception {
        MainActivity main = request();
        main.fragmentManager.executePendingTransactions();
        IconRequestDialog dialog = (IconRequestDialog) main.fragmentManager.findFragmentByTag("DIALOG_ICON");
        assertTrue(dialog.dialog.isShowing());
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        // A chooser carries its target intent in EXTRA_INTENT, so the mail itself is read from
        // there.
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertFalse(dialog.dialog.isShowing());
        assertEquals("icons@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Each ticked app gives its label, then its ComponentName string, then a blank line.
        assertEquals("Maps\nComponentInfo{com.maps/com.maps.Main}\n\nNotes\nComponentInfo{org.notes/org.notes.Home}\n\n",
                mail.getStringExtra(Intent.EXTRA_TEXT));
        ArrayList<String> entries = new ArrayList<>();
        ZipFile zip = new ZipFile(((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        Collections.list(zip.entries()).forEach(entry -> entries.add(entry.getName()));
        assertEquals("[maps.png, notes.png, appfilter.xml]", entries.toString());
        main.onBackPressed();
        idle(1000);
        assertEquals(View.GONE, main.findViewById(R.id.fab_request).getVisibility());
    }

    @Test
    public void noEmailAppShowsASnackbar() throws Exception {
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // nothing resolves, and no mail app is installed here.
        shadowOf(app()).checkActivities(true);
        MainActivity main = request();
        String message = main.getString(R.string.system_no_email_client);
        await(() -> find(main, message) != null);
        assertNotNull(find(main, message));
    }
}
