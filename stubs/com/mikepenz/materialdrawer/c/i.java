// Stand-in for MaterialDrawer's PrimaryDrawerItem (shrunk name c.i): a main drawer row.
package com.mikepenz.materialdrawer.c;

public class i extends b {
    public i() {
        super(16f);
    }
}
