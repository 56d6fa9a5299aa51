/*
 * Starts MainActivity with the package's launch intent and checks what a cold start sets up. It
 * expects the ThemeApp application, an ArtSource service start carrying command id 1001, a
 * non-null icon load task, Home read from actionBar.a(), both floating buttons gone, and a
 * LicenseActivity started on top. It then prints every visible text and renders the window into a
 * PNG, which the NATIVE graphics mode makes possible under Robolectric.
 */
package black.nougat.icons.ddt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.graphics.*;
import android.view.*;
import android.widget.TextView;
import black.nougat.icons.ddt.core.icon.IconManager;
import black.nougat.icons.ddt.muzei.ArtSource;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import java.io.FileOutputStream;

/** The app's start as a launcher does it; prints the screen and saves target/screen-main.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {

    @Test
    public void launcherStartOpensHomeBehindTheLicenseGate() throws Exception {
        Intent launch = app().getPackageManager()
                .getLaunchIntentForPackage("black.nougat.icons.ddt");
        // setup drives the activity through create, start and resume, so its window and views
        // exist before the checks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertTrue(app() instanceof ThemeApp);
        // getNextStartedService pops the first recorded service start, so ArtSource must be the
        // first service the app started.
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(ArtSource.class.getName(), service.getComponent().getClassName());
        assertEquals(1001, service.getIntExtra("com.google.android.apps.muzei.api.extra.COMMAND_ID", 0));
        assertTrue(IconManager.loadTask != null);

        assertEquals("Home", activity.actionBar.a().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.fab_request).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fab_contact).getVisibility());
        assertFalse(activity.drawer.d());
        assertEquals(LicenseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        View root = activity.getWindow().getDecorView();
        StringBuilder screen = new StringBuilder("Screen: title '" + activity.actionBar.a() + "'\n");
        texts(root, screen);
        System.out.println(screen);
        // createBitmap needs a non-zero width and height, so the decor view must already have a
        // size at this point.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // FileOutputStream fails if the target directory does not exist. Try-with-resources closes
        // the stream after compress, also when compress throws.
        try (FileOutputStream out = new FileOutputStream("target/screen-main.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void texts(View view, StringBuilder out) {
        // An invisible or gone view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        // The instanceof check in the condition makes the loop run zero times for leaf views,
        // giving a depth-first walk in child order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
