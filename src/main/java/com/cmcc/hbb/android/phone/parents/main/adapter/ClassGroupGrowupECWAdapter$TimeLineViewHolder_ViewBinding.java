/*
 * ButterKnife binding for the timeline row of the growth adapter. After the parent binding has
 * filled its fields, it adds the content block, the cover image and the transmit, comment and like
 * labels; the like label is a ColorTextView. unbind runs the parent's unbind first, then nulls
 * these five.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTextView;

public class ClassGroupGrowupECWAdapter$TimeLineViewHolder_ViewBinding<T extends ClassGroupGrowupECWAdapter.TimeLineViewHolder> extends BaseClassGroupAdapter$BaseViewHolder_ViewBinding<T> {
  @UiThread
  public ClassGroupGrowupECWAdapter$TimeLineViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdvImage, "field 'sdvImage'", SimpleDraweeView.class);
    target.tvTransmit = Utils.findRequiredViewAsType(source, R.id.tvTransmit, "field 'tvTransmit'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", ColorTextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before super.unbind() runs, so the five fields below are nulled on this
    // exact holder whatever the parent does to this.target.
    T target = this.target;
    super.unbind();

    target.rlContent = null;
    target.sdvImage = null;
    target.tvTransmit = null;
    target.tvComment = null;
    target.tvLike = null;
  }
}
