/*
 * Robolectric tests of SettingsActivity's preference screen (theme, cache, wallpaper cache and
 * FAQ), the contact button on MainActivity, and DonateActivity's unpaid and paid outcomes.
 * Preferences are reached by position, 0 to 3, and clicked through their listeners.
 */
package black.nougat.icons.ddt;

import static org.junit.Assert.*;
import android.content.Intent;
import android.content.res.Configuration;
import android.preference.*;
import black.nougat.icons.ddt.util.*;
import black.nougat.icons.ddt.util.iab.DonateActivity;
import com.android.vending.billing.BillingService;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import java.io.*;

public class SettingsTest extends AppTest {

    /**
     * Calls the listener directly instead of performClick. It throws NullPointerException on a
     * preference that has no click listener.
     */
    private static void click(Preference preference) {
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
    }

    @Test
    public void settingsStoreTheThemeClearCachesAndShowTheFaq() throws Exception {
        // 5000 bytes must show as "5.0 kB", so sizes are expected in 1000-byte units.
        new FileOutputStream(new File(app().getCacheDir(), "cached")).write(new byte[5000]);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.content_frame);
        Preference cache = fragment.getPreferenceScreen().getPreference(1);
        assertEquals("5.0 kB", cache.getSummary().toString());
        click(cache);
        assertEquals("0 B", cache.getSummary().toString());
        Preference wallpapers = fragment.getPreferenceScreen().getPreference(2);
        click(wallpapers);
        assertEquals("0 B", wallpapers.getSummary().toString());
        click(fragment.getPreferenceScreen().getPreference(3));
        idle(1000);
        // The FAQ opens inside SettingsActivity and retitles its toolbar. Back restores
        // "Settings".
        assertEquals("FAQ", settings.toolbar.getTitle().toString());
        assertNotNull(find(settings, settings.getString(R.string.faq_text)));
        settings.onBackPressed();
        idle(1000);
        assertEquals("Settings", settings.toolbar.getTitle().toString());
        ListPreference theme = (ListPreference) fragment.getPreferenceScreen().getPreference(0);
        // Calling the change listener by hand does not store the value the way a real preference
        // change would, so setValue follows it. Value "1" must then give theme 1 and a
        // MainActivity in night mode.
        theme.getOnPreferenceChangeListener().onPreferenceChange(theme, "1");
        theme.setValue("1");
        assertEquals(1, ThemeUtils.getTheme(settings));
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main(Intent.ACTION_MAIN).getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK);
        settings.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void contactFabWritesAnEmail() {
        MainActivity main = main("black.nougat.icons.ddt.VIEW_LAUNCHERS");
        started();
        main.drawer.a(603, true);
        idle(1000);
        main.findViewById(R.id.fab_contact).performClick();
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:icons@example.com", mail.getDataString());
    }

    @Test
    public void unpaidDonationShowsTheBillingErrorOnceAndPaidThanks() {
        DonateActivity donate = Robolectric.buildActivity(DonateActivity.class).setup().get();
        assertNotNull(find(donate, "Donate"));
        tap(donate, "Coffee");
        assertTrue(donate.isFinishing());
        MainActivity main = main(Intent.ACTION_MAIN);
        assertNotNull(find(main, main.getString(R.string.in_app_bill_error)));
        // The error flag must be cleared once the message has been shown.
        assertTrue(!BillingPrefs.hasBillingError(main));

        BillingService.setAnswerPaid(true);
        tap(Robolectric.buildActivity(DonateActivity.class).setup().get(), "Lunch");
        // Reset right after the paid purchase so later tests start unpaid again.
        BillingService.setAnswerPaid(false);
        assertEquals(main.getString(R.string.donate_thanks), ShadowToast.getTextOfLatestToast());
    }
}
