/*
 * Adds the edit icon and invite code views that only the created-baby layout holds, after the base
 * constructor has bound the shared views.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class MineBabyAdapter$MainBabyViewHolder_ViewBinding<T extends MineBabyAdapter.MainBabyViewHolder> extends MineBabyAdapter$BaseViewHolder_ViewBinding<T> {
  @UiThread
  public MineBabyAdapter$MainBabyViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tvInviteCode, "field 'tvInviteCode'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read before super.unbind sets it to null, so the two extra fields can still be
    // cleared afterwards.
    T target = this.target;
    super.unbind();

    target.ivEdit = null;
    target.tvInviteCode = null;
  }
}
