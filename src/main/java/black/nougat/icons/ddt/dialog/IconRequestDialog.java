/*
 * A message-only dialog with no buttons that shows request_building; the built dialog is also kept
 * in the public dialog field.
 */
package black.nougat.icons.ddt.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import black.nougat.icons.ddt.R;

public class IconRequestDialog extends DialogFragment {
    public Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new AlertDialog.Builder(getActivity()).setMessage(R.string.request_building).create();
        return dialog;
    }
}
