/*
 * Shows one wallpaper, given by the "name" and "url" intent extras, and offers save and apply
 * buttons whose listeners take this activity. Once a permission is granted,
 * onRequestPermissionsResult gets the image through d_2 on a worker thread. Depending on the
 * request code, it writes the image as a PNG or sets it as the system wallpaper, then reports back
 * with a toast posted to the UI thread.
 */
package black.nougat.icons.ddt;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import com.a.a.b.d_2;
import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.FileOutputStream;

public class WallpaperFullActivity extends Activity {
    /**
     * Read once in onCreate and reused by the worker thread; name is also the saved file's base
     * name.
     */
    private String name;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_full);
        name = getIntent().getStringExtra("name");
        url = getIntent().getStringExtra("url");
        setTitle(name);
        d_2.a().a(url, (ImageView) findViewById(R.id.wallpaper_image));
        findViewById(R.id.btn_save).setOnClickListener(new SaveWallpaperListener(this));
        findViewById(R.id.btn_apply).setOnClickListener(new ApplyWallpaperListener(this));
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        // An empty or denied result does nothing; only the first result is checked.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = d_2.a().a(url);
                    if (requestCode == 2) {
                        File folder = new File(Environment.getExternalStorageDirectory(),
                                getString(R.string.main_external_storage_folder) + "/"
                                        + getString(R.string.theme_external_storage_folder) + "/"
                                        + getString(R.string.wallpaper_external_storage_folder));
                        // Creates the nested folder chain if it is missing; an existing folder is
                        // left as it is.
                        folder.mkdirs();
                        // A second save under the same name overwrites the earlier file; for
                        // example, name "Dunes" gives Dunes.png.
                        FileOutputStream out = new FileOutputStream(new File(folder, name + ".png"));
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.close();
                    } else if (requestCode == 3) {
                        WallpaperManager.getInstance(WallpaperFullActivity.this).setBitmap(bitmap);
                    }
                    // Shows the save text for code 2 and the apply text otherwise; an exception
                    // above skips the toast.
                    toast(requestCode == 2 ? R.string.wallpaper_save : R.string.wallpaper_apply);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }.start();
    }

    private void toast(final int text) {
        // Called from the worker thread, so the toast is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(WallpaperFullActivity.this, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
