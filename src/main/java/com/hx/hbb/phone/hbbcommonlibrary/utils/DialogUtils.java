package com.hx.hbb.phone.hbbcommonlibrary.utils;

import android.content.Context;
import android.view.View;

import com.hx.hbb.phone.R;
import com.hx.hbb.phone.widget.MaterialDialog;

/**
 * Ready-made one-button dialogs. The context must be an Activity.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /** Tells the user that there is no network; the button closes the dialog. */
    public static void showNoNetworkDialog(Context context) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setTitle(R.string.error_no_net_dialog_title)
                .setMessage(R.string.error_no_net_dialog_msg)
                .setPositiveButton(R.string.action_no_net_dialog_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /** Shows a message with an OK button that closes the dialog. */
    public static void showMessageDialog(Context context, String message) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setMessage(message)
                .setPositiveButton(R.string.hxbase_action_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }
}
