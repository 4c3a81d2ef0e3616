/*
 * Shows toasts through two reused Toast instances, one short and one long, each created on first
 * use with the application context. Later calls set the new text on the same toast and show it
 * again, updating what is shown instead of building a new Toast each time.
 */
package com.cmcc.hbb.android.phone.parents.base.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.cmcc.hbb.android.phone.parents.ParentApplication;

public class SingletonToastUtils {

    private static Toast mSingleTextToast = null;
    private static Toast mSingleTextToastLong = null;
    /**
     * This is read when the class initialises, so ParentApplication.getInstance() must already be
     * set before the first toast.
     */
    private static Context mContext = ParentApplication.getInstance();

    public static void showToast(@StringRes int textResId) {
        showToast(mContext.getString(textResId));
    }

    public static void showLongToast(@StringRes int textResId) {
        showLongToast(mContext.getString(textResId));
    }

    /**
     * Toast.makeText needs a Looper on the calling thread, so the first call should come from the
     * main thread.
     */
    public static void showToast(String text) {
        if (mSingleTextToast == null) {
            synchronized (SingletonToastUtils.class) {
                if (mSingleTextToast == null) {
                    mSingleTextToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
                }
            }
        }
        mSingleTextToast.setText(text);
        mSingleTextToast.show();
    }

    public static void showLongToast(String text) {
        if (mSingleTextToastLong == null) {
            synchronized (SingletonToastUtils.class) {
                if (mSingleTextToastLong == null) {
                    mSingleTextToastLong = Toast.makeText(mContext, text, Toast.LENGTH_LONG);
                }
            }
        }
        mSingleTextToastLong.setText(text);
        mSingleTextToastLong.show();
    }

}
