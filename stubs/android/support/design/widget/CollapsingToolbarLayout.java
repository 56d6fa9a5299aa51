// Stand-in for the design library's CollapsingToolbarLayout: a FrameLayout that puts the title and scrim colour on its Toolbar.
package android.support.design.widget;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toolbar;

public class CollapsingToolbarLayout extends FrameLayout {
    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(CharSequence title) {
        Toolbar toolbar = findToolbar(this);
        if (toolbar == null) return;
        toolbar.setTitle(title);
        // If that toolbar is the activity's bar, the bar must own the title or the window title replaces it.
        Context c = getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        ActionBar bar = c instanceof Activity ? ((Activity) c).getActionBar() : null;
        if (bar != null && bar.getTitle() == title) bar.setTitle(title);
    }

    public void setContentScrimColor(int color) {
        Toolbar toolbar = findToolbar(this);
        if (toolbar != null) toolbar.setBackgroundColor(color);
    }

    private static Toolbar findToolbar(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Toolbar) return (Toolbar) child;
            Toolbar inner = child instanceof ViewGroup ? findToolbar((ViewGroup) child) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
