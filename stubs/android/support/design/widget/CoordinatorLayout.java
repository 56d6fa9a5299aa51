// Stand-in for the design library's CoordinatorLayout: a FrameLayout whose children's layout params carry a Behavior.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams((FrameLayout.LayoutParams) p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /**
     * Empty and never consulted, so children lay out as in a FrameLayout. The design library calls
     * behaviors during layout and scrolling.
     */
    public abstract static class Behavior {
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        Behavior behavior;

        LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        LayoutParams(FrameLayout.LayoutParams source) {
            super(source);
        }

        public void setBehavior(Behavior behavior) {
            this.behavior = behavior;
        }
    }
}
