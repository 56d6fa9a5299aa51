// Stand-in for MaterialDrawer's Drawer (shrunk name c_2): a side panel over the content frame with a header and item rows.
package com.mikepenz.materialdrawer;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.LinkedHashMap;

public class c_2 {
    public interface a {
        boolean a(View view, com.mikepenz.materialdrawer.c.a.a drawerItem);
    }

    public interface b {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerSlide(View drawerView, float slideOffset);
    }

    public interface c {
    }

    private final d_2 options;
    private final ScrollView panel;
    private final LinkedHashMap<View, com.mikepenz.materialdrawer.c.a.a> rows = new LinkedHashMap<>();
    private long selectedId = -1;

    c_2(d_2 options) {
        this.options = options;
        float dp = options.activity.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(options.activity);
        list.setOrientation(LinearLayout.VERTICAL);
        if (options.header != null) {
            list.addView(options.header.view);
            if (!options.header.options().noDivider) {
                list.addView(new com.mikepenz.materialdrawer.c.f().createView(options.activity));
            }
        }
        long saved = options.savedState == null ? -1 : options.savedState.getLong("drawer_selected", -1);
        for (final com.mikepenz.materialdrawer.c.a.a item : options.items) {
            final View row = item.createView(options.activity);
            list.addView(row);
            if (item.isClickable()) {
                rows.put(row, item);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.isSelectable()) select(item.c());
                        boolean consumed = c_2.this.options.clickListener != null && c_2.this.options.clickListener.a(row, item);
                        if (!consumed && c_2.this.options.closeOnClick) c();
                    }
                });
                if (saved == -1 && options.selectFirst && item.isSelectable()) saved = item.c();
            }
        }
        panel = new ScrollView(options.activity);
        panel.addView(list);
        panel.setBackgroundColor(options.activity.obtainStyledAttributes(new int[]{android.R.attr.colorBackground}).getColor(0, 0));
        panel.setElevation(16 * dp);
        panel.setVisibility(View.GONE);
        ((ViewGroup) options.activity.findViewById(android.R.id.content)).addView(panel,
                new FrameLayout.LayoutParams((int) (280 * dp), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        select(saved);
        if (options.toolbar != null && options.toolbarToggle) {
            // A fixed system icon stands in for the animated hamburger toggle that MaterialDrawer
            // sets up through ActionBarDrawerToggle.
            options.toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
            options.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    b();
                }
            });
        }
    }

    private void select(long id) {
        selectedId = id;
        for (View row : rows.keySet()) {
            row.setBackgroundColor(rows.get(row).c() == id ? 0x22808080 : 0);
        }
    }

    /**
     * Opening here just makes the panel visible at once; unlike MaterialDrawer's
     * DrawerLayout-based drawer, there is no slide animation or edge swipe, and onDrawerSlide is
     * never called.
     */
    public void b() {
        panel.setVisibility(View.VISIBLE);
        if (options.drawerListener != null) options.drawerListener.onDrawerOpened(panel);
    }

    public void c() {
        panel.setVisibility(View.GONE);
        if (options.drawerListener != null) options.drawerListener.onDrawerClosed(panel);
    }

    public boolean d() {
        return panel.getVisibility() == View.VISIBLE;
    }

    public void a(long id, boolean fire) {
        for (View row : rows.keySet()) {
            if (rows.get(row).c() == id) {
                if (fire) row.performClick();
                else if (rows.get(row).isSelectable()) select(id);
            }
        }
    }

    public Bundle a(Bundle outState) {
        outState.putLong("drawer_selected", selectedId);
        if (options.header != null) options.header.save(outState);
        return outState;
    }
}
