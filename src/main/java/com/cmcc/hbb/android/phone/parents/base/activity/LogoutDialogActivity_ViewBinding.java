/*
 * ButterKnife binding for LogoutDialogActivity: the constructor finds btn_p in the source view and
 * attaches a click listener that calls target.onLogout. unbind detaches that listener and clears
 * the references, and may run only once.
 */
package com.cmcc.hbb.android.phone.parents.base.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class LogoutDialogActivity_ViewBinding<T extends LogoutDialogActivity> implements Unbinder {
    protected T target;

    private View view2131296315;

    @UiThread
    public LogoutDialogActivity_ViewBinding(final T target, View source) {
        this.target = target;

        view2131296315 = Utils.findRequiredView(source, R.id.btn_p, "method 'onLogout'");
        // DebouncingOnClickListener collapses rapid repeated clicks, so onLogout is not fired
        // twice by one double tap.
        view2131296315.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogout(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws rather than silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        view2131296315.setOnClickListener(null);
        view2131296315 = null;

        this.target = null;
    }

}
