package black.nougat.icons.ddt.core.icon;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The pack's icons, as drawable resource ids by category in the order of res/xml/drawable.xml.
 */
public class IconManager {
    public static IconLoadTask loadTask;
    /**
     * Stays empty until an IconLoadTask finishes; it is then replaced whole, not edited.
     */
    public static LinkedHashMap<String, ArrayList<Integer>> icons = new LinkedHashMap<>();
}
