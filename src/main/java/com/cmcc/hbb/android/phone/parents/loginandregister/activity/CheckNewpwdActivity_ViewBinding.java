/*
 * The constructor fills the title bar, the two new-password fields and the confirm button from the
 * given view. unbind nulls each of them and then forgets the target, so the activity keeps no
 * views afterwards. A binding object can be unbound once; any later call throws.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

/**
 * Butter Knife binding for CheckNewpwdActivity: fills its @BindView fields from the inflated layout.
 */
public class CheckNewpwdActivity_ViewBinding<T extends CheckNewpwdActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CheckNewpwdActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the message names
        // the field. The layout ids are snake_case while the fields are camelCase.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_newPwd, "field 'etNewPwd'", EditText.class);
        target.etNewPwdNext = Utils.findRequiredViewAsType(source, R.id.et_newPwd_next, "field 'etNewPwdNext'", EditText.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Reached on a second unbind, because target was set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.etNewPwd = null;
        target.etNewPwdNext = null;
        target.tvConfirm = null;

        this.target = null;
    }
}
