/*
 * Butter Knife binding for CheckPicverifyActivity. The constructor fills the picture-verification
 * views: the picture, the phone and picture-code fields, the next and get buttons, and the title
 * bar. unbind nulls all six and then the target, so the activity keeps no views after it, and the
 * binding cannot be used twice.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;

/**
 * Butter Knife binding for CheckPicverifyActivity: fills its @BindView fields from the inflated layout.
 */
public class CheckPicverifyActivity_ViewBinding<T extends CheckPicverifyActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CheckPicverifyActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view has another type.
        // The picture is a Fresco SimpleDraweeView.
        target.ivVerifyPicture = Utils.findRequiredViewAsType(source, R.id.iv_verify_picture, "field 'ivVerifyPicture'", SimpleDraweeView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPicture = Utils.findRequiredViewAsType(source, R.id.et_picture, "field 'etPicture'", EditText.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivVerifyPicture = null;
        target.etPhone = null;
        target.etPicture = null;
        target.tvNext = null;
        target.tvGet = null;
        target.titleBar = null;

        this.target = null;
    }
}
