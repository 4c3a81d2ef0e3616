/*
 * Binds the five views of the SMS-code check screen into ChecknoteVerifyActivity's fields and
 * clears them again. The constructor must run after the layout is inflated, because each lookup
 * throws when an id is missing or holds another view type. unbind then nulls every field and may
 * be called only once; a second call throws.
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
 * Butter Knife binding for ChecknoteVerifyActivity: fills its @BindView fields from the inflated layout.
 */
public class ChecknoteVerifyActivity_ViewBinding<T extends ChecknoteVerifyActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ChecknoteVerifyActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name only labels the error message if this lookup fails.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
        target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvPhone = null;
        target.etNote = null;
        target.tvVerify = null;
        target.tvNext = null;
        target.titleBar = null;

        // Dropping target last is what makes a repeated unbind fail the null check above.
        this.target = null;
    }
}
