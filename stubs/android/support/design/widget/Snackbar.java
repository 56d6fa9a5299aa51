// Stand-in for the design library's Snackbar: a dark text bar at the bottom of the nearest frame, removed after its duration.
package android.support.design.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class Snackbar {
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT, WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;
    private final ViewGroup parent;
    private final TextView bar;
    private final long shownMs;

    private Snackbar(ViewGroup parent, TextView bar, long shownMs) {
        this.parent = parent;
        this.bar = bar;
        this.shownMs = shownMs;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        // A CoordinatorLayout or the content frame wins; otherwise the first FrameLayout met going up.
        ViewGroup parent = null;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            boolean frame = v instanceof FrameLayout;
            if (frame && (v instanceof CoordinatorLayout || v.getId() == android.R.id.content)) {
                parent = (ViewGroup) v;
                break;
            }
            if (parent == null && frame) parent = (ViewGroup) v;
        }
        if (parent == null) parent = (ViewGroup) view.getRootView();
        float dp = parent.getResources().getDisplayMetrics().density;
        TextView bar = new TextView(parent.getContext());
        bar.setText(text);
        bar.setTextColor(Color.WHITE);
        bar.setBackgroundColor(0xFF323232);
        bar.setPadding((int) (24 * dp), (int) (14 * dp), (int) (24 * dp), (int) (14 * dp));
        bar.setElevation(6 * dp);
        return new Snackbar(parent, bar, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
    }

    public void show() {
        if (bar.getParent() != null) return;
        parent.addView(bar, new FrameLayout.LayoutParams(MATCH, WRAP, Gravity.BOTTOM));
        parent.postDelayed(() -> parent.removeView(bar), shownMs);
    }
}
