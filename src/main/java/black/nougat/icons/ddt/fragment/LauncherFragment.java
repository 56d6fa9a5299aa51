/*
 * Lists the supported launchers from three parallel resource arrays, each row showing icon, title
 * and install state. A tap goes to onLauncherClick, which here opens ApplyActivity and which
 * subclasses override.
 */
package black.nougat.icons.ddt.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import black.nougat.icons.ddt.ApplyActivity;
import black.nougat.icons.ddt.R;
import black.nougat.icons.ddt.util.LauncherUtils;

public class LauncherFragment extends Fragment {
    /**
     * The two arrays are parallel by position; they are filled in onCreateView, so subclasses can
     * use them only after the view exists.
     */
    protected String[] titles;
    protected String[] packages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        titles = getResources().getStringArray(R.array.launcher_titles);
        packages = getResources().getStringArray(R.array.launcher_packages);
        TypedArray iconArray = getResources().obtainTypedArray(R.array.launcher_icons);
        // Sized by titles; an entry that is not a resource gives 0.
        final int[] icons = new int[titles.length];
        for (int i = 0; i < icons.length; i++) {
            icons[i] = iconArray.getResourceId(i, 0);
        }
        // The TypedArray must be recycled once read, so the ids are copied into icons first.
        iconArray.recycle();
        ListView list = new ListView(getActivity());
        list.setBackgroundResource(R.color.page);
        list.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.launcher_item, R.id.launcher_title, titles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base adapter inflates launcher_item and puts the title in launcher_title;
                // the icon and the state are set on top of that.
                View row = super.getView(position, convertView, parent);
                ((ImageView) row.findViewById(R.id.launcher_icon)).setImageResource(icons[position]);
                ((TextView) row.findViewById(R.id.launcher_state)).setText(
                        LauncherUtils.getInstallState(getActivity(), packages[position]));
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onLauncherClick(position);
            }
        });
        return list;
    }

    protected boolean isInstalled(int position) {
        // A launcher counts as installed only when the state text equals the installed string
        // exactly, so this depends on getInstallState returning that resource's text.
        return LauncherUtils.getInstallState(getActivity(), packages[position]).equals(getString(R.string.installed));
    }

    protected void onLauncherClick(int position) {
        Intent intent = new Intent(getActivity(), ApplyActivity.class);
        intent.putExtra("extra_name", titles[position]);
        // The install state is worked out at tap time, not taken from the row.
        intent.putExtra("extra_installed", isInstalled(position));
        startActivity(intent);
    }
}
