// Stand-in for the Muzei host API's MuzeiArtSource (the Muzei app is not rebuilt): a service taking Muzei
// commands and keeping the published artwork.
package com.google.android.apps.muzei.api;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.IBinder;

public abstract class MuzeiArtSource extends Service {
    public static final String ACTION_HANDLE_COMMAND = "com.google.android.apps.muzei.api.action.HANDLE_COMMAND";
    public static final String EXTRA_COMMAND_ID = "com.google.android.apps.muzei.api.extra.COMMAND_ID";
    public static final int BUILTIN_COMMAND_ID_NEXT_ARTWORK = 1001;
    public static final int UPDATE_REASON_USER_NEXT = 2;
    private final String name;

    public MuzeiArtSource(String name) {
        this.name = name;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Other actions and command ids are ignored, while MuzeiArtSource also handles
        // subscriptions and custom commands.
        if (intent != null && ACTION_HANDLE_COMMAND.equals(intent.getAction())) {
            if (intent.getIntExtra(EXTRA_COMMAND_ID, 0) == BUILTIN_COMMAND_ID_NEXT_ARTWORK) {
                // onUpdate runs here on the main thread, while MuzeiArtSource, an IntentService,
                // calls it on a worker thread.
                onUpdate(UPDATE_REASON_USER_NEXT);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected abstract void onUpdate(int reason);

    private SharedPreferences prefs() {
        return getSharedPreferences("muzeiartsource_" + name, MODE_PRIVATE);
    }

    protected final void publishArtwork(Artwork artwork) {
        prefs().edit().putString("title", artwork.getTitle()).putString("uri", artwork.getImageUri().toString()).apply();
    }

    protected final Artwork getCurrentArtwork() {
        String uri = prefs().getString("uri", null);
        return uri == null ? null : new Artwork(prefs().getString("title", null), Uri.parse(uri));
    }
}
