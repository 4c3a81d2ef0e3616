/*
 * Butter Knife binding for the header row of the moment detail list, which holds the author, time,
 * labels, text, images and like control. The constructor fills eleven holder fields from the row
 * view, and unbind clears all of them.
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
import com.cmcc.hbb.android.phone.parents.base.widget.FlowImgLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.widget.ExpandableTextView;

public class ClassGroupInfoAdapter$HeaderViewHolder_ViewBinding<T extends ClassGroupInfoAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClassGroupInfoAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another class, so the header layout
    // must contain all eleven.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", SimpleDraweeView.class);
    target.userNmae = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNmae'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.info_fromactivity = Utils.findRequiredViewAsType(source, R.id.info_fromactivity, "field 'info_fromactivity'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.tv_label_type = Utils.findRequiredViewAsType(source, R.id.tv_label_type, "field 'tv_label_type'", TextView.class);
    // content is the text view with id expandable_text, inside the view with id expand_text_view
    // that is bound below as exLayout; the ids differ from the field names.
    target.content = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'content'", TextView.class);
    target.flowImage = Utils.findRequiredViewAsType(source, R.id.flow_image, "field 'flowImage'", FlowImgLayout.class);
    target.exLayout = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'exLayout'", ExpandableTextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", ImageView.class);
    // more is the view with id expand_collapse.
    target.more = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'more'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, since the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userImage = null;
    target.userNmae = null;
    target.time = null;
    target.info_fromactivity = null;
    target.delete = null;
    target.tv_label_type = null;
    target.content = null;
    target.flowImage = null;
    target.exLayout = null;
    target.like = null;
    target.more = null;

    this.target = null;
  }
}
