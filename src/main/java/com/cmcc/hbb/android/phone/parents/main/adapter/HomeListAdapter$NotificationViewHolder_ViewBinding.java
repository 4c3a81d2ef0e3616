/*
 * Binds the confirm-receipt text view of a notification row on top of the class-group binding it
 * extends, and clears it in unbind() after the base fields are released.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class HomeListAdapter$NotificationViewHolder_ViewBinding<T extends HomeListAdapter.NotificationViewHolder> extends BaseHomeAdapter$ClassGroupViewHolder_ViewBinding<T> {
  @UiThread
  public HomeListAdapter$NotificationViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    // Throws if the row layout lacks a TextView with this id.
    target.tvConfirmReceipt = Utils.findRequiredViewAsType(source, R.id.tvConfirmReceipt, "field 'tvConfirmReceipt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = (T) this.target;
    super.unbind();

    target.tvConfirmReceipt = null;
  }
}
