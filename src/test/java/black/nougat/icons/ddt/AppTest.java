/*
 * Shared Robolectric helpers for the app's tests. They build MainActivity for an intent action,
 * advance the paused main looper, wait for background work, find visible text and tap it, and read
 * the next started activity.
 */
package black.nougat.icons.ddt;

import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static MainActivity main(String action) {
        return Robolectric.buildActivity(MainActivity.class, new Intent(action)).setup().get();
    }

    static void idle(long millis) {
        // Moves the main looper's clock forward and runs the messages due in that span, including
        // delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets background work run until the condition holds, 5 s at most. */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // If the condition never holds, the loop ends quietly after 500 rounds, and the caller's
        // own assertions then report the failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(10);
        }
    }

    static TextView find(View view, String text) {
        // contentEquals compares the text exactly, and isShown requires the view and all its
        // ancestors to be visible. The first match in depth-first order wins; otherwise the method
        // returns null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && view.isShown()) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static TextView find(android.app.Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Taps the text, or the list row that holds it. */
    static void tap(android.app.Activity activity, String text) {
        View view = find(activity, text);
        // Climbs to the ancestor that is a direct child of an AdapterView, which is the list row.
        // If there is no such ancestor, the walk stops at the root.
        while (view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), 0);
        } else {
            // At this point view is the root, so the text view is looked up again and clicked
            // itself.
            find(activity, text).performClick();
        }
        // One second of looper time lets work posted by the click run.
        idle(1000);
    }

    static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static Intent started() {
        // Each call removes the returned intent from the recorded queue, so tests also call it
        // just to skip one started activity.
        return shadowOf(app()).getNextStartedActivity();
    }
}
