/*
 * Robolectric tests of the wallpaper features against a local HttpServer that serves a JSON
 * manifest and one 8x8 PNG. The Wallpapers shadow takes over WallpaperManager so that an applied
 * bitmap is kept in a static field. Each test first calls loaded(), which clears WallpaperStore
 * and waits until it is set again. The tests then cover browsing and applying, the SET_WALLPAPER
 * action, retry and no-connection handling, and the Muzei art source.
 */
package black.nougat.icons.ddt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.WallpaperManager;
import android.content.*;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.widget.*;
import black.nougat.icons.ddt.core.wallpaper.*;
import black.nougat.icons.ddt.muzei.ArtSource;
import com.sun.net.httpserver.HttpServer;
import org.junit.*;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import javax.imageio.ImageIO;

@Config(shadows = WallpaperTest.Wallpapers.class)
public class WallpaperTest extends AppTest {
    /**
     * The server binds this fixed port, so the class cannot start if the port is taken.
     */
    private static final String URL = "http://127.0.0.1:8765/";
    private static HttpServer server;

    /** Robolectric's own WallpaperManager shadow needs an SDK 36 class; this one keeps the bitmap. */
    @Implements(WallpaperManager.class)
    public static class Wallpapers {
        /**
         * Static, and the shadow never clears it, so a test that checks it resets it first.
         */
        static Bitmap set;

        @Implementation
        protected static WallpaperManager getInstance(Context context) {
            // Each call builds a new WallpaperManager with no context instead of returning the
            // system instance.
            return ReflectionHelpers.callConstructor(WallpaperManager.class);
        }

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            set = bitmap;
        }
    }

    @BeforeClass
    public static void serve() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An all-black 8x8 image. Its width of 8 is what the first test waits for.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        String manifest = ("{'wallpapers':[{'name':'Nature','images':[{'name':'Lake','url':'@lake.png'},{'name':'Hill',"
                + "'url':'@hill.png'}]},{'name':'City','images':[{'name':'Night','url':'@night.png'}]}]}").replace("@", URL);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        server.createContext("/", exchange -> {
            // Any path ending in .json gets the manifest, and every other path gets the PNG.
            byte[] body = exchange.getRequestURI().getPath().endsWith(".json") ? manifest.getBytes() : png.toByteArray();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    private static GridView grid(MainActivity main) {
        // The fragment's root holds the category Spinner at index 0 and the grid at index 1.
        return (GridView) ((LinearLayout) main.fragmentManager.findFragmentByTag("wallpaper").getView()).getChildAt(1);
    }

    private static void loaded() throws Exception {
        WallpaperStore.wallpapers = null;
        await(() -> WallpaperStore.wallpapers != null);
    }

    @Test
    public void listOpensAnImageToSaveAndApply() throws Exception {
        loaded();
        assertEquals("Nature", WallpaperStore.items.get(0).name);
        MainActivity main = main(Intent.ACTION_MAIN);
        started();
        main.drawer.b();
        tap(main, "Wallpaper");
        await(() -> ((ImageView) grid(main).getChildAt(0)).getDrawable().getIntrinsicWidth() == 8);
        ((Spinner) ((LinearLayout) grid(main).getParent()).getChildAt(0)).setSelection(1);
        idle(1000);
        assertEquals("City", MainActivity.currentWallpaper.name);
        // City's first item is Night, hence night.png.
        grid(main).performItemClick(null, 0, 0);
        Intent full = started();
        assertEquals(URL + "night.png", full.getStringExtra("url"));

        WallpaperFullActivity activity = Robolectric.buildActivity(WallpaperFullActivity.class, full).setup().get();
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric records permission requests without answering them. So after each button,
        // the result is delivered by hand with the last request's code.
        for (int button : new int[]{R.id.btn_save, R.id.btn_apply}) {
            activity.findViewById(button).performClick();
            activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        await(() -> ThemeApp.getWallpaperSize() > 0 && Wallpapers.set != null);
        assertTrue(ThemeApp.getWallpaperSize() > 0 && Wallpapers.set != null);
    }

    @Test
    public void setWallpaperActionAppliesTheTappedImageAndFinishes() throws Exception {
        loaded();
        Wallpapers.set = null;
        MainActivity main = main("android.intent.action.SET_WALLPAPER");
        assertEquals("Loading", main.actionBar.a().toString());
        idle(3000);
        assertTrue(WallpaperFlags.autoApply);
        // After the Loading title and idle(3000), one tap must apply the image and finish the
        // activity.
        grid(main).performItemClick(null, 1, 0);
        await(main::isFinishing);
        assertNotNull(Wallpapers.set);
    }

    @Test
    public void missingManifestOffersRetryAndNoConnectionSaysSo() throws Exception {
        loaded();
        // Cleared again so the activity opens on the retry screen, whose second child retries. The
        // 2 is the two manifest categories.
        WallpaperStore.wallpapers = null;
        MainActivity main = main("black.nougat.icons.ddt.VIEW_WALLPAPERS");
        ((LinearLayout) main.fragmentManager.findFragmentByTag("retry").getView()).getChildAt(1).performClick();
        await(() -> WallpaperStore.wallpapers != null);
        assertEquals(2, WallpaperStore.wallpapers.size());
        // With no active network, a fresh VIEW_WALLPAPERS intent must show a "No connection"
        // dialog.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.onNewIntent(new Intent("black.nougat.icons.ddt.VIEW_WALLPAPERS"));
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "No connection"));
    }

    @Test
    public void muzeiNextArtworkPublishesAStoredImage() throws Exception {
        loaded();
        Robolectric.buildService(ArtSource.class, new Intent("com.google.android.apps.muzei.api.action.HANDLE_COMMAND")
                .putExtra("com.google.android.apps.muzei.api.extra.COMMAND_ID", 1001)).create().startCommand(0, 1);
        // The stored uri must be one of the three served images. The uri is also the failure
        // message.
        String uri = app().getSharedPreferences("muzeiartsource_ArtSource", 0).getString("uri", "");
        assertTrue(uri, uri.matches(URL + "(lake|hill|night).png"));
    }
}
