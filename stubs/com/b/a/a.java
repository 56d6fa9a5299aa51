// Stand-in for SystemBarTint's SystemBarTintManager (shrunk name a): tint views behind translucent system bars
// (the app uses it on API 19 and below only).
package com.b.a;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class a {
    public boolean a_4, b, c;
    public View d, e;

    public a(Activity activity) {
        int flags = activity.getWindow().getAttributes().flags;
        a_4 = (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        b = (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0;
        d = bar(activity, Gravity.TOP);
        e = bar(activity, Gravity.BOTTOM);
    }

    private static View bar(Activity activity, int gravity) {
        View v = new View(activity);
        v.setVisibility(View.GONE);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(v, new FrameLayout.LayoutParams(-1, 72, gravity));
        return v;
    }

    public void a() {
        if (a_4) d.setVisibility(View.VISIBLE);
    }

    public void b() {
        c = true;
        if (b) e.setVisibility(View.VISIBLE);
    }
}
