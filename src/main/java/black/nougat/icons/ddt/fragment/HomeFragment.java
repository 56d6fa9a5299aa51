/*
 * Shows the app name, a blank line and the welcome text as one plain text page.
 */
package black.nougat.icons.ddt.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import black.nougat.icons.ddt.R;

public class HomeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return text(getActivity(), getString(R.string.app_name) + "\n\n" + getString(R.string.home_welcome));
    }

    /** A page of text, as the home, contact and FAQ pages show. */
    static TextView text(Context context, CharSequence content) {
        // Makes a new view on each call, so every page owns its own TextView.
        TextView text = new TextView(context);
        // The 48 padding is in pixels, not dp, so it looks smaller on denser screens: 16 dp at
        // density 3.
        text.setPadding(48, 48, 48, 48);
        text.setBackgroundResource(R.color.page);
        text.setText(content);
        return text;
    }
}
