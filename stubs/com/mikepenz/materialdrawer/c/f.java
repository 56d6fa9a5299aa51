// Stand-in for MaterialDrawer's DividerDrawerItem (shrunk name c.f): a thin line between drawer rows.
package com.mikepenz.materialdrawer.c;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.materialdrawer.c.a.a;

public class f implements a {
    @Override
    public long c() {
        return -1;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public View createView(Context context) {
        View line = new View(context);
        line.setBackgroundColor(0x33888888);
        line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
        return line;
    }
}
