// Stand-in for material-dialogs' Theme enum (shrunk name h): light/dark as int codes for the dialog builder.
package com.afollestad.materialdialogs;

public final class h {
    public static final int a = 0;
    public static final int b = 1;

    private h() {
    }

    static int style(int theme) {
        return theme == b ? android.R.style.Theme_Material_Dialog_Alert : android.R.style.Theme_Material_Light_Dialog_Alert;
    }
}
