// Stand-in for the support library's ViewCompat (shrunk name x): gives a view's property animator.
package android.support.v4.view;

import android.view.View;

public class x {
    public static af t(View view) {
        // A new wrapper on each call; the support library reuses one per view.
        return new af(view);
    }
}
