/*
 * Adds the image view to the received-message bindings, after the parent has bound the shared
 * fields.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HuanxinChatAdapter$ReceiveImgViewHolder_ViewBinding<T extends HuanxinChatAdapter.ReceiveImgViewHolder> extends HuanxinChatAdapter$BaseReceiveViewHolder_ViewBinding<T> {
  @UiThread
  public HuanxinChatAdapter$ReceiveImgViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() clears the inherited field, so the image view can
    // still be nulled afterwards.
    T target = this.target;
    super.unbind();

    target.sdvImg = null;
  }
}
