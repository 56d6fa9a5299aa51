// Stand-in for the design library's AppBarLayout: a vertical bar that slides up out of view when collapsed and reports its offset.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    private int offset;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void setExpanded(boolean expanded, boolean animate) {
        // Collapsing translates this view up by its own height, unlike the design library, where
        // the CoordinatorLayout behavior moves the bar.
        final int target = expanded ? 0 : -getHeight();
        offset = target;
        animate().cancel();
        if (animate) {
            animate().translationY(target).setDuration(250).withEndAction(() -> dispatchOffset(target));
        } else {
            setTranslationY(target);
            dispatchOffset(target);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        dispatchOffset(offset);
    }

    private void dispatchOffset(int value) {
        for (OnOffsetChangedListener listener : new ArrayList<>(listeners)) listener.onOffsetChanged(this, value);
    }
}
