/*
 * Finds launcher activities that no appfilter component names, lists them with checkboxes, and
 * builds a zip on a worker thread when the request fab is tapped. startRequest reads the ticked
 * rows on the UI thread and calls onRequestStart on the host activity. After the worker finishes,
 * it posts onRequestFinish with a plain-text summary, so the host must implement Callbacks.
 */
package black.nougat.icons.ddt.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import black.nougat.icons.ddt.R;

import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The launchable apps that res/xml/appfilter.xml does not cover. The request fab zips each ticked
 * app's icon and appfilter entry into requestPath/DEVICE-RELEASE.zip.
 */
public class RequestFragment extends Fragment {
    /**
     * Static and rebuilt on each onCreateView; the worker thread reads it for the folder and the
     * zip path.
     */
    public static String requestPath;
    /**
     * Row positions in the list are indexes into this list, which startRequest relies on when it
     * reads checked items.
     */
    private final ArrayList<ResolveInfo> apps = new ArrayList<>();
    private ListView list;

    public interface Callbacks {
        void onRequestStart();

        void onRequestFinish(StringBuilder builder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        requestPath = new File(Environment.getExternalStorageDirectory(), getString(R.string.main_external_storage_folder)
                + "/" + getString(R.string.theme_external_storage_folder) + "/Request").getPath();
        final PackageManager pm = getActivity().getPackageManager();
        HashSet<String> themed = new HashSet<>();
        try {
            XmlResourceParser parser = getResources().getXml(R.xml.appfilter);
            // Collects the component attributes from appfilter into a set for quick lookup. After
            // a parse error, the set keeps what was already collected and the listing still runs.
            while (parser.next() != XmlResourceParser.END_DOCUMENT) {
                themed.add(parser.getAttributeValue(null, "component"));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            // Skips apps whose component string is already in appfilter, and skips this app
            // itself.
            if (!themed.contains(component(info)) && !info.activityInfo.packageName.equals(getActivity().getPackageName())) {
                apps.add(info);
            }
        }
        list = new ListView(getActivity());
        list.setBackgroundResource(R.color.page);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<ResolveInfo>(getActivity(), android.R.layout.simple_list_item_multiple_choice, apps) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                Drawable icon = getItem(position).loadIcon(pm);
                // The bounds are raw pixels, so the icon is drawn 96 by 96 px at the row's left.
                icon.setBounds(0, 0, 96, 96);
                row.setCompoundDrawables(icon, null, null, null);
                row.setText(getItem(position).loadLabel(pm));
                return row;
            }
        });
        View fab = getActivity().findViewById(R.id.fab_request);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startRequest(getActivity());
            }
        });
        ((android.support.design.widget.FloatingActionButton) fab).show();
        return list;
    }

    /**
     * Builds the same text as appfilter component values; for example, package a.b with activity
     * a.b.Main gives "ComponentInfo{a.b/a.b.Main}".
     */
    private static String component(ResolveInfo info) {
        return "ComponentInfo{" + info.activityInfo.packageName + "/" + info.activityInfo.name + "}";
    }

    private void startRequest(final Activity activity) {
        final PackageManager pm = activity.getPackageManager();
        final ArrayList<ResolveInfo> picked = new ArrayList<>();
        // Checked states are read here on the UI thread; the worker only ever sees the copied
        // picked list.
        for (int i = 0; i < apps.size(); i++) {
            if (list.isItemChecked(i)) {
                picked.add(apps.get(i));
            }
        }
        ((Callbacks) activity).onRequestStart();
        // Starts after onRequestStart, whose cast requires the host activity to implement
        // Callbacks.
        new Thread() {
            @Override
            public void run() {
                final StringBuilder builder = new StringBuilder();
                StringBuilder appfilter = new StringBuilder("<resources>\n");
                new File(requestPath).mkdirs();
                try {
                    // The zip is named from the device and OS release, so each run on one device
                    // overwrites the same file.
                    ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(
                            new File(requestPath, Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip")));
                    for (ResolveInfo info : picked) {
                        String name = info.loadLabel(pm).toString();
                        // The label is lowercased and each run of other characters becomes "_":
                        // "My App 2!" gives "my_app_2_".
                        String drawable = name.toLowerCase().replaceAll("[^a-z0-9]+", "_");
                        // For each app, the summary gets the label, the component and a blank
                        // line.
                        builder.append(name).append("\n").append(component(info)).append("\n\n");
                        appfilter.append("    <item component=\"").append(component(info))
                                .append("\" drawable=\"").append(drawable).append("\" />\n");
                        // Each icon is drawn onto a fresh 192 by 192 ARGB bitmap and stored as
                        // drawable.png.
                        Bitmap bitmap = Bitmap.createBitmap(192, 192, Bitmap.Config.ARGB_8888);
                        Drawable icon = info.loadIcon(pm);
                        icon.setBounds(0, 0, 192, 192);
                        icon.draw(new Canvas(bitmap));
                        // putNextEntry closes the previous entry first, so the icon and appfilter
                        // entries follow one another in a single stream.
                        zip.putNextEntry(new ZipEntry(drawable + ".png"));
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, zip);
                    }
                    // appfilter.xml comes last, after every icon, with one item line per picked
                    // app.
                    zip.putNextEntry(new ZipEntry("appfilter.xml"));
                    zip.write(appfilter.append("</resources>\n").toString().getBytes("UTF-8"));
                    zip.close();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // Runs even when the zip failed, so the host always hears the end; in that case
                // builder holds only the apps summarized before the error.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((Callbacks) activity).onRequestFinish(builder);
                    }
                });
            }
        }.start();
    }
}
