package com.hx.hbb.phone.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Alert dialog with an optional title, a message and up to two buttons (negative on the left,
 * positive on the right). Setters return the dialog so calls can be chained, and can be called
 * while it shows (a forced update swaps the message of the open dialog).
 *
 * A button only calls its listener: the listener decides whether the dialog closes, which lets
 * a forced update keep its dialog open after "update now". A button set without a listener
 * closes the dialog.
 */
public class MaterialDialog {

    private final Dialog mDialog;
    private final TextView mTitleView;
    private final TextView mMessageView;
    private final TextView mNegativeButton;
    private final TextView mPositiveButton;
    private final View mButtonDivider;

    public MaterialDialog(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.hxbase_dialog_material, null);
        mTitleView = (TextView) contentView.findViewById(R.id.hxbase_md_title);
        mMessageView = (TextView) contentView.findViewById(R.id.hxbase_md_message);
        mNegativeButton = (TextView) contentView.findViewById(R.id.hxbase_md_negative);
        mPositiveButton = (TextView) contentView.findViewById(R.id.hxbase_md_positive);
        mButtonDivider = contentView.findViewById(R.id.hxbase_md_button_divider);

        mDialog = new Dialog(context);
        // Must come before setContentView.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(contentView);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (metrics.widthPixels * 0.8f);
            window.setAttributes(lp);
        }
    }

    public MaterialDialog setTitle(CharSequence title) {
        mTitleView.setText(title);
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MaterialDialog setTitle(int resId) {
        return setTitle(mDialog.getContext().getText(resId));
    }

    public MaterialDialog setMessage(CharSequence message) {
        mMessageView.setText(message);
        return this;
    }

    public MaterialDialog setMessage(int resId) {
        return setMessage(mDialog.getContext().getText(resId));
    }

    public MaterialDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        bindButton(mPositiveButton, text, listener);
        return this;
    }

    public MaterialDialog setPositiveButton(int resId, View.OnClickListener listener) {
        return setPositiveButton(mDialog.getContext().getText(resId), listener);
    }

    public MaterialDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        bindButton(mNegativeButton, text, listener);
        return this;
    }

    public MaterialDialog setNegativeButton(int resId, View.OnClickListener listener) {
        return setNegativeButton(mDialog.getContext().getText(resId), listener);
    }

    public MaterialDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** Whether the back key closes the dialog. */
    public MaterialDialog setCanCelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public MaterialDialog setKeyListener(DialogInterface.OnKeyListener listener) {
        mDialog.setOnKeyListener(listener);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        // Safe to call on a dialog that is not showing, as the callers' listeners often do.
        mDialog.dismiss();
    }

    private void bindButton(TextView button, CharSequence text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        boolean both = mNegativeButton.getVisibility() == View.VISIBLE
                && mPositiveButton.getVisibility() == View.VISIBLE;
        mButtonDivider.setVisibility(both ? View.VISIBLE : View.GONE);
    }
}
