/*
 * Binds the voice bubble's container, its duration label and its playback icon on top of the
 * shared received-message fields, and clears them on unbind.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class HuanxinChatAdapter$ReceiveVoiceViewHolder_ViewBinding<T extends HuanxinChatAdapter.ReceiveVoiceViewHolder> extends HuanxinChatAdapter$BaseReceiveViewHolder_ViewBinding<T> {
  @UiThread
  public HuanxinChatAdapter$ReceiveVoiceViewHolder_ViewBinding(T target, View source) {
    // The parent constructor runs first, so the shared fields are set before these three lookups;
    // any missing id aborts construction.
    super(target, source);

    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.rlAudio = Utils.findRequiredViewAsType(source, R.id.rlAudio, "field 'rlAudio'", RelativeLayout.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.ivAudio, "field 'ivAudio'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Held locally because the superclass nulls this.target.
    T target = this.target;
    super.unbind();

    target.tvDuration = null;
    target.rlAudio = null;
    target.ivAudio = null;
  }
}
