// Stand-in for the design library's FloatingActionButton: an ImageButton that scales in on show() and out on hide().
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    private boolean hiding;

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        hiding = false;
        if (getVisibility() != VISIBLE) {
            setScaleX(0f);
            setScaleY(0f);
            setVisibility(VISIBLE);
        }
        animate().scaleX(1f).scaleY(1f).setDuration(150);
    }

    public void hide() {
        if (getVisibility() != VISIBLE || hiding) return;
        hiding = true;
        animate().scaleX(0f).scaleY(0f).setDuration(150).withEndAction(() -> {
            if (hiding) setVisibility(GONE);
            hiding = false;
        });
    }
}
