/*
 * Supplies random wallpapers to Muzei. Each update pools every image from every WallpaperStore
 * collection and publishes one of them, and nothing is published when the store is null or holds
 * no images.
 */
package black.nougat.icons.ddt.muzei;

import android.net.Uri;

import black.nougat.icons.ddt.core.wallpaper.WallpaperStore;
import black.nougat.icons.ddt.fragment.adapters.WallpaperItem;

import com.google.android.apps.muzei.api.Artwork;
import com.google.android.apps.muzei.api.MuzeiArtSource;

import java.util.ArrayList;
import java.util.Random;

public class ArtSource extends MuzeiArtSource {

    public ArtSource() {
        super("ArtSource");
    }

    @Override
    protected void onUpdate(int reason) {
        ArrayList<WallpaperItem> images = new ArrayList<>();
        if (WallpaperStore.wallpapers != null) {
            for (black.nougat.icons.ddt.core.wallpaper.WallpaperItem collection : WallpaperStore.wallpapers) {
                images.addAll(collection.data);
            }
        }
        if (images.isEmpty()) {
            return;
        }
        Artwork current = getCurrentArtwork();
        WallpaperItem image;
        // Draws again while the pick matches the current artwork's url, so with two or more images
        // the same one is not shown twice in a row. With a single image, that image is published
        // again.
        do {
            image = images.get(new Random().nextInt(images.size()));
        } while (images.size() > 1 && current != null && image.url.equals(current.getImageUri().toString()));
        publishArtwork(new Artwork(image.name, Uri.parse(image.url)));
    }
}
