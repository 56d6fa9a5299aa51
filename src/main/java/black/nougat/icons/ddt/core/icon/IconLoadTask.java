/*
 * Builds the category-to-icons map from res/xml/drawable.xml in the background, mirrors it into
 * the icon database, then publishes it to IconManager.icons on the UI thread.
 * IconFlags.iconsLoading is true from onPreExecute to onPostExecute, and the public context must
 * be set before execute.
 */
package black.nougat.icons.ddt.core.icon;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.AsyncTask;

import black.nougat.icons.ddt.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class IconLoadTask extends AsyncTask<Void, Void, LinkedHashMap<String, ArrayList<Integer>>> {
    public Context context;

    @Override
    protected void onPreExecute() {
        IconFlags.iconsLoading = true;
    }

    @Override
    protected LinkedHashMap<String, ArrayList<Integer>> doInBackground(Void... params) {
        LinkedHashMap<String, ArrayList<Integer>> icons = new LinkedHashMap<>();
        ArrayList<Integer> category = null;
        try {
            XmlResourceParser parser = context.getResources().getXml(R.xml.drawable);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                // A category tag starts a new list under its title; a repeated title replaces the
                // earlier list but keeps its first position in the map.
                if (parser.getName().equals("category")) {
                    category = new ArrayList<>();
                    icons.put(parser.getAttributeValue(null, "title"), category);
                } else if (parser.getName().equals("item") && category != null) {
                    int resId = context.getResources().getIdentifier(parser.getAttributeValue(null, "drawable"),
                            "drawable", context.getPackageName());
                    if (resId != 0) {
                        category.add(resId);
                    }
                }
            }
            parser.close();
        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }
        // Runs even after a parse error, so the database gets whatever was parsed up to that
        // point.
        IconDatabaseHelper.getInstance(context).replaceIcons(context, icons);
        return icons;
    }

    @Override
    protected void onPostExecute(LinkedHashMap<String, ArrayList<Integer>> icons) {
        IconManager.icons = icons;
        IconFlags.iconsLoading = false;
    }
}
