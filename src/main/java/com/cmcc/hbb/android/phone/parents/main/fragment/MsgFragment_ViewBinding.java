/*
 * Looks up a title bar, a connection-error tip row with its text and reconnect views, and a list
 * under a root view, and stores them in a MsgFragment's fields. unbind clears them again. The
 * constructor must run before unbind, and unbind works only once, since a second call finds the
 * target already null and throws.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class MsgFragment_ViewBinding<T extends MsgFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MsgFragment_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes the lookup throw, naming the field in
        // the message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.llIMExceptionTips = Utils.findRequiredViewAsType(source, R.id.llIMExceptionTips, "field 'llIMExceptionTips'", LinearLayout.class);
        target.tvIMExceptionTips = Utils.findRequiredViewAsType(source, R.id.tvIMExceptionTips, "field 'tvIMExceptionTips'",TextView.class);
        target.tvIMReconnect = Utils.findRequiredViewAsType(source, R.id.tvIMReconnect, "field 'tvIMReconnect'",TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",RecyclerView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.llIMExceptionTips = null;
        target.tvIMExceptionTips = null;
        target.tvIMReconnect = null;
        target.recyclerView = null;

        // Dropping the target is what makes a repeated unbind throw.
        this.target = null;
    }
}
