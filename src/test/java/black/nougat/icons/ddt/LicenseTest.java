/*
 * Covers the license gate that MainActivity starts. A fresh install is refused and Skip closes the
 * app, while Retry and Buy do what their buttons say. A cached license bypasses the gate,
 * onLicensed caches the license and reopens the main screen, and destroying the gate keeps a
 * pending check from showing its result.
 */
package black.nougat.icons.ddt;

import static org.junit.Assert.*;
import android.content.Intent;
import black.nougat.icons.ddt.util.BillingPrefs;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LicenseTest extends AppTest {

    private static LicenseActivity gate(Intent intent) {
        return Robolectric.buildActivity(LicenseActivity.class, intent).setup().get();
    }

    /** The result is shown from another thread: waits until the body says it. */
    private static void shows(LicenseActivity gate, int body) throws Exception {
        // Asserting again after the wait turns a timeout into a readable mismatch of the two
        // texts.
        await(() -> gate.getString(body).contentEquals(gate.contentView.getText()));
        assertEquals(gate.getString(body), gate.contentView.getText().toString());
    }

    @Test
    public void freshStartIsRefusedAndSkipClosesTheApp() throws Exception {
        MainActivity main = main(Intent.ACTION_MAIN);
        LicenseActivity gate = gate(started());
        shows(gate, R.string.unlicensed_dialog_body);
        // ServerPolicy writes the response encrypted and Base64 encoded, so the stored value must
        // not contain the plain number.
        assertFalse(app().getSharedPreferences(
                "black.nougat.icons.ddt.licensing.ServerPolicy", 0).getString("lastResponse", "561").contains("561"));
        tap(gate, "Skip");
        idle(3000);
        // Skip must finish both the gate and the MainActivity behind it, and it leaves the
        // licensed flag unset.
        assertTrue(main.isFinishing());
        assertTrue(gate.isFinishing());
        assertFalse(BillingPrefs.isLicensed(gate));
    }

    @Test
    public void buyOpensTheStoreAndRetryChecksAgain() throws Exception {
        main(Intent.ACTION_MAIN);
        LicenseActivity gate = gate(started());
        shows(gate, R.string.unlicensed_dialog_body);
        // Calling onDontAllow directly stands for a refusal whose reason leads to the retry text.
        gate.onDontAllow(291);
        shows(gate, R.string.unlicensed_dialog_retry_body);
        // Retry runs the check again, which is refused again and brings back the unlicensed body
        // with a Buy button.
        tap(gate, "Retry");
        shows(gate, R.string.unlicensed_dialog_body);
        assertEquals("Buy", gate.connectButton.getText().toString());
        tap(gate, "Buy");
        idle(3000);
        // Buy opens the market details page for this package.
        assertEquals("http://market.android.com/details?id=black.nougat.icons.ddt", started().getDataString());
    }

    @Test
    public void cachedLicenseSkipsTheGateAndOnLicensedCachesIt() {
        BillingPrefs.setLicensed(app(), true);
        main(Intent.ACTION_MAIN);
        // With the licensed flag cached, MainActivity starts no gate at all.
        assertNull(started());
        LicenseActivity splash = gate(new Intent());
        assertFalse(splash.isFinishing());
        // A gate opened anyway still finishes, but only after some looper time.
        idle(3000);
        assertTrue(splash.isFinishing());

        BillingPrefs.setLicensed(splash, false);
        // onLicensed caches the flag and starts the main screen again with LICENSED set to 1,
        // which makes it show the licensed toast.
        gate(new Intent()).onLicensed(256);
        assertTrue(BillingPrefs.isLicensed(splash));
        Intent reopen = started();
        assertEquals(1, reopen.getIntExtra("LICENSED", 0));
        Robolectric.buildActivity(MainActivity.class, reopen).setup();
        assertEquals(splash.getString(R.string.licensed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void destroyStopsThePendingCheck() {
        ActivityController<LicenseActivity> controller = Robolectric.buildActivity(LicenseActivity.class).create();
        // Destroying right after create must leave the body empty, so no result from the pending
        // check reaches the destroyed gate.
        controller.destroy();
        idle(3000);
        assertEquals("", controller.get().contentView.getText().toString());
    }
}
