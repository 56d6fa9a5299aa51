/*
 * Turns a parsed manifest object into WallpaperItem collections, one per array entry, each holding
 * adapter items built from an image's name and url.
 */
package black.nougat.icons.ddt.core.wallpaper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the wallpaper manifest:
 * {"wallpapers": [{"name": "...", "images": [{"name": "...", "url": "..."}]}]}
 */
public class WallpaperParser {
    /**
     * Missing "wallpapers" or "images" arrays give empty lists, not errors, and missing strings
     * become "" through optString. A manifest with two collections of three and zero images yields
     * two items, the second with empty data.
     */
    public static ArrayList<WallpaperItem> parse(JSONObject manifest) {
        ArrayList<WallpaperItem> result = new ArrayList<>();
        JSONArray collections = manifest.optJSONArray("wallpapers");
        for (int i = 0; collections != null && i < collections.length(); i++) {
            JSONObject collection = collections.optJSONObject(i);
            WallpaperItem item = new WallpaperItem();
            item.name = collection.optString("name");
            JSONArray images = collection.optJSONArray("images");
            for (int j = 0; images != null && j < images.length(); j++) {
                JSONObject image = images.optJSONObject(j);
                item.data.add(new black.nougat.icons.ddt.fragment.adapters.WallpaperItem(
                        image.optString("name"), image.optString("url")));
            }
            result.add(item);
        }
        return result;
    }
}
