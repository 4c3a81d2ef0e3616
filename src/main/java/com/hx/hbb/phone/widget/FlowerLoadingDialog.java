/*
 * Wraps a title-less Dialog holding a loading view and a tip text, both inflated from one layout.
 * The constructor builds the dialog, sizes it to half the screen width and turns off cancel on
 * outside touch. Every show overload ends in show(String), which sets the tip before showing. The
 * remaining setters pass straight through to the dialog or to its two views.
 */
package com.hx.hbb.phone.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class FlowerLoadingDialog {

    private FlowerLoadingView flvLoadingView;
    private TextView tvTip;
    private Dialog mDialog;
    private Context mContext;

    public FlowerLoadingDialog(Context context) {
        this.mContext = context;
        // Inflated with no parent, so the root's layout params are not applied; setDialogWidth
        // sets the window width instead.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_flower_loading_dialog, null);
        flvLoadingView = (FlowerLoadingView) contentView.findViewById(R.id.flvLoadingView);
        tvTip = (TextView) contentView.findViewById(R.id.tvTip);
        mDialog = new Dialog(context);
        mDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Must stay before setContentView, since Android rejects window features requested after
        // content is added.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(contentView);
        setDialogWidth(0);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 显示默认文字说明
     */
    public void show() {
        show(mContext.getString(R.string.default_flower_loading_submit_msg));
    }

    /**
     * 显示文字说明(引用)
     *
     * @param strResId 文字说明val引用
     */
    public void show(int strResId) {
        show(mContext.getString(strResId));
    }

    /**
     * 显示文字说明
     *
     * @param str 文字说明
     */
    public void show(String str) {
        tvTip.setText(str);
        mDialog.show();
    }

    /**
     * 关闭提示框
     */
    public void dismiss() {
        mDialog.dismiss();
    }


    /**
     * 设置OnDismissListener
     *
     * @param dismissListener OnDismissListener
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        mDialog.setOnDismissListener(dismissListener);
    }

    /**
     * 设置点击Dialog外部时是否取消
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
    }

    /**
     * 设置能否取消
     */
    public void setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
    }

    public void setTextSize(float size) {
        tvTip.setTextSize(size);
    }

    public void setLoadingViewSize(int size) {
        flvLoadingView.setSize(size);
    }

    /**
     * 设置对话框的大小
     *
     * @param dialogWidth 对话框宽度,小于等于0采用默认(屏幕宽度的0.5)
     */
    public void setDialogWidth(int dialogWidth) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the current window attributes first so fields not set below keep their values.
        lp.copyFrom(mDialog.getWindow().getAttributes());
        // Non-positive widths fall back to half the screen, e.g. 1080 px gives 540; the height
        // always wraps the content.
        lp.width = dialogWidth <= 0 ? getScreenWidth() * 5 / 10 : dialogWidth;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Alpha applies to the whole window, so the loading view and tip are also drawn at 80%
        // opacity.
        lp.alpha = 0.8f; //设置窗口透明度
        mDialog.getWindow().setAttributes(lp);
    }

    /**
     * 获得屏幕的宽度参数
     *
     * @return 屏幕宽度参数
     */
    private int getScreenWidth() {
        DisplayMetrics metric = mContext.getResources().getDisplayMetrics();
        return metric.widthPixels;
    }
}
