// Stand-in for MaterialDrawer's BaseDrawerItem (shrunk name c.b): a row with a name, an icon tinted on request, an id.
package com.mikepenz.materialdrawer.c;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.mikepenz.materialdrawer.c.a.a;

public abstract class b implements a {
    private final float textSize;
    private int nameRes, iconRes, iconColorRes;
    private boolean tintIcon, selectable = true;
    private long id = -1;

    protected b(float textSize) {
        this.textSize = textSize;
    }

    public b b(int nameRes) { this.nameRes = nameRes; return this; }
    public b a(int iconRes) { this.iconRes = iconRes; return this; }
    public b c(int iconColorRes) { this.iconColorRes = iconColorRes; return this; }
    public b e_() { tintIcon = true; return this; }
    public b a(long id) { this.id = id; return this; }
    public b d(boolean selectable) { this.selectable = selectable; return this; }

    @Override
    public long c() { return id; }

    @Override
    public boolean isSelectable() { return selectable; }

    @Override
    public boolean isClickable() { return true; }

    @Override
    public View createView(Context context) {
        // Density is cut to a whole number here, so at density 2.625 a 48 dp row gets 96 pixels,
        // not the 126 MaterialDrawer's resource-based sizes give.
        int dp = (int) context.getResources().getDisplayMetrics().density;
        TextView row = new TextView(context);
        row.setText(nameRes);
        row.setTextSize(textSize);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinHeight(48 * dp);
        row.setPadding(16 * dp, 0, 16 * dp, 0);
        row.setCompoundDrawablePadding(32 * dp);
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        if (tintIcon && iconColorRes != 0) {
            row.setCompoundDrawableTintList(context.getColorStateList(iconColorRes));
        }
        return row;
    }
}
