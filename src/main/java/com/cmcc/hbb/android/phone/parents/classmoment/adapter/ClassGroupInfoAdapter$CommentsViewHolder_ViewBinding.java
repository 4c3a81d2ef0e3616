/*
 * Butter Knife binding for a comment row of the moment detail list: it fills the holder's avatar,
 * name, time, content and comment image fields from the row view, and unbind clears them.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ClassGroupInfoAdapter$CommentsViewHolder_ViewBinding<T extends ClassGroupInfoAdapter.CommentsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClassGroupInfoAdapter$CommentsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row or its view has another class.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", SimpleDraweeView.class);
    target.userNmae = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNmae'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.commentImage = Utils.findRequiredViewAsType(source, R.id.comment_image, "field 'commentImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once; target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userImage = null;
    target.userNmae = null;
    target.time = null;
    target.content = null;
    target.commentImage = null;

    this.target = null;
  }
}
