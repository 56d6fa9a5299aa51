/*
 * query chooses between an id lookup for icon/ID paths and a substring search on name. Both go
 * through ThemeApp.getDatabase() and the shared COLUMNS prefix, and the write methods change
 * nothing.
 */
package black.nougat.icons.ddt.core.icon;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import black.nougat.icons.ddt.ThemeApp;

/**
 * Search suggestions over the icon database. A suggestion's intent data is
 * content://AUTHORITY/icon/ID, which this provider answers with the same columns.
 */
public class IconProvider extends ContentProvider {
    /**
     * The first bind argument is the base URI, joined to _id in SQL: ".../icon/" and _id 17 give
     * ".../icon/17" as intent data. The string ends with WHERE, so each caller appends its own
     * condition.
     */
    private static final String COLUMNS = "SELECT _id, name AS " + SearchManager.SUGGEST_COLUMN_TEXT_1
            + ", res AS " + SearchManager.SUGGEST_COLUMN_ICON_1
            + ", ? || _id AS " + SearchManager.SUGGEST_COLUMN_INTENT_DATA + " FROM icons WHERE ";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String iconUri = "content://" + uri.getAuthority() + "/icon/";
        if ("icon".equals(uri.getPathSegments().get(0))) {
            return ThemeApp.getDatabase().rawQuery(COLUMNS + "_id = ?", new String[]{iconUri, uri.getLastPathSegment()});
        }
        // The search text comes from selectionArgs first, else from the last path segment.
        String query = selectionArgs != null && selectionArgs.length > 0 ? selectionArgs[0] : uri.getLastPathSegment();
        // The bare suggest path becomes "", so the pattern "%%" lists every icon; text "cam" gives
        // "%cam%".
        if (SearchManager.SUGGEST_URI_PATH_QUERY.equals(query)) {
            query = "";
        }
        return ThemeApp.getDatabase().rawQuery(COLUMNS + "name LIKE ? ORDER BY name", new String[]{iconUri, "%" + query + "%"});
    }

    @Override
    public String getType(Uri uri) {
        return SearchManager.SUGGEST_MIME_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
