/*
 * Shows a non-cancelable rename dialog pre-filled with the given name and hands the chosen name to
 * the subclass's onRename. The confirm button goes through DialogClickHandler kind 0, which trims
 * long names and appends a timestamp. The onClick here instead passes the raw text on a positive
 * button, after hiding the soft keyboard.
 */
package app.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.IBinder;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jalvotia.hdvideoplayer.R;

import app.listeners2.MainMenuClickListener;

public abstract class RenameDialog implements DialogInterface.OnClickListener
        , DialogInterface.OnDismissListener {

    public abstract void onRename(String fileName);

    public Context context;
    public Dialog dialog;
    public EditText input;


    public RenameDialog(Context context, String fileName) {
        this.context = context;
        dialog = new Dialog(context);
        // Back presses and outside touches do not close the dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_rename_dialog);
        input = dialog.findViewById(R.id.etDialogName);
        input.setText(fileName);
        dialog.findViewById(R.id.tvCancel).setOnClickListener(new MainMenuClickListener(this,2));
        dialog.findViewById(R.id.tvConfirm).setOnClickListener(new DialogClickHandler(this,0));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // context must be an Activity here, or the cast throws ClassCastException.
        Activity activity = (Activity) context;
        IBinder windowToken = input.getWindowToken();
        // hide the soft keyboard
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If either the service or the window token is null, the keyboard step is skipped, but the
        // rename still proceeds.
        if (inputMethodManager != null && windowToken != null) {
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        }
        // Any other button only hides the keyboard and does not rename.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            String typedName = input.getText().toString();
            onRename(typedName);
        }
    }


}
