// Stand-in for Universal Image Loader's DiskCache interface (shrunk name a): files kept under a name.
package com.a.a.a.a.a;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface a {
    File a(String name);

    File a(String name, InputStream in) throws IOException;

    void a();
}
