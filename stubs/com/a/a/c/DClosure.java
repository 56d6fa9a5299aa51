// Stand-in for Universal Image Loader's memory-cache key comparator (shrunk name DClosure): ignores the "_WxH" suffix.
package com.a.a.c;

import java.util.Comparator;

public class DClosure implements Comparator<String> {
    @Override
    public int compare(String x, String y) {
        return strip(x).compareTo(strip(y));
    }

    private static String strip(String key) {
        return key.replaceFirst("_\\d+x\\d+$", "");
    }
}
