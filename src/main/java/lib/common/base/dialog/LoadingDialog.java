/*
 * Shows a ProgressDialog whose text is whatever setMessage stored before the dialog is built;
 * onCreateDialog reads the field once, so a later setMessage does not change a dialog already
 * shown.
 */
package lib.common.base.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * A progress dialog with a message.
 */
public class LoadingDialog extends DialogFragment {

    private String message;

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(message);
        return dialog;
    }
}
