// Stand-in for material-dialogs' MaterialDialog: a platform AlertDialog set up by its builder (shrunk name a), button callback b.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;

public class MaterialDialog extends AlertDialog {
    MaterialDialog(a builder) {
        super(builder.context, h.style(builder.theme));
        if (builder.title != null) setTitle(builder.title);
        if (builder.content != null) setMessage(builder.content);
        setCancelable(builder.cancelable);
        final b callback = builder.callback;
        if (builder.positiveRes != 0) {
            setButton(BUTTON_POSITIVE, getContext().getText(builder.positiveRes), (d, which) -> {
                if (callback != null) callback.a(this);
            });
        }
        if (builder.negativeRes != 0) {
            setButton(BUTTON_NEGATIVE, getContext().getText(builder.negativeRes), (d, which) -> {
                if (callback != null) callback.b(this);
            });
        }
    }

    /**
     * Only positive and negative callbacks exist here, while material-dialogs also has a neutral
     * button and an onNeutral callback.
     */
    public abstract static class b {
        public void a(MaterialDialog dialog) { } // positive button clicked
        public void b(MaterialDialog dialog) { } // negative button clicked
    }

    public static class a {
        final Context context;
        CharSequence title, content;
        int positiveRes, negativeRes, theme = h.a;
        boolean cancelable = true;
        b callback;

        public a(Context context) { this.context = context; }
        public a a(CharSequence title) { this.title = title; return this; }
        public a b(CharSequence content) { this.content = content; return this; }
        public a c(int positiveTextRes) { positiveRes = positiveTextRes; return this; }
        public a b(int negativeTextRes) { negativeRes = negativeTextRes; return this; }
        public a b() { cancelable = false; return this; }
        public a a(b callback) { this.callback = callback; return this; }
        public a e(int theme) { this.theme = theme; return this; }
        public MaterialDialog e() { return new MaterialDialog(this); }
    }
}
