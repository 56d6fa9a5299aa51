package bridge;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import java.io.File;

public final class SystemBridge {
    private SystemBridge() {
    }

    public static ApplicationInfo getApplicationInfo(Context c) {
        return c.getApplicationInfo();
    }

    public static long fileLength(File f) {
        return f.length();
    }
}
