/*
 * Builds the settings screen in code: a theme list, cache and wallpaper clearing actions that show
 * their sizes, and an FAQ entry that swaps in FaqFragment. The cache and wallpapers fields let
 * onAction tell the rows apart by identity, and updateSizes refreshes both summaries after each
 * action.
 */
package black.nougat.icons.ddt.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import black.nougat.icons.ddt.R;
import black.nougat.icons.ddt.SettingsActivity;
import black.nougat.icons.ddt.ThemeApp;
import black.nougat.icons.ddt.util.ThemeUtils;

public class SettingsFragment extends PreferenceFragment {
    private Preference cache, wallpapers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getActivity());
        ListPreference theme = new ListPreference(getActivity());
        theme.setKey(ThemeUtils.KEY);
        theme.setTitle(R.string.pref_theme);
        theme.setEntries(R.array.themes);
        theme.setEntryValues(R.array.theme_values);
        // The value is stored as a string; "2" is preselected until the user picks another.
        theme.setDefaultValue("2");
        // "%s" makes the summary show the selected entry's text.
        theme.setSummary("%s");
        theme.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object value) {
                int choice = Integer.parseInt((String) value);
                // Maps the list value to a night mode: "0" gives 1, "1" gives 2, and any other
                // value, such as the default "2", gives 0.
                ThemeApp.setNightMode(choice == 0 ? 1 : choice == 1 ? 2 : 0);
                // Recreates the activity so the screen is rebuilt under the new mode; returning
                // true lets the value be saved.
                getActivity().recreate();
                return true;
            }
        });
        screen.addPreference(theme);
        cache = addAction(screen, R.string.pref_cache);
        wallpapers = addAction(screen, R.string.pref_wallpapers);
        // The FAQ row shows no summary; onAction reaches it through its final else.
        addAction(screen, R.string.drawer_faq).setSummary(null);
        setPreferenceScreen(screen);
        // Must come after the two addAction calls, since updateSizes reads cache and wallpapers.
        updateSizes();
    }

    private Preference addAction(PreferenceScreen screen, int title) {
        Preference preference = new Preference(getActivity());
        preference.setTitle(title);
        preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                onAction(preference);
                return true;
            }
        });
        screen.addPreference(preference);
        return preference;
    }

    private void onAction(Preference preference) {
        // Rows are compared by identity, so any row other than the two size rows opens the FAQ.
        if (preference == cache) {
            ThemeApp.clearCache(getActivity());
        } else if (preference == wallpapers) {
            ThemeApp.clearWallpapers();
        } else {
            // Adds the FAQ to the back stack under "faq", so Back returns to the settings; the
            // toolbar cast needs the host to be a SettingsActivity.
            getFragmentManager().beginTransaction().replace(R.id.content_frame, new FaqFragment())
                    .addToBackStack("faq").commit();
            ((SettingsActivity) getActivity()).toolbar.setTitle(R.string.drawer_faq);
        }
        // Also runs after opening the FAQ, refreshing sizes that did not change.
        updateSizes();
    }

    private void updateSizes() {
        // Byte counts are shown in a short human-readable form.
        cache.setSummary(Formatter.formatShortFileSize(getActivity(), ThemeApp.getCacheSize()));
        wallpapers.setSummary(Formatter.formatShortFileSize(getActivity(), ThemeApp.getWallpaperSize()));
    }

    public static class FaqFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return HomeFragment.text(getActivity(), getString(R.string.faq_text));
        }
    }
}
