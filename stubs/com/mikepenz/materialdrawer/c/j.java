// Stand-in for MaterialDrawer's ProfileDrawerItem (shrunk name c.j): a header profile whose name may be shown.
package com.mikepenz.materialdrawer.c;

public class j {
    private String name;
    private boolean nameShown;

    public j a(String name) { this.name = name; return this; }
    public j m() { nameShown = true; return this; }
    public String shownName() { return nameShown ? name : null; }
}
