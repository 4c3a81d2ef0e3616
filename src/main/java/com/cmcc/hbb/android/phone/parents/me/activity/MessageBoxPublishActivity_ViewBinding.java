/*
 * Wires the three @BindView fields of MessageBoxPublishActivity to views found in a source view,
 * and clears them again on unbind.
 */
package com.cmcc.hbb.android.phone.parents.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.PasteEditText;

public class MessageBoxPublishActivity_ViewBinding<T extends MessageBoxPublishActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MessageBoxPublishActivity_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if an id is missing or holds a view of another type, and
        // the quoted field name appears in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", PasteEditText.class);
        target.tvInputLength = Utils.findRequiredViewAsType(source, R.id.tvInputLength, "field 'tvInputLength'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of doing nothing, since target is set to null at the end
        // of the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.titleBar = null;
        target.etContent = null;
        target.tvInputLength = null;
        this.target = null;
    }
}
