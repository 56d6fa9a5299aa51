// Stand-in for the design library's CollapsingToolbarLayout: a FrameLayout that puts the title and scrim colour on
// its Toolbar, the activity's action bar.
package android.support.design.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toolbar;

public class CollapsingToolbarLayout extends FrameLayout {
    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(CharSequence title) {
        ((Activity) getContext()).setTitle(title);
    }

    public void setContentScrimColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Toolbar) child.setBackgroundColor(color);
        }
    }
}
