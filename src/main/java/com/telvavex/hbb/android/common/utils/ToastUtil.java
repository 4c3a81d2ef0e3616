/*
 * Short toast of a string resource, shown by handing its id to SingletonToastUtils.showToast.
 */
package com.telvavex.hbb.android.common.utils;

import android.support.annotation.StringRes;

public class ToastUtil {

    public static void showShortToast(@StringRes int textResId) {
        SingletonToastUtils.showToast(textResId);
    }
}
