/*
 * Wraps a view so that its top margin can be read and written as a single int.
 */
package com.telvavex.hbb.android.common.utils;

import android.view.View;
import android.view.ViewGroup;

public class SoftInputViewWrapper {
    private View mTarget;
    private ViewGroup.MarginLayoutParams mParams;

    public SoftInputViewWrapper(View target) {
        mTarget = target;
        // The cast requires margin layout params and throws for any other kind.
        mParams = (ViewGroup.MarginLayoutParams) mTarget.getLayoutParams();
    }

    public void setTopMargin(int topMargin) {
        // Left, right and bottom margins are reset to 0 on every call.
        mParams.setMargins(0, topMargin, 0, 0);
        mTarget.setLayoutParams(mParams);
        mTarget.requestLayout();
    }

    public int getTopMargin() {
        return mParams.topMargin;
    }
}
