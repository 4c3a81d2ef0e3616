package com.telvavex.hbb.android.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvavex.hbb.android.common.R;

/**
 * The "please wait" dialog shown while a request runs: a spinner and a message on a dark rounded
 * panel.
 * show and dismiss may be called at any time: show does nothing for a screen that is finishing or
 * gone, dismiss does nothing when the dialog is not showing or its screen is destroyed, so a late
 * callback cannot crash the app.
 */
public class LoadingDialog extends Dialog {

    private final TextView mMessageView;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = createContent(context);
        mMessageView = (TextView) content.getChildAt(1);
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }

    private static LinearLayout createContent(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(20 * density);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, R.color.common_dialog_bg));
        background.setCornerRadius(8 * density);
        panel.setBackgroundDrawable(background);

        panel.addView(new ProgressBar(context));
        TextView message = new TextView(context);
        message.setText(R.string.common_loading_dialog);
        message.setTextColor(Color.WHITE);
        message.setPadding(0, Math.round(10 * density), 0, 0);
        panel.addView(message);
        return panel;
    }

    /**
     * Shows the dialog with message under the spinner; an empty message shows the spinner alone.
     */
    public void show(String message) {
        mMessageView.setText(message);
        mMessageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        show();
    }

    public void show(@StringRes int messageRes) {
        show(getContext().getString(messageRes));
    }

    /**
     * Shows the dialog with the message it had last ("please wait" at first).
     */
    @Override
    public void show() {
        if (isHostGone() || isShowing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        Activity activity = findActivity(getContext());
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && activity.isDestroyed()) {
            // The window went with its screen; dismissing now would throw.
            return;
        }
        super.dismiss();
    }

    private boolean isHostGone() {
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing()) {
            return true;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
