/*
 * Binds the two views of one baby avatar row into its holder's fields and clears them again on
 * unbind. The constructor must run first, because unbind works from the target it stored.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BabyTopBabyAdapter$BodyViewHolder_ViewBinding<T extends BabyTopBabyAdapter.BodyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BabyTopBabyAdapter$BodyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the inflated row lacks the id, so the row layout must contain both
    // views.
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeView = null;
    target.ivSelected = null;

    this.target = null;
  }
}
