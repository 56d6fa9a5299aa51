// Stand-in for MaterialDrawer's AccountHeaderBuilder (shrunk name b_2): profiles and style of the drawer header.
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.os.Bundle;

import com.mikepenz.materialdrawer.c.j;

public class b_2 {
    Activity activity;
    boolean compact, bold, centered, noDivider, translucent;
    Bundle savedState;
    j[] profiles = new j[0];

    public b_2 a(Activity activity) { this.activity = activity; return this; }
    public b_2 a() { compact = true; return this; }
    public b_2 b() { bold = true; return this; }
    public b_2 c() { centered = true; return this; }
    public b_2 d() { noDivider = true; return this; }
    public b_2 e() { translucent = true; return this; }
    public b_2 a(Bundle savedState) { this.savedState = savedState; return this; }
    public b_2 a(j... profiles) { this.profiles = profiles; return this; }
    public a_2 f() { return new a_2(this); }
}
