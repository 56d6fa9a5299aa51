// Stand-in for the support library's ViewPropertyAnimatorListener (shrunk name aj): animation callbacks with the animated view.
package android.support.v4.view;

import android.view.View;

public interface aj {
    void onAnimationStart(View view);

    void onAnimationEnd(View view);

    void onAnimationCancel(View view);
}
