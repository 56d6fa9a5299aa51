// Stand-in for the design library's Snackbar: a dark text bar at the bottom of the nearest frame, removed after its duration.
package android.support.design.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class Snackbar {
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;
    private final ViewGroup parent;
    private final TextView bar;
    private final int duration;

    private Snackbar(View view, CharSequence text, int duration) {
        // Stops at the first FrameLayout ancestor. The design library prefers a CoordinatorLayout
        // and otherwise uses the window's content frame.
        while (!(view instanceof FrameLayout)) {
            view = (View) view.getParent();
        }
        parent = (ViewGroup) view;
        bar = new TextView(view.getContext());
        bar.setText(text);
        bar.setTextColor(0xFFFFFFFF);
        bar.setBackgroundColor(0xFF323232);
        bar.setPadding(48, 28, 48, 28);
        bar.setElevation(12);
        this.duration = duration == LENGTH_SHORT ? 1500 : 2750;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }

    public void show() {
        parent.addView(bar, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        parent.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(bar);
            }
        }, duration);
    }
}
