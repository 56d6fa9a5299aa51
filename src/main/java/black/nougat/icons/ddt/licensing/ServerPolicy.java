/*
 * Keeps the last license server response in memory and also writes it to a private preferences
 * file, encrypted with DeviceSalt under the lastResponse key. Access is allowed only when the last
 * response is LICENSED. It starts as RETRY, so nothing is allowed until a response has been
 * processed.
 */
package black.nougat.icons.ddt.licensing;

import android.content.Context;
import android.content.SharedPreferences;

public class ServerPolicy {
    public static final int LICENSED = 0x0100;
    public static final int NOT_LICENSED = 0x0231;
    public static final int RETRY = 0x0123;
    private static final String KEY_LAST_RESPONSE = "lastResponse";

    private final SharedPreferences preferences;
    private final DeviceSalt salt;
    private int lastResponse = RETRY;

    public ServerPolicy(Context context, DeviceSalt salt) {
        this.preferences = context.getSharedPreferences("black.nougat.icons.ddt.licensing.ServerPolicy", Context.MODE_PRIVATE);
        this.salt = salt;
    }

    public void processServerResponse(int response) {
        lastResponse = response;
        preferences.edit().putString(KEY_LAST_RESPONSE, salt.obfuscate(Integer.toString(response), KEY_LAST_RESPONSE)).apply();
    }

    public boolean allowAccess() {
        return lastResponse == LICENSED;
    }

    public int getLastResponse() {
        return lastResponse;
    }
}
