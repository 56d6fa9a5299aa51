/*
 * Builds a wallpaper browser in code: a vertical layout with a spinner of collection names above a
 * two-column grid of thumbnails. The grid starts with the list passed in the fragment arguments
 * under WallpaperFrag_data. Picking a spinner entry stores that collection in
 * MainActivity.currentWallpaper and swaps the grid to its data. Tapping a thumbnail either opens
 * WallpaperFullActivity with its name and url or, when WallpaperFlags.autoApply is set, sets it as
 * the system wallpaper on a background thread and then finishes the host activity.
 */
package black.nougat.icons.ddt.fragment;

import android.app.Fragment;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import black.nougat.icons.ddt.MainActivity;
import black.nougat.icons.ddt.R;
import black.nougat.icons.ddt.WallpaperFullActivity;
import black.nougat.icons.ddt.core.wallpaper.WallpaperFlags;
import black.nougat.icons.ddt.core.wallpaper.WallpaperStore;
import black.nougat.icons.ddt.fragment.adapters.WallpaperItem;

import com.a.a.b.d_2;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;

public class WallpaperFragment extends Fragment {
    private GridView grid;
    /**
     * The list the grid adapter was last built from. The click listener indexes into it, so it
     * must be replaced together with the adapter, as showImages does.
     */
    private ArrayList<WallpaperItem> data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(R.color.page);
        Spinner collections = new Spinner(getActivity());
        ArrayList<String> names = new ArrayList<>();
        for (WallpaperItem item : WallpaperStore.items) {
            names.add(item.name);
        }
        collections.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, names));
        collections.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                MainActivity.currentWallpaper = WallpaperStore.wallpapers.get(position);
                showImages(MainActivity.currentWallpaper.data);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        layout.addView(collections);
        grid = new GridView(getActivity());
        grid.setNumColumns(2);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                open(data.get(position));
            }
        });
        layout.addView(grid);
        // The arguments must hold a serializable ArrayList of WallpaperItem under this key, which
        // is why WallpaperItem implements Serializable.
        showImages((ArrayList<WallpaperItem>) getArguments().getSerializable("WallpaperFrag_data"));
        return layout;
    }

    private void showImages(ArrayList<WallpaperItem> images) {
        data = images;
        // Resource id 0 is never inflated, because getView is overridden and builds its own
        // ImageView.
        grid.setAdapter(new ArrayAdapter<WallpaperItem>(getActivity(), 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled cells are reused as they are, and a new ImageView is made only when
                // there is none to recycle.
                ImageView thumb = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Half the grid width keeps each cell at least about as tall as a column is wide.
                // For example, a 1080 px grid gives 540 px; before layout the width is 0 and no
                // minimum applies.
                thumb.setMinimumHeight(grid.getWidth() / 2);
                d_2.a().a(getItem(position).url, thumb);
                return thumb;
            }
        });
    }

    private void open(final WallpaperItem image) {
        if (!WallpaperFlags.autoApply) {
            startActivity(new Intent(getActivity(), WallpaperFullActivity.class)
                    .putExtra("name", image.name).putExtra("url", image.url));
            return;
        }
        // The activity is captured here because the thread still uses it after this method has
        // returned.
        final android.app.Activity activity = getActivity();
        new Thread() {
            @Override
            public void run() {
                // The bitmap call and setBitmap run off the UI thread. Any exception is only
                // logged to Crashlytics, and the activity is still finished afterwards.
                try {
                    Bitmap bitmap = d_2.a().a(image.url);
                    WallpaperManager.getInstance(activity).setBitmap(bitmap);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // Finishing is posted back to the UI thread after the try block, whether or not
                // setting the wallpaper worked.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.finish();
                    }
                });
            }
        }.start();
    }
}
