/*
 * Shows a retry message above a button that calls ThemeApp.loadWallpapers. The page keeps no state
 * of its own and doesn't check the network itself.
 */
package black.nougat.icons.ddt.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import black.nougat.icons.ddt.R;
import black.nougat.icons.ddt.ThemeApp;

public class RetryFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Vertical and centered, so the message sits above the button in the middle of the page.
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundResource(R.color.page);
        TextView text = new TextView(getActivity());
        text.setText(R.string.retry_msg);
        layout.addView(text);
        Button retry = new Button(getActivity());
        retry.setText(R.string.retry);
        // The listener touches none of this fragment's views, only the static ThemeApp call.
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ThemeApp.loadWallpapers();
            }
        });
        layout.addView(retry);
        return layout;
    }
}
