/*
 * Connects the upload row layout to the BodyViewHolder fields. The constructor looks up each view
 * by id in the row's root view and assigns it to the holder, cast to the field's type; unbind
 * clears those fields again. BodyViewHolder's constructor calls ButterKnife.bind, which creates
 * this binding, so the holder's fields can be used as soon as the holder is built.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.widget.Flow149ImgLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.widget.ExpandableTextView;

public class UploadListAdapter$BodyViewHolder_ViewBinding<T extends UploadListAdapter.BodyViewHolder> implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public UploadListAdapter$BodyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, in the row layout makes
    // the lookup throw instead of leaving the field null. The quoted field name only appears in
    // that error message; the ids tv_created_at and expandable_text feed differently named fields.
    target.tvUploadStatus = Utils.findRequiredViewAsType(source, R.id.tvUploadStatus, "field 'tvUploadStatus'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.tvCreatorDisplayName = Utils.findRequiredViewAsType(source, R.id.tvCreatorDisplayName, "field 'tvCreatorDisplayName'", TextView.class);
    target.tvLabelType = Utils.findRequiredViewAsType(source, R.id.tvLabelType, "field 'tvLabelType'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tvCreatedAt'", TextView.class);
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
    target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", TextView.class);
    target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expandableTextView, "field 'expandableTextView'", ExpandableTextView.class);
    target.flow149ImgLayout = Utils.findRequiredViewAsType(source, R.id.flow149ImgLayout, "field 'flow149ImgLayout'", Flow149ImgLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdvImage, "field 'sdvImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUploadStatus = null;
    target.tvDelete = null;
    target.simpleDraweeView = null;
    target.tvCreatorDisplayName = null;
    target.tvLabelType = null;
    target.tvCreatedAt = null;
    target.expandableText = null;
    target.expandCollapse = null;
    target.expandableTextView = null;
    target.flow149ImgLayout = null;
    target.rlContent = null;
    target.sdvImage = null;

    // Dropping the reference last lets the holder and its views be released apart from this
    // binding, and it arms the check at the top of unbind.
    this.target = null;
  }
}
