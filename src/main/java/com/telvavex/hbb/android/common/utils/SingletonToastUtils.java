/*
 * Shows short and long toasts through two reused Toast instances built from one static context.
 * Each instance is created once, under the class lock with a second null check. Later calls only
 * replace its text and show it again, rather than creating new toasts.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

public class SingletonToastUtils {

    private static Toast mSingleTextToast = null;
    private static Toast mSingleTextToastLong = null;

    // 本类只能用App级别的context
    private static Context mContext = App.INSTANCE;

    public static void showToast(@StringRes int textResId) {
        showToast(mContext.getString(textResId));
    }

    public static void showLongToast(@StringRes int textResId) {
        showLongToast(mContext.getString(textResId));
    }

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
