/*
 * Immutable name and url of one wallpaper. It is Serializable so that lists of it can travel in
 * fragment arguments.
 */
package black.nougat.icons.ddt.fragment.adapters;

import java.io.Serializable;

public class WallpaperItem implements Serializable {
    public final String name;
    public final String url;

    public WallpaperItem(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
