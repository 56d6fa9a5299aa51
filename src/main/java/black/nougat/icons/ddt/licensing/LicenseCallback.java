/*
 * Receives the outcome of a license check: allowed, refused, or an application error code.
 */
package black.nougat.icons.ddt.licensing;

public interface LicenseCallback {
    void onLicensed(int reason);

    void onDontAllow(int reason);

    void onApplicationError(int errorCode);
}
