/*
 * Root ButterKnife binding for every home row holder. The constructor stores the holder and fills
 * its type icon, title and time views from the inflated row. Each subclass binding calls this
 * constructor first, then adds its own views. unbind clears these three views and drops the
 * holder.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class BaseHomeAdapter$BaseViewHolder_ViewBinding<T extends BaseHomeAdapter.BaseViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BaseHomeAdapter$BaseViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the row layout lacks this id or the view has
    // another type, so every home row layout must contain all three views.
    target.ivTypeLogo = Utils.findRequiredViewAsType(source, R.id.ivTypeLogo, "field 'ivTypeLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here. Subclass bindings call super.unbind() before touching their own
    // fields, so the same guard also covers them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTypeLogo = null;
    target.tvTitle = null;
    target.tvCreatedAt = null;

    // A null target is the marker that the guard above checks.
    this.target = null;
  }
}
