/*
 * Connects a ClassgroupHeadHolder to the views of the feed's header row. The constructor looks up
 * each required view in source by id and stores it in the holder's field of the same name. unbind
 * later clears exactly those seven fields, and it may run only once per binding.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ClassgroupAdapter$ClassgroupHeadHolder_ViewBinding<T extends ClassgroupAdapter.ClassgroupHeadHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClassgroupAdapter$ClassgroupHeadHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the field description, when the
    // id is missing from source or the view has another type. So a header layout lacking any of
    // these ids fails as soon as the holder is created.
    target.new_msg = Utils.findRequiredViewAsType(source, R.id.new_msg, "field 'new_msg'", LinearLayout.class);
    target.new_msg_parent = Utils.findRequiredViewAsType(source, R.id.new_msg_parent, "field 'new_msg_parent'", LinearLayout.class);
    target.newMessageCount = Utils.findRequiredViewAsType(source, R.id.new_msg_count, "field 'newMessageCount'", TextView.class);
    target.head_image = Utils.findRequiredViewAsType(source, R.id.classgroup_im_head, "field 'head_image'", SimpleDraweeView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.classgroup_tv_nick, "field 'nick'", TextView.class);
    target.iv_newMsg = Utils.findRequiredViewAsType(source, R.id.new_msg_image, "field 'iv_newMsg'", SimpleDraweeView.class);
    target.classgroup_im_bg = Utils.findRequiredViewAsType(source, R.id.classgroup_im_bg, "field 'classgroup_im_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call always ends here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the holder from keeping references to views of a layout it no
    // longer uses.
    target.new_msg = null;
    target.new_msg_parent = null;
    target.newMessageCount = null;
    target.head_image = null;
    target.nick = null;
    target.iv_newMsg = null;
    target.classgroup_im_bg = null;

    this.target = null;
  }
}
