// Stand-in for MaterialDrawer's DrawerBuilder (shrunk name d_2): collects the drawer's parts; h() builds it.
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toolbar;

import com.mikepenz.materialdrawer.c.a.a;

public class d_2 {
    Activity activity;
    Toolbar toolbar;
    boolean toolbarToggle, closeOnClick, selectFirst;
    a_2 header;
    a[] items = new a[0];
    c_2.b drawerListener;
    c_2.a clickListener;
    Bundle savedState;

    public d_2 a(Activity activity) { this.activity = activity; return this; }
    public d_2 a(android.support.v7.widget.Toolbar toolbar) { this.toolbar = toolbar; return this; }
    public d_2 a() { toolbarToggle = true; return this; }
    public d_2 b() { closeOnClick = true; return this; }
    public d_2 a(a_2 header) { this.header = header; return this; }
    public d_2 a(a... items) { this.items = items; return this; }
    public d_2 a(c_2.b listener) { drawerListener = listener; return this; }
    public d_2 a(c_2.a listener) { clickListener = listener; return this; }
    public d_2 a(Bundle savedState) { this.savedState = savedState; return this; }
    public d_2 g() { selectFirst = true; return this; }
    public c_2 h() { return new c_2(this); }
}
