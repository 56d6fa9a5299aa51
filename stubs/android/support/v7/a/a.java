// Stand-in for the support library's ActionBar (shrunk name a): a thin wrapper over the platform ActionBar.
package android.support.v7.a;

import android.app.ActionBar;

public class a {
    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    public void a(CharSequence title) { bar.setTitle(title); }
    public CharSequence a() { return bar.getTitle(); }
    public void a(boolean showUp) { bar.setDisplayHomeAsUpEnabled(showUp); }
    public void e() { bar.show(); }
}
