// Stand-in for the support library's AppCompatActivity (shrunk name f): a platform Activity that uses a Toolbar as its action bar and applies the default night mode.
package android.support.v7.a;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

public class f extends Activity {
    private h delegate;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        int night = h.nightBits();
        if (night != 0) {
            Configuration override = new Configuration();
            override.uiMode = night;
            applyOverrideConfiguration(override);
        }
    }

    public void a(android.support.v7.widget.Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public h d() {
        if (delegate == null) delegate = new h(this);
        return delegate;
    }
}
