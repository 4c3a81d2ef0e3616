/*
 * Binds and releases the title bar of ShellRuleDescriptionActivity. The constructor looks up the
 * view in the given root and stores it into the activity's field, and unbind clears that field.
 */
package com.cmcc.hbb.android.phone.integral.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.integral.R;
import com.hx.hbb.phone.widget.BaseTitleBar;

public class ShellRuleDescriptionActivity_ViewBinding<T extends ShellRuleDescriptionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShellRuleDescriptionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", BaseTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;

    // Dropping the reference lets the activity be collected and marks this binding as used.
    this.target = null;
  }
}
