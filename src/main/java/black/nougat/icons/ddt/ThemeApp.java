/*
 * Application subclass that prepares shared state when the process starts. It picks a night mode,
 * registers Crashlytics through Fabric, and chooses a cache folder on external storage or in the
 * internal cache. It configures the image loader around that folder, fetches the wallpaper
 * manifest JSON into WallpaperStore, sends command 1001 to the ArtSource service and starts an
 * IconLoadTask. The static helpers read appContext, which onCreate sets first. They return that
 * context and an icon database handle, and they measure or delete the wallpaper and cache folders.
 */
package black.nougat.icons.ddt;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.support.v7.a.h;

import black.nougat.icons.ddt.core.icon.IconDatabaseHelper;
import black.nougat.icons.ddt.core.icon.IconLoadTask;
import black.nougat.icons.ddt.core.icon.IconManager;
import black.nougat.icons.ddt.core.wallpaper.WallpaperParser;
import black.nougat.icons.ddt.core.wallpaper.WallpaperStore;
import black.nougat.icons.ddt.fragment.adapters.WallpaperItem;
import black.nougat.icons.ddt.muzei.ArtSource;
import black.nougat.icons.ddt.util.ThemeUtils;

import com.a.a.b.a.d;
import com.a.a.b.a.g;
import com.a.a.b.a_2;
import com.a.a.b.c_2;
import com.a.a.b.d_2;
import com.a.a.b.e_2;
import com.a.a.c.DClosure;
import com.a.a.c.e;
import com.crashlytics.android.Crashlytics;
import com.loopj.android.http.f;
import com.loopj.android.http.j;
import com.loopj.android.http.k;

import cz.msebera.android.httpclient.client.c.i;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class ThemeApp extends Application {

    /**
     * Set on the first line of onCreate after super. Every static helper dereferences it, so they
     * can only be used after onCreate has run.
     */
    private static Context appContext;
    private final String tag = "ThemeApp";
    /**
     * Set once in onCreate. It becomes the disk-cache root of the image loader configuration.
     */
    private File cacheDirectory;

    /**
     * Fetched when the class loads. onCreate configures it only if imageLoader.b() returns false.
     */
    protected static d_2 imageLoader = d_2.a();

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this.getApplicationContext();
        // themetype 0 forces mode 1 and themetype 1 forces mode 2. Any other value defers to
        // ThemeUtils.getTheme, where 0 maps to 1, 1 maps to 2 and anything else to 0. For example,
        // themetype 2 with a saved theme of 1 calls setNightMode(2).
        boolean isLightTheme = getResources().getInteger(R.integer.themetype) == 0;
        boolean isDarkTheme = getResources().getInteger(R.integer.themetype) == 1;

        if(isLightTheme){
            setNightMode(1);
        } else if(isDarkTheme){
            setNightMode(2);
        } else {
            if(ThemeUtils.getTheme(this) == 0){
                setNightMode(1);
            } else if(ThemeUtils.getTheme(this) == 1){
                setNightMode(2);
            } else {
                setNightMode(0);
            }
        }

        // The catch blocks in clearWallpapers and clearCache report through
        // Crashlytics.logException.
        io.fabric.sdk.android.c.a(this, new Crashlytics());
        Context context = ThemeApp.appContext;
        boolean mWriteable = false;
        // Relative path main/theme/cache, built from three string resources and later resolved
        // under the external storage root.
        String subfolderPath = context.getResources().getString(R.string.main_external_storage_folder) + "/" +
                ThemeApp.appContext.getResources().getString(R.string.theme_external_storage_folder) + "/" +
                ThemeApp.appContext.getResources().getString(R.string.cache_external_storage_folder);
        File mFolder = null;

        String mState = Environment.getExternalStorageState();
        // The external folder is only considered when storage is mounted and e.a(context) also
        // returns true. Otherwise mFolder stays null and the internal cache is used.
        if (Environment.MEDIA_MOUNTED.equals(mState) && e.a(context)) {
            mWriteable = true;
            mFolder = new File(Environment.getExternalStorageDirectory(), subfolderPath);
        }

        // An existing folder counts as writeable, and a missing one as writeable only if mkdirs
        // succeeds.
        if (mFolder != null) {
            if (mFolder.exists()) {
                mWriteable = true;
            } else {
                //create the folder
                mWriteable = mFolder.mkdirs();
            }
        }

        //if we have a writeable folder, save data there, otherwise fall back to the internal cache
        cacheDirectory = (mWriteable) ? mFolder : context.getCacheDir();
        
        AppInitializer.init(this);
        // loadWallpapers reads appContext, so it must come after the assignment near the top of
        // onCreate.
        loadWallpapers();

        // Sends the Muzei HANDLE_COMMAND action with command id 1001 to ArtSource.
        Intent intent = new Intent(this, ArtSource.class);
        intent.setAction("com.google.android.apps.muzei.api.action.HANDLE_COMMAND");
        intent.putExtra("com.google.android.apps.muzei.api.extra.COMMAND_ID", 1001);
        startService(intent);

        if(!imageLoader.b()){
            // Display options: flags g, h and i, j set to d.a, and bitmaps decoded as ARGB_8888 (4
            // bytes per pixel). The same placeholder drawable goes into fields a, b and c.
            c_2.a configBuilder = new c_2.a();
            configBuilder.g = false;
            configBuilder.h = true;
            configBuilder.i = true;
            configBuilder.j = d.a;
            configBuilder.k.inPreferredConfig = Bitmap.Config.ARGB_8888;
            configBuilder.b = R.drawable.app_ic_wallpaper_placeholder;
            configBuilder.a = R.drawable.app_ic_wallpaper_placeholder;
            configBuilder.c = R.drawable.app_ic_wallpaper_placeholder;

            e_2.a builder = new e_2.a(context);
            // These overlap checks only log a warning through com.a.a.c.c.c. They never stop the
            // configuration.
            if(builder.c != null || builder.d != null) {
                com.a.a.c.c.c("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }

            // g_3 and h are both set to 3. Together with j they build both executors below.
            builder.g_3 = 3;
            if(builder.c != null || builder.d != null) {
                com.a.a.c.c.c("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }

            builder.h = 3;
            // Disk cache rooted at cacheDirectory, stored in builder.o. The name generator created
            // next goes into builder.p.
            com.a.a.a.a.a.b b = new com.a.a.a.a.a.b(cacheDirectory);
            if(builder.l > 0L || builder.m > 0) {
                com.a.a.c.c.c("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
            }

            if(builder.p != null) {
                com.a.a.c.c.c("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }
            builder.o = b;
            com.a.a.a.a.b.c a = new com.a.a.a.a.b.c();
            if(builder.o != null) {
                com.a.a.c.c.c("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }

            builder.p = a;
            if(builder.c != null || builder.d != null) {
                com.a.a.c.c.c("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }

            builder.j = g.a;
            builder.t = true;
            builder.s = configBuilder.a();
            // Each executor, c and d, is built from a_2.a(g_3, h, j) when unset. If one was
            // already set, flag e or f is raised instead.
            if(builder.c == null) {
                builder.c = a_2.a(builder.g_3, builder.h, builder.j);
            } else {
                builder.e = true;
            }

            if(builder.d == null) {
                builder.d = a_2.a(builder.g_3, builder.h, builder.j);
            } else {
                builder.f = true;
            }

            // builder.o was assigned the cacheDirectory cache above, so this default disk cache is
            // not built on this path.
            if(builder.o == null) {
                if(builder.p == null) {
                    builder.p = new com.a.a.a.a.b.b();
                }

                builder.o = a_2.a(builder.b, builder.p, builder.l, builder.m);
            }

            if(builder.n == null) {
                Context builderContext = builder.b;
                int memoryCacheSize = builder.k;
                if (memoryCacheSize == 0) {
                    // an eighth of the app's memory class, using the large heap class when the app requests it
                    ActivityManager activityManager = (ActivityManager) builderContext.getSystemService("activity");
                    int memoryClass = activityManager.getMemoryClass();
                    if (Build.VERSION.SDK_INT >= 11
                            && (builderContext.getApplicationInfo().flags & 0x100000) != 0) {
                        memoryClass = activityManager.getLargeMemoryClass();
                    }
                    // Integer math in bytes: a memoryClass of 128 gives 128 * 1048576 / 8 =
                    // 16777216 bytes. The product exceeds int range once memoryClass reaches 2048.
                    memoryCacheSize = memoryClass * 1048576 / 8;
                }
                builder.n = new com.a.a.a.b.a.b(memoryCacheSize);
            }

            // When builder.i is set, the memory cache is wrapped together with a DClosure.
            if(builder.i) {
                builder.n = new com.a.a.a.b.a.a(builder.n, new DClosure());
            }

            if(builder.q == null) {
                builder.q = new com.a.a.b.d.a(builder.b);
            }

            if(builder.r == null) {
                builder.r = new com.a.a.b.b.a(builder.t);
            }

            if(builder.s == null) {
                builder.s = new c_2.a().a();
            }

            // Defaults for q, r and s have been filled in, so the config is complete before it is
            // handed to imageLoader.a.
            e_2 config = new e_2(builder, (byte)0);
            imageLoader.a(config);
        }

        // The shared task gets its context before execute, and it is started with an empty
        // argument array.
        IconManager.loadTask = new IconLoadTask();
        IconManager.loadTask.context = ThemeApp.appContext;
        IconManager.loadTask.execute(new Void[0]);
    }

    /**
     * Forwards the mode unchanged to h.d. onCreate passes only 0, 1 or 2.
     */
    public static void setNightMode(int mode) {
        h.d(mode);
    }

    public static void loadWallpapers() {
        String url = appContext.getResources().getString(R.string.config_wallpaper_manifest_url_xxhdpi);

        com.loopj.android.http.a client = new com.loopj.android.http.a();
        // The status-code and failure callbacks are empty, so a failed fetch leaves WallpaperStore
        // as it was.
        k handler = new f() {
            @Override
            public void a(int statusCode) {

            }

            @Override
            public void a(Throwable e) {

            }

            @Override
            public void a(JSONObject response) {
                // Each parsed wallpaper becomes one WallpaperItem with its name and the url of its
                // first data entry. A wallpaper with an empty data list makes get(0) throw.
                WallpaperStore.wallpapers = WallpaperParser.parse(response);
                WallpaperStore.items = new ArrayList<>();
                for (int i = 0; i < WallpaperStore.wallpapers.size(); i++) {
                    WallpaperItem listAdapterItem = new WallpaperItem(WallpaperStore.wallpapers.get(i).name, WallpaperStore.wallpapers.get(i).data.get(0).url);
                    WallpaperStore.items.add(listAdapterItem);
                }
            }
        };
        cz.msebera.android.httpclient.impl.client.k httpClient = client.b;
        cz.msebera.android.httpclient.i.e httpContext = client.c_3;
        i request = new com.loopj.android.http.e(com.loopj.android.http.a.a(client.e_3, url));
        // Throws before anything is sent when handler.a() is true and handler.b() is false.
        if (handler.a() && !handler.b()) {
            throw new IllegalArgumentException("Synchronous ResponseHandler used in AsyncHttpClient. You should create your response handler in a looper thread or use SyncHttpClient instead.");
        }
        handler.a(request.e());
        handler.a(request.j());
        // The request, bound to the client's http client and context, is queued on client.d. The j
        // built next is not kept.
        com.loopj.android.http.b asyncRequest = new com.loopj.android.http.b(httpClient, httpContext, request, handler);
        client.d.submit(asyncRequest);
        new j(asyncRequest);
    }

    public static SQLiteDatabase getDatabase() {
        // Opens a readable database through the IconDatabaseHelper instance for appContext.
        return IconDatabaseHelper.getInstance(appContext).getReadableDatabase();
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Sums the lengths of the direct children of main/theme/wallpaper. A missing folder makes
     * listFiles return null, so the result is 0.
     */
    public static long getWallpaperSize() {
        File mFolder = new File(Environment.getExternalStorageDirectory().toString(),
                appContext.getResources().getString(R.string.main_external_storage_folder) + "/" +
                appContext.getResources().getString(R.string.theme_external_storage_folder) + "/" +
                appContext.getResources().getString(R.string.wallpaper_external_storage_folder));

        long size = 0;
        File[] files = mFolder.listFiles();

        if (files != null) {
            for (File file : files) {
                size += file.length();
            }
        }

        return size;
    }

    /**
     * Deletes the wallpaper folder itself as well as its contents. Any exception is logged rather
     * than thrown.
     */
    public static void clearWallpapers(){
        try {
            File mFolder = new File(Environment.getExternalStorageDirectory().toString(),
                    appContext.getResources().getString(R.string.main_external_storage_folder) + "/" +
                    appContext.getResources().getString(R.string.theme_external_storage_folder) + "/" +
                    appContext.getResources().getString(R.string.wallpaper_external_storage_folder));

            if (mFolder.isDirectory()) {
                deleteRecursive(mFolder);
            }
        } catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Deletes the internal cache directory and then the external main/theme/cache folder, each
     * including the folder itself.
     */
    public static void clearCache(Context context){
        try {
            File cacheFolder = context.getCacheDir();

            if (cacheFolder != null && cacheFolder.isDirectory()) {
                deleteRecursive(cacheFolder);
            }

            File mFolder = new File(Environment.getExternalStorageDirectory().toString(),
                    context.getResources().getString(R.string.main_external_storage_folder) + "/" +
                    context.getResources().getString(R.string.theme_external_storage_folder) + "/" +
                    context.getResources().getString(R.string.cache_external_storage_folder));

            if (mFolder.isDirectory()) {
                deleteRecursive(mFolder);
            }
        } catch (Exception e){
            Crashlytics.logException(e);
        }

        // Only when the loader reports b() true are d() and f() called on it. This runs even if a
        // deletion above threw.
        if (d_2.a().b()) {
            d_2.a().d();
            d_2.a().f();
        }
    }

    /**
     * Adds the top-level file lengths of the internal cache and the external cache folder. For
     * example, internal files of 10 and 20 bytes with no external folder give 30.
     */
    public static long getCacheSize(){
        long size = 0;

        File internalCacheFolder = appContext.getCacheDir();
        long folderSize1 = 0;

        // Unlike files2 below, files1 is iterated without a null check.
        File[] files1 = internalCacheFolder.listFiles();

        for (File file : files1) {
            folderSize1 += file.length();
        }
        size += folderSize1;

        File externalCacheFolder = new File(Environment.getExternalStorageDirectory().toString(),
                appContext.getResources().getString(R.string.main_external_storage_folder) + "/" +
                appContext.getResources().getString(R.string.theme_external_storage_folder) + "/" +
                appContext.getResources().getString(R.string.cache_external_storage_folder));
        long folderSize2 = 0;
        File[] files2 = externalCacheFolder.listFiles();

        if (files2 != null) {
            for (File file : files2) {
                folderSize2 += file.length();
            }
        }

        size += folderSize2;

        return size;
    }

    /**
     * Depth-first: each child is deleted before its parent. Recursion stops at the first child
     * that fails and returns false, leaving the remaining entries. Callers ignore the result.
     */
    private static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory())
            for (String child : fileOrDirectory.list())
                if(!deleteRecursive(new File(fileOrDirectory, child))){
                    return false;
                }


        return fileOrDirectory.delete();
    }
}
