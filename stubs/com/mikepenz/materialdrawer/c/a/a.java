// Stand-in for MaterialDrawer's IDrawerItem (shrunk name c.a.a): one drawer row; c() is its identifier.
package com.mikepenz.materialdrawer.c.a;

import android.content.Context;
import android.view.View;

public interface a {
    long c();

    boolean isSelectable();

    boolean isClickable();

    View createView(Context context);
}
