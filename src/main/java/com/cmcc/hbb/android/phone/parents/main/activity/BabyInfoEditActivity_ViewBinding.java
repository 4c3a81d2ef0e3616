/*
 * Fills a BabyInfoEditActivity's view fields from a view tree and clears them again. The
 * constructor looks up each id in source and casts it to the field's type, and the quoted field
 * name is used in the error when a view is missing or has the wrong type. unbind nulls every field
 * and then its own target, so it may run only once.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class BabyInfoEditActivity_ViewBinding<T extends BabyInfoEditActivity> implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public BabyInfoEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.sdvUserAvatar = Utils.findRequiredViewAsType(source, R.id.sdvUser_avatar, "field 'sdvUserAvatar'", SimpleDraweeView.class);
    target.etStudentName = Utils.findRequiredViewAsType(source, R.id.etStudent_name, "field 'etStudentName'", EditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tvRelation, "field 'tvRelation'", TextView.class);
    target.tvSexBoy = Utils.findRequiredViewAsType(source, R.id.tvSexBoy, "field 'tvSexBoy'", TextView.class);
    target.tvSexGirl = Utils.findRequiredViewAsType(source, R.id.tvSexGirl, "field 'tvSexGirl'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.sdvUserAvatar = null;
    target.etStudentName = null;
    target.tvBirthday = null;
    target.tvRelation = null;
    target.tvSexBoy = null;
    target.tvSexGirl = null;
    target.tvDone = null;
    target.tvDelete = null;

    // Dropping the reference lets the activity be collected even if this binding object outlives
    // it.
    this.target = null;
  }
}
