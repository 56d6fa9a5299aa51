package black.nougat.icons.ddt.core.icon;

/**
 * Static flags, shared process-wide by the icon screens.
 */
public class IconFlags {
    /** True while a launcher asked for an icon: a picked icon is returned to it. */
    public static boolean pickerMode;
    /** True while IconLoadTask runs. */
    public static boolean iconsLoading;
}
