package black.nougat.icons.ddt.core.wallpaper;

import java.util.ArrayList;

/**
 * The loaded manifest's collections, and a list item (name, thumbnail) each; null until loaded.
 */
public class WallpaperStore {
    /**
     * Static, so the loaded data lasts for the process, across screen changes.
     */
    public static ArrayList<WallpaperItem> wallpapers;
    public static ArrayList<black.nougat.icons.ddt.fragment.adapters.WallpaperItem> items;
}
