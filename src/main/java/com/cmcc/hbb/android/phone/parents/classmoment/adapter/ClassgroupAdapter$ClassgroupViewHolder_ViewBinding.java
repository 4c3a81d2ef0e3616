/*
 * Connects a ClassgroupViewHolder to the views of one moment row. The constructor resolves
 * eighteen required views by id from source, including the custom Flow149ImgLayout,
 * ExpandableTextView and CommentLayout widgets, and assigns each to the holder field of the same
 * name. unbind releases the same eighteen fields and then forgets the target, so it can succeed
 * only once. The holder's own constructor starts this binding through ButterKnife.bind.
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
import com.cmcc.hbb.android.phone.parents.base.widget.CommentLayout;
import com.cmcc.hbb.android.phone.parents.base.widget.Flow149ImgLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.widget.ExpandableTextView;

public class ClassgroupAdapter$ClassgroupViewHolder_ViewBinding<T extends ClassgroupAdapter.ClassgroupViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClassgroupAdapter$ClassgroupViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field in its message, if the id is
    // absent or the found view cannot be cast to the requested class. A row layout must therefore
    // contain all eighteen ids with matching view types before any row can be created.
    target.image = Utils.findRequiredViewAsType(source, R.id.classgroup_item_image, "field 'image'", SimpleDraweeView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_image, "field 'flowLayout'", Flow149ImgLayout.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'more'", TextView.class);
    target.zan = Utils.findRequiredViewAsType(source, R.id.zan, "field 'zan'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.zan_people = Utils.findRequiredViewAsType(source, R.id.classgroup_item_zan1, "field 'zan_people'", TextView.class);
    // exLayout and the plain TextViews more and ex_tv are looked up separately from the same
    // source view, so each id only has to exist somewhere in the inflated row.
    target.exLayout = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'exLayout'", ExpandableTextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.classgroup_item_is_owner, "field 'delete'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.classgroup_item_nick, "field 'nickName'", TextView.class);
    target.createAt = Utils.findRequiredViewAsType(source, R.id.classgroup_item_created_at, "field 'createAt'", TextView.class);
    target.ex_tv = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'ex_tv'", TextView.class);
    target.likesLayout = Utils.findRequiredViewAsType(source, R.id.likes_layout, "field 'likesLayout'", LinearLayout.class);
    target.classgroup_label = Utils.findRequiredViewAsType(source, R.id.classgroup_label, "field 'classgroup_label'", TextView.class);
    target.from_familyactivity = Utils.findRequiredViewAsType(source, R.id.from_familyactivity, "field 'from_familyactivity'", TextView.class);
    target.llLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'llLine'", LinearLayout.class);
    target.noticeDone = Utils.findRequiredViewAsType(source, R.id.notice_done, "field 'noticeDone'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.ivComment, "field 'ivComment'", ImageView.class);
    target.clComment = Utils.findRequiredViewAsType(source, R.id.clComment, "field 'clComment'", CommentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null only at the end of a successful unbind, which makes a repeated call fail
    // here rather than touch the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field in turn means a stale holder kept after unbinding reaches null instead
    // of an old row's views.
    target.image = null;
    target.flowLayout = null;
    target.more = null;
    target.zan = null;
    target.ivShare = null;
    target.zan_people = null;
    target.exLayout = null;
    target.delete = null;
    target.nickName = null;
    target.createAt = null;
    target.ex_tv = null;
    target.likesLayout = null;
    target.classgroup_label = null;
    target.from_familyactivity = null;
    target.llLine = null;
    target.noticeDone = null;
    target.ivComment = null;
    target.clComment = null;

    // Dropping the reference means this binding no longer keeps the holder reachable.
    this.target = null;
  }
}
