/*
 * Binds the eleven views of the registration screen into RegisterActivity: the title bar, the
 * phone, picture-code and SMS-code inputs, the protocol check box and its text, the picture-code
 * image, and the login, get, verify and ok text views. The constructor fills them in order and
 * stops with an exception at the first id that is missing or of the wrong type. unbind nulls the
 * same eleven fields and then the target, so the activity keeps no view references afterwards.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;

/**
 * Butter Knife binding for RegisterActivity: fills its @BindView fields from the inflated layout.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
    protected T target;

    @UiThread
    public RegisterActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPicture = Utils.findRequiredViewAsType(source, R.id.et_picture, "field 'etPicture'", EditText.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
        target.cbAgreeProtocol = Utils.findRequiredViewAsType(source, R.id.cb_agreeProtocol, "field 'cbAgreeProtocol'", CheckBox.class);
        target.tvAgreeProtocol = Utils.findRequiredViewAsType(source, R.id.tv_agreeProtocol, "field 'tvAgreeProtocol'", TextView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        // The picture-code image must be a Fresco SimpleDraweeView in the layout, not a plain
        // ImageView, or this typed lookup throws.
        target.ivVerifyPicture = Utils.findRequiredViewAsType(source, R.id.iv_verify_picture, "field 'ivVerifyPicture'", SimpleDraweeView.class);
        target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
        target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here instead of nulling fields on a binding that was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.etPhone = null;
        target.etPicture = null;
        target.etNote = null;
        target.cbAgreeProtocol = null;
        target.tvAgreeProtocol = null;
        target.tvLogin = null;
        target.ivVerifyPicture = null;
        target.tvGet = null;
        target.tvVerify = null;
        target.tvOk = null;

        this.target = null;
    }
}
