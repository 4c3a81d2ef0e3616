/*
 * Fills the four view fields of a comment holder from its inflated row, and nulls them on unbind.
 * The same holder type serves both the direct and the reply layout, so this lookup runs against
 * either one.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ClassGroupCommentAdapter$BodyViewHolder_ViewBinding<T extends ClassGroupCommentAdapter.BodyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClassGroupCommentAdapter$BodyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing. Both comment layouts must therefore contain all
    // four ids, including the reply-to name view, even though only replies fill it.
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.tvUserDisplayName = Utils.findRequiredViewAsType(source, R.id.tvUser_display_name, "field 'tvUserDisplayName'", TextView.class);
    target.tvReply_to_user_display_name = Utils.findRequiredViewAsType(source, R.id.tvReply_to_user_display_name, "field 'tvReply_to_user_display_name'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeView = null;
    target.tvUserDisplayName = null;
    target.tvReply_to_user_display_name = null;
    target.tvContent = null;

    this.target = null;
  }
}
