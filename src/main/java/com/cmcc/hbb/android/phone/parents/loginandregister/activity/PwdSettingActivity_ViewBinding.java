/*
 * Binds the title bar, the two password inputs and the confirm text view of PwdSettingActivity,
 * and clears them on unbind. A field is set only if its id exists in the inflated layout with the
 * expected view type. Otherwise construction throws there, and the fields after it stay unset.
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
 * Butter Knife binding for PwdSettingActivity: fills its @BindView fields from the inflated layout.
 */
public class PwdSettingActivity_ViewBinding<T extends PwdSettingActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PwdSettingActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
        target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local first lets the check refuse a second unbind before any field
        // is touched.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.etNewPwd = null;
        target.etConfirmPwd = null;
        target.tvOk = null;

        this.target = null;
    }
}
