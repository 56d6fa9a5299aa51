// Stand-in for MaterialDrawer's AccountHeader (shrunk name a_2): the drawer's header showing the active profile's name.
package com.mikepenz.materialdrawer;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * This stub shows just the active profile's name as plain text; MaterialDrawer's AccountHeader
 * also shows profile images and lets users switch profiles.
 */
public class a_2 {
    final TextView view;
    private final b_2 options;
    private int active;

    a_2(final b_2 options) {
        this.options = options;
        float dp = options.activity.getResources().getDisplayMetrics().density;
        view = new TextView(options.activity);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(options.translucent ? 0x99263238 : 0xFF263238);
        view.setTextSize(18f);
        view.setTypeface(null, options.bold ? Typeface.BOLD : Typeface.NORMAL);
        view.setGravity(Gravity.BOTTOM | (options.centered ? Gravity.CENTER_HORIZONTAL : Gravity.START));
        view.setPadding((int) (16 * dp), 0, (int) (16 * dp), (int) (16 * dp));
        view.setMinHeight((int) ((options.compact ? 72 : 148) * dp));
        if (options.savedState != null) {
            active = options.savedState.getInt("header_profile", 0) % Math.max(1, options.profiles.length);
        }
        view.setText(options.profiles.length == 0 ? null : options.profiles[active].shownName());
    }

    b_2 options() {
        return options;
    }

    void save(Bundle out) {
        out.putInt("header_profile", active);
    }
}
