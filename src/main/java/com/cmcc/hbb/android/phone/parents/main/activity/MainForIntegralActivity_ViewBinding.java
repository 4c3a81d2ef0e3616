/*
 * Binds MainForIntegralActivity's titleBar and vLine: the constructor looks both up in the source
 * view, and unbind sets the fields back to null.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class MainForIntegralActivity_ViewBinding<T extends MainForIntegralActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainForIntegralActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails when the id is absent from source.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.vLine = null;

    this.target = null;
  }
}
