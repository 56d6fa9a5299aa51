/*
 * Previews one icon in a dialog titled with its name, with an OK button that only closes it.
 */
package black.nougat.icons.ddt.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.ImageView;

import black.nougat.icons.ddt.R;

public class IconSuggestionDialog extends DialogFragment {

    /**
     * The values go into fragment arguments, not fields, so they survive the fragment being
     * recreated; onCreateDialog reads them back from there.
     */
    public static IconSuggestionDialog newInstance(boolean dark, String name, int resId) {
        IconSuggestionDialog dialog = new IconSuggestionDialog();
        Bundle args = new Bundle();
        args.putBoolean("dark", dark);
        args.putString("name", name);
        args.putInt("resId", resId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ImageView icon = new ImageView(getActivity());
        icon.setImageResource(getArguments().getInt("resId"));
        // dark picks the device default dark theme, otherwise the light one.
        return new AlertDialog.Builder(getActivity(), getArguments().getBoolean("dark")
                ? AlertDialog.THEME_DEVICE_DEFAULT_DARK : AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle(getArguments().getString("name"))
                .setView(icon)
                .setPositiveButton(R.string.okay, null)
                .create();
    }
}
