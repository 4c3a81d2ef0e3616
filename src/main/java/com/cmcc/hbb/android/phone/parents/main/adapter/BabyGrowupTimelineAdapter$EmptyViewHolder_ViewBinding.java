/*
 * Attaches the one tvPublish text of BabyGrowupTimelineAdapter's EmptyViewHolder row to its field,
 * and nulls it again in unbind.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class BabyGrowupTimelineAdapter$EmptyViewHolder_ViewBinding<T extends BabyGrowupTimelineAdapter.EmptyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BabyGrowupTimelineAdapter$EmptyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The source is the row's item view; if it holds no TextView with this id, binding the holder
    // throws and the field is never left null.
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tvPublish, "field 'tvPublish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPublish = null;

    this.target = null;
  }
}
