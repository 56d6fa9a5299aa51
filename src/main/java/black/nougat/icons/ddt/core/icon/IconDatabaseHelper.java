/*
 * Owns icons.db, a single table with one row per icon holding its entry name, resource id and
 * category, which replaceIcons rebuilds from a category map. getInstance hands out one helper
 * bound to the application context.
 */
package black.nougat.icons.ddt.core.icon;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Map;

public class IconDatabaseHelper extends SQLiteOpenHelper {
    private static IconDatabaseHelper instance;
    private final Context context;

    private IconDatabaseHelper(Context context) {
        super(context, "icons.db", null, 1);
        this.context = context;
    }

    /**
     * Stores the application context, so activity contexts from any screen map to one helper; a
     * new helper is made only when that application context differs.
     */
    public static synchronized IconDatabaseHelper getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new IconDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE icons (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, res INTEGER, category TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The schema version is 1, so this runs only after a version bump, and it drops all rows
        // with the old table instead of migrating them.
        db.execSQL("DROP TABLE IF EXISTS icons");
        onCreate(db);
    }

    public void replaceIcons(Context context, Map<String, ArrayList<Integer>> icons) {
        SQLiteDatabase db = getWritableDatabase();
        // The delete and the inserts share one transaction: if any step throws, endTransaction
        // runs without success, the work rolls back and the old rows stay.
        db.beginTransaction();
        try {
            db.delete("icons", null, null);
            // A map {"Apps": [a, b], "Tools": [c]} gives three rows; a resource listed in two
            // categories gets two rows.
            for (Map.Entry<String, ArrayList<Integer>> category : icons.entrySet()) {
                for (int resId : category.getValue()) {
                    ContentValues values = new ContentValues();
                    values.put("name", context.getResources().getResourceEntryName(resId));
                    values.put("res", resId);
                    values.put("category", category.getKey());
                    db.insert("icons", null, values);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
