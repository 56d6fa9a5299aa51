package black.nougat.icons.ddt.licensing;

/**
 * Receives the result of LicenseChecker.checkAccess. Reasons are ServerPolicy's codes; RETRY (291)
 * means the check may be run again.
 */
public interface LicenseCallback {
    void onLicensed(int reason);

    void onDontAllow(int reason);

    void onApplicationError(int errorCode);
}
