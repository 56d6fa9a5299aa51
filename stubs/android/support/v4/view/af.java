// Stand-in for the support library's ViewPropertyAnimatorCompat (shrunk name af): chained setters over View.animate().
package android.support.v4.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public final class af {
    private final View view;
    private final ViewPropertyAnimator animator;
    private aj listener;

    af(View view) {
        this.view = view;
        this.animator = view.animate();
    }

    public af a(float alpha) { animator.alpha(alpha); return this; }
    public af c(float translationY) { animator.translationY(translationY); return this; }
    public af e(float scaleX) { animator.scaleX(scaleX); return this; }
    public af f(float scaleY) { animator.scaleY(scaleY); return this; }
    public af b(long delayMs) { animator.setStartDelay(delayMs); return this; }
    public af a(long durationMs) { animator.setDuration(durationMs); return this; }
    public af a(Interpolator interpolator) { animator.setInterpolator(interpolator); return this; }
    // Read when the animation ends, so a listener set after b() still hears it.
    public af a(aj listener) { this.listener = listener; return this; }

    public void b() {
        // Only the end callback reaches the listener. The support library's animator also forwards
        // start and cancel.
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) listener.onAnimationEnd(view);
            }
        });
        animator.start();
    }
}
