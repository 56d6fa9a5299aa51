// Stand-in for MaterialDrawer's SecondaryDrawerItem (shrunk name c.k): a drawer row with smaller text.
package com.mikepenz.materialdrawer.c;

public class k extends b {
    public k() {
        super(14f);
    }
}
