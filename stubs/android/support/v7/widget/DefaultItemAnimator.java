// Stand-in for the support library's DefaultItemAnimator: items fade in as the list lays them out.
package android.support.v7.widget;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
    @Override
    protected Animation itemAnimation() {
        // Only a 250 ms fade-in on layout; the real one animates item changes.
        Animation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(250);
        return fade;
    }
}
