// Stand-in for SystemBarTint's SystemBarTintManager (shrunk name a), used on API 19 and below only: tint views
// behind the translucent status bar (d, shown when a_4) and navigation bar (e, shown when b; c: tint enabled).
package com.b.a;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class a {
    public boolean a_4, b, c;
    public View d, e;

    public a(Activity activity) {
        int flags = activity.getWindow().getAttributes().flags;
        a_4 = (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        b = (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0;
        d = new View(activity);
        e = new View(activity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(d, -1, 72);
    }

    public void a() {
        d.setVisibility(a_4 ? View.VISIBLE : View.GONE);
    }

    public void b() {
        c = true;
        e.setVisibility(b ? View.VISIBLE : View.GONE);
    }
}
