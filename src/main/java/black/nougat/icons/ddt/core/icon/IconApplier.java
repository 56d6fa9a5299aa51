/*
 * Returns a picked icon to whoever started the activity: the drawable resource is decoded into a
 * bitmap under the "icon" extra, the result is RESULT_OK, and the activity finishes.
 */
package black.nougat.icons.ddt.core.icon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;

public class IconApplier {
    public static void apply(Activity activity, int resId) {
        Intent result = new Intent();
        result.putExtra("icon", BitmapFactory.decodeResource(activity.getResources(), resId));
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
