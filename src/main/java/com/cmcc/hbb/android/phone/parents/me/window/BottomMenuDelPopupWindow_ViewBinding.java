/*
 * Finds the popup's option and cancel text views in the given source view and stores them on the
 * target's fields. Unbinding drops both references and then the target.
 */
package com.cmcc.hbb.android.phone.parents.me.window;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

/**
 * Binds BottomMenuDelPopupWindow's views (and texts) from its content view; unbind clears them and may be called
 * only once.
 */
public class BottomMenuDelPopupWindow_ViewBinding<T extends BottomMenuDelPopupWindow> implements Unbinder {
  protected T target;

  @UiThread
  public BottomMenuDelPopupWindow_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view is not a TextView, so the
    // layout must contain both tvOpt and tvCancel.
    target.tvOpt = Utils.findRequiredViewAsType(source, R.id.tvOpt, "field 'tvOpt'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target can only mean an earlier unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOpt = null;
    target.tvCancel = null;

    // Clearing target last arms the check above for any later call.
    this.target = null;
  }
}
