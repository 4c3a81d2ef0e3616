/*
 * Fills the five view fields of ScanTipActivity by looking up each id in the source view, and
 * nulls them again on unbind. The constructor stores the target, and unbind clears it last, so a
 * second unbind call throws.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class ScanTipActivity_ViewBinding<T extends ScanTipActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ScanTipActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // string names the field in that failure.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
    target.tvScanTip = Utils.findRequiredViewAsType(source, R.id.tv_scanTip, "field 'tvScanTip'", TextView.class);
    target.tvScanErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_scanErrorTip, "field 'tvScanErrorTip'", TextView.class);
    target.tvScanErrorSubTip = Utils.findRequiredViewAsType(source, R.id.tv_scanErrorSubTip, "field 'tvScanErrorSubTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of unbind, calling unbind twice reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvScan = null;
    target.tvScanTip = null;
    target.tvScanErrorTip = null;
    target.tvScanErrorSubTip = null;

    this.target = null;
  }
}
