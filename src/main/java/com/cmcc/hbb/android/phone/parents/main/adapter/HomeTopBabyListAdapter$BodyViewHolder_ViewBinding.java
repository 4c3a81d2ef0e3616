/*
 * ButterKnife binding for a baby-list row. The constructor looks up three views by ID in the row
 * view and stores them in the holder's fields. unbind() clears those fields and drops the holder.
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
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeTopBabyListAdapter$BodyViewHolder_ViewBinding<T extends HomeTopBabyListAdapter.BodyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeTopBabyListAdapter$BodyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view has a
    // different type. The message names the field.
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
    target.tvUser_display_name = Utils.findRequiredViewAsType(source, R.id.tvUser_display_name, "field 'tvUser_display_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeView = null;
    target.ivSelected = null;
    target.tvUser_display_name = null;

    this.target = null;
  }
}
