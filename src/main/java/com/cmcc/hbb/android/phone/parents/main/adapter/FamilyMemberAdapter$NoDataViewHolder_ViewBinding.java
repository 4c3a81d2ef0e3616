/*
 * ButterKnife binding for the family member screen's empty-state holder. It fills only the invite
 * label, and unbind nulls that label and drops the holder.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class FamilyMemberAdapter$NoDataViewHolder_ViewBinding<T extends FamilyMemberAdapter.NoDataViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FamilyMemberAdapter$NoDataViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tvInvite, "field 'tvInvite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here instead of silently clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInvite = null;

    this.target = null;
  }
}
