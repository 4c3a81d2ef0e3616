/*
 * Attaches the single loading image of a TopLoadingActivity layout to its field and nulls it on
 * unbind, which may run only once.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class TopLoadingActivity_ViewBinding<T extends TopLoadingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TopLoadingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // If the layout has no ivLoading view of type ImageView, construction throws instead of
    // leaving the field null.
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLoading = null;

    this.target = null;
  }
}
