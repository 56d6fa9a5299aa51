// Stand-in for the Play licensing server (Google's server is not rebuilt): it always answers NOT_LICENSED.
package com.android.vending.licensing;

import android.util.Log;

public final class LicensingService {
    public static final int LICENSED = 0x0;
    public static final int NOT_LICENSED = 0x1;

    public static int checkLicense(String packageName, int nonce) {
        Log.i("LicensingService", "license check for " + packageName + " (nonce " + nonce + "): not licensed");
        return NOT_LICENSED;
    }
}
