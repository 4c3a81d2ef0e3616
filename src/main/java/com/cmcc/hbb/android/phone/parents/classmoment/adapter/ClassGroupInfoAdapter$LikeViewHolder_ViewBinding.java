/*
 * Butter Knife binding for the likes row of the moment detail list: it fills the holder's
 * likeGroups text view from the row view and clears it on unbind.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class ClassGroupInfoAdapter$LikeViewHolder_ViewBinding<T extends ClassGroupInfoAdapter.LikeViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClassGroupInfoAdapter$LikeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.likeGroups = Utils.findRequiredViewAsType(source, R.id.like_groups, "field 'likeGroups'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may be called once; a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.likeGroups = null;

    this.target = null;
  }
}
