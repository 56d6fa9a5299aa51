package black.nougat.icons.ddt.core.wallpaper;

/**
 * Static, so the flag stays set across screens until it is cleared.
 */
public class WallpaperFlags {
    /** True while the wallpaper list was opened by SET_WALLPAPER: a tap applies and finishes. */
    public static boolean autoApply;
}
