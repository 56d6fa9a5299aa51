/*
 * One wallpaper collection: its name and its images as list-adapter items, as WallpaperParser
 * fills them.
 */
package black.nougat.icons.ddt.core.wallpaper;

import java.io.Serializable;
import java.util.ArrayList;

public class WallpaperItem implements Serializable {
    public String name;
    public final ArrayList<black.nougat.icons.ddt.fragment.adapters.WallpaperItem> data = new ArrayList<>();
}
