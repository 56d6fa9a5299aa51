/*
 * Shows the loaded icons as a grid, with one tab button per category in the activity's tab bar. A
 * tap on an icon returns it to the caller in picker mode, or opens a preview dialog otherwise. The
 * grid reads IconManager.icons as it stands when the view is built.
 */
package black.nougat.icons.ddt.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import black.nougat.icons.ddt.MainActivity;
import black.nougat.icons.ddt.R;
import black.nougat.icons.ddt.core.icon.IconApplier;
import black.nougat.icons.ddt.core.icon.IconFlags;
import black.nougat.icons.ddt.core.icon.IconManager;
import black.nougat.icons.ddt.dialog.IconSuggestionDialog;
import black.nougat.icons.ddt.util.ThemeUtils;

import java.util.ArrayList;

public class IconsFragment extends Fragment {
    private GridView grid;
    /**
     * Holds the current category's list, so a tapped grid position maps straight to its resource
     * id.
     */
    private ArrayList<Integer> shown = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        grid = new GridView(getActivity());
        grid.setBackgroundResource(R.color.page);
        grid.setNumColumns(GridView.AUTO_FIT);
        // Each column is 72 dp; at density 2 that is 144 px, and AUTO_FIT fits as many columns as
        // the width allows.
        grid.setColumnWidth((int) (72 * getResources().getDisplayMetrics().density));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int resId = shown.get(position);
                if (IconFlags.pickerMode) {
                    IconApplier.apply(getActivity(), resId);
                } else {
                    // The dialog is dark whenever ThemeUtils.getTheme returns a value other than
                    // 0.
                    IconSuggestionDialog.newInstance(ThemeUtils.getTheme(getActivity()) != 0,
                            getResources().getResourceEntryName(resId), resId).show(getFragmentManager(), "icon_dialog");
                }
            }
        });
        MainActivity main = (MainActivity) getActivity();
        // Tabs are rebuilt from scratch on each view creation, so reopening the page doesn't
        // duplicate them.
        main.tabLayout.removeAllViews();
        for (final String category : IconManager.icons.keySet()) {
            Button tab = new Button(getActivity());
            tab.setText(category);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCategory(category);
                }
            });
            main.tabLayout.addView(tab);
        }
        // A view that has a parent can't be added again, so the tab bar joins the app bar only
        // once.
        if (main.tabLayout.getParent() == null) {
            main.appBar.addView(main.tabLayout);
        }
        // With no icons loaded, the grid gets no adapter and stays empty.
        if (!IconManager.icons.isEmpty()) {
            showCategory(IconManager.icons.keySet().iterator().next());
        }
        return grid;
    }

    private void showCategory(String category) {
        // Uses the list object from IconManager directly, without copying it.
        shown = IconManager.icons.get(category);
        grid.setAdapter(new ArrayAdapter<Integer>(getActivity(), 0, shown) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled cell. The adapter's layout id 0 is never inflated, because
                // this override builds every cell itself.
                ImageView icon = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                icon.setMinimumHeight(grid.getColumnWidth());
                icon.setImageResource(getItem(position));
                return icon;
            }
        });
    }
}
