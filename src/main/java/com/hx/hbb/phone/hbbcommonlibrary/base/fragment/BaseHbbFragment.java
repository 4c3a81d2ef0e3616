package com.hx.hbb.phone.hbbcommonlibrary.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvavex.hbb.android.common.fragments.BaseFragment;

/**
 * Base of the app's fragments: the layout, binding and template methods of BaseFragment, plus
 * closing the soft keyboard.
 */
public abstract class BaseHbbFragment extends BaseFragment {

    /** Closes the soft keyboard, whichever view of the host window has it. */
    public void hideSoftInput() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
