// Stand-in for Universal Image Loader's UnlimitedDiskCache (shrunk name b): files in one folder.
package com.a.a.a.a.a;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class b implements a {
    private final File dir;

    public b(File dir) {
        this.dir = dir;
    }

    @Override
    public File a(String name) {
        File f = new File(dir, name);
        // Gives null for a missing file, while UnlimitedDiskCache gives the File back whether or
        // not it exists.
        return f.isFile() ? f : null;
    }

    @Override
    public synchronized File a(String name, InputStream in) throws IOException {
        dir.mkdirs();
        File f = new File(dir, name);
        OutputStream out = new FileOutputStream(f);
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        } finally {
            out.close();
        }
        return f;
    }

    @Override
    public synchronized void a() {
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) f.delete();
    }
}
