/*
 * Stores the date popup's cancel and OK texts, its DatePicker and its two LinearLayouts on the
 * window, all found by id inside the given content view. unbind nulls those five fields and only
 * then the target reference, so the fields are cleared through the window it still holds.
 */
package com.cmcc.hbb.android.phone.parents.settings.window;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

/**
 * Binds DateSettingSelectPopwin's views (and texts) from its content view; unbind clears them and may be called
 * only once.
 */
public class DateSettingSelectPopwin_ViewBinding<T extends DateSettingSelectPopwin> implements Unbinder {
  protected T target;

  @UiThread
  public DateSettingSelectPopwin_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    // The lookup is typed: a view under this id that is not a DatePicker makes binding throw
    // instead of assigning it.
    target.dataPicker = Utils.findRequiredViewAsType(source, R.id.dataPicker, "field 'dataPicker'", DatePicker.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target here means unbind has already run once.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancel = null;
    target.dataPicker = null;
    target.tvOk = null;
    target.llSelect = null;
    target.llContainer = null;

    this.target = null;
  }
}
