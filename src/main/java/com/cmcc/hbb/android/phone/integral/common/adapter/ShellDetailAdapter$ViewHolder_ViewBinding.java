/*
 * Links the three views of a coin-ledger row to the fields of ShellDetailAdapter.ViewHolder, and
 * clears them again on unbind. bandData writes into these fields, so they must be bound first.
 */
package com.cmcc.hbb.android.phone.integral.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.integral.R;
import com.hx.hbb.phone.widget.ColorTextView;

public class ShellDetailAdapter$ViewHolder_ViewBinding<T extends ShellDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShellDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tvLable, "field 'tvLable'", TextView.class);
    target.tvFinish_time = Utils.findRequiredViewAsType(source, R.id.tvFinish_time, "field 'tvFinish_time'", TextView.class);
    // The view with id tvTotalIntegral fills the field named colorTextView, and the quoted name is
    // the one reported if the lookup fails.
    target.colorTextView = Utils.findRequiredViewAsType(source, R.id.tvTotalIntegral, "field 'colorTextView'", com.hx.hbb.phone.widget.ColorTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLable = null;
    target.tvFinish_time = null;
    target.colorTextView = null;

    this.target = null;
  }
}
