// Stand-in for the design library's FloatingActionButton: an ImageButton that show() and hide() fade in and out.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
        animate().alpha(1f);
    }

    public void hide() {
        setVisibility(GONE);
        setAlpha(0f);
    }
}
