package black.nougat.icons.ddt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import black.nougat.icons.ddt.util.BillingPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LicenseTest extends AppTest {

    private static LicenseActivity gate(Intent intent) {
        return Robolectric.buildActivity(LicenseActivity.class, intent).setup().get();
    }

    @Test
    public void freshStartIsRefusedAndSkipClosesTheApp() {
        MainActivity main = main(Intent.ACTION_MAIN);
        LicenseActivity gate = gate(started());
        idle(3000);
        assertEquals(gate.getString(R.string.unlicensed_dialog_body), gate.contentView.getText().toString());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences(
                "black.nougat.icons.ddt.licensing.ServerPolicy", 0).getString("lastResponse", "561").contains("561"));
        tap(gate, "Skip");
        idle(3000);
        assertTrue(main.isFinishing());
        assertTrue(gate.isFinishing());
        assertFalse(BillingPrefs.isLicensed(gate));
    }

    @Test
    public void buyOpensTheStoreAndRetryChecksAgain() {
        main(Intent.ACTION_MAIN);
        LicenseActivity gate = gate(started());
        idle(3000);
        gate.onDontAllow(291);
        idle(3000);
        assertEquals(gate.getString(R.string.unlicensed_dialog_retry_body), gate.contentView.getText().toString());
        tap(gate, "Retry");
        idle(3000);
        assertEquals("Buy", gate.connectButton.getText().toString());
        tap(gate, "Buy");
        idle(3000);
        assertEquals("http://market.android.com/details?id=black.nougat.icons.ddt", started().getDataString());
    }

    @Test
    public void cachedLicenseSkipsTheGateAndOnLicensedCachesIt() {
        BillingPrefs.setLicensed(RuntimeEnvironment.getApplication(), true);
        main(Intent.ACTION_MAIN);
        assertNull(started());
        LicenseActivity splash = gate(new Intent());
        assertFalse(splash.isFinishing());
        idle(3000);
        assertTrue(splash.isFinishing());

        BillingPrefs.setLicensed(splash, false);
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
        controller.destroy();
        idle(3000);
        assertEquals("", controller.get().contentView.getText().toString());
    }
}
