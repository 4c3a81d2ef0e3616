/*
 * Binds the activity's view fields to views found by id under a given root view, and clears them
 * again. The constructor fills all nine fields and keeps the target. unbind nulls the same fields
 * and then the target, so unbind must follow construction and can run only once.
 */
package com.cmcc.hbb.android.phone.parents.message.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.telvavex.hbb.android.common.widget.CircleImageView;

public class MessageInfoActivity_ViewBinding<T extends MessageInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type; the quoted field name is used in the error
    // raised when the id is absent from source.
    target.info_bar = Utils.findRequiredViewAsType(source, R.id.info_bar, "field 'info_bar'", BaseTitleBar.class);
    target.info_image = Utils.findRequiredViewAsType(source, R.id.info_image, "field 'info_image'", CircleImageView.class);
    target.info_people_name = Utils.findRequiredViewAsType(source, R.id.info_people_name, "field 'info_people_name'", TextView.class);
    target.tv_name_father = Utils.findRequiredViewAsType(source, R.id.tv_name_father, "field 'tv_name_father'", TextView.class);
    target.tv_name_family = Utils.findRequiredViewAsType(source, R.id.tv_name_family, "field 'tv_name_family'", TextView.class);
    target.tv_mather = Utils.findRequiredViewAsType(source, R.id.tv_mather, "field 'tv_mather'", TextView.class);
    target.iv_phone_fahter = Utils.findRequiredViewAsType(source, R.id.iv_phone_fahter, "field 'iv_phone_fahter'", ImageView.class);
    target.iv_phone_family = Utils.findRequiredViewAsType(source, R.id.iv_phone_family, "field 'iv_phone_family'", ImageView.class);
    target.iv_phone_mather = Utils.findRequiredViewAsType(source, R.id.iv_phone_mather, "field 'iv_phone_mather'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already nulled below and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views, so they are not kept alive
    // through it.
    target.info_bar = null;
    target.info_image = null;
    target.info_people_name = null;
    target.tv_name_father = null;
    target.tv_name_family = null;
    target.tv_mather = null;
    target.iv_phone_fahter = null;
    target.iv_phone_family = null;
    target.iv_phone_mather = null;

    this.target = null;
  }
}
