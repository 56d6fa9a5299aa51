package black.nougat.icons.ddt.core.wallpaper;

import java.util.ArrayList;

/**
 * The wallpaper collections of the loaded manifest, and one list item (name and thumbnail) each.
 * Both stay null until the manifest has been loaded.
 */
public class WallpaperStore {
    public static ArrayList<WallpaperItem> wallpapers;
    public static ArrayList<black.nougat.icons.ddt.fragment.adapters.WallpaperItem> items;
}
