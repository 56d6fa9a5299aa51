// Stand-in for Universal Image Loader's FileNameGenerator interface (shrunk name a): uri -> cache file name.
package com.a.a.a.a.b;

public interface a {
    String a(String uri);
}
