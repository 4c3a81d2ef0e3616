/*
 * Links the four row views of an IntegralRankAdapter row to its holder fields by their ids, and
 * clears them again on unbind. The holder's bindData reads these fields, so binding has to happen
 * before any row is filled.
 */
package com.cmcc.hbb.android.phone.integral.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.integral.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class IntegralRankAdapter$BodyViewHolder_ViewBinding<T extends IntegralRankAdapter.BodyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public IntegralRankAdapter$BodyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type under source; the string names the field
    // so a failed lookup can report which one it was.
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.sdvUserAvatar = Utils.findRequiredViewAsType(source, R.id.sdvUser_avatar, "field 'sdvUserAvatar'", SimpleDraweeView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUser_name, "field 'tvUserName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRank = null;
    target.sdvUserAvatar = null;
    target.tvUserName = null;
    target.tvScore = null;

    this.target = null;
  }
}
