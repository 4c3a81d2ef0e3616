/*
 * Looks up the popup window's three text options (man, woman, cancel) by id inside its content
 * view and stores them on the window; unbind nulls all three and forgets the window.
 */
package com.cmcc.hbb.android.phone.parents.settings.window;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

/**
 * Binds BottomSexPopupWindow's views (and texts) from its content view; unbind clears them and may be called
 * only once.
 */
public class BottomSexPopupWindow_ViewBinding<T extends BottomSexPopupWindow> implements Unbinder {
  protected T target;

  @UiThread
  public BottomSexPopupWindow_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if any id is missing or not a TextView, so the popup's layout must contain all three.
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tvMan, "field 'tvMan'", TextView.class);
    target.tvWoman = Utils.findRequiredViewAsType(source, R.id.tvWoman, "field 'tvWoman'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMan = null;
    target.tvWoman = null;
    target.tvCancel = null;

    this.target = null;
  }
}
