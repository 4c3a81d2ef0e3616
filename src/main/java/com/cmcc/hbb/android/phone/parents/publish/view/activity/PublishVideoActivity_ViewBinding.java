/*
 * Connects a PublishVideoActivity's view fields to the views of an inflated layout and releases
 * them later. The constructor looks up the title bar, text field, sync row, sync switch and video
 * view by id, casts each and stores it in the target. unbind sets those five fields to null and
 * drops the target reference, so one binding can be unbound only once.
 */
package com.cmcc.hbb.android.phone.parents.publish.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.CustomVideoView;
import com.telvavex.hbb.android.common.widget.PasteEditText;
import com.telvavex.hbb.android.common.widget.switchbutton.SwitchButton;

public class PublishVideoActivity_ViewBinding<T extends PublishVideoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PublishVideoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from source or its view has
    // another class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.etPublish = Utils.findRequiredViewAsType(source, R.id.et_publish, "field 'etPublish'", PasteEditText.class);
    target.llSyncToClass = Utils.findRequiredViewAsType(source, R.id.llSyncToClass, "field 'llSyncToClass'", LinearLayout.class);
    target.sbSync_to_class = Utils.findRequiredViewAsType(source, R.id.sbSync_to_class, "field 'sbSync_to_class'", SwitchButton.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", CustomVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.etPublish = null;
    target.llSyncToClass = null;
    target.sbSync_to_class = null;
    target.videoView = null;

    this.target = null;
  }
}
