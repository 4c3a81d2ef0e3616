/*
 * Fills the player screen's video view and sound control icon from the inflated layout and clears
 * both on unbind; a missing id or a view of another type fails the lookup with an exception naming
 * the field, and a second unbind throws.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.dalretra.easyplayer.widget.media.TMVideoView;

public class VideoPlayerActivity_ViewBinding<T extends VideoPlayerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VideoPlayerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", TMVideoView.class);
    target.ivSoundControl = Utils.findRequiredViewAsType(source, R.id.ivSoundControl, "field 'ivSoundControl'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoView = null;
    target.ivSoundControl = null;

    this.target = null;
  }
}
