package black.nougat.icons.ddt.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.licensing.LicensingService;

import java.security.SecureRandom;

/**
 * Asks the license server about this package, lets the policy decide, and reports the result on
 * the main thread. The server here sends no signed data for the key to verify.
 */
public class LicenseChecker {
    private final Context context;
    private final ServerPolicy policy;
    /**
     * Results are always delivered on the main thread, whatever thread calls checkAccess.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public LicenseChecker(Context context, ServerPolicy policy, String publicKey) {
        this.context = context;
        this.policy = policy;
    }

    public void checkAccess(final LicenseCallback callback) {
        // Runs synchronously on the caller's thread. Each call uses a fresh random nonce.
        final int answer = LicensingService.checkLicense(context.getPackageName(), new SecureRandom().nextInt());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // After destroy(), a result still queued is dropped and the callback is never
                // called.
                if (destroyed) {
                    return;
                }
                // Any answer other than LICENSED or NOT_LICENSED counts as RETRY, and RETRY denies
                // access.
                policy.processServerResponse(answer == LicensingService.LICENSED ? ServerPolicy.LICENSED
                        : answer == LicensingService.NOT_LICENSED ? ServerPolicy.NOT_LICENSED : ServerPolicy.RETRY);
                if (policy.allowAccess()) {
                    callback.onLicensed(policy.getLastResponse());
                } else {
                    callback.onDontAllow(policy.getLastResponse());
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
