/*
 * Binds the six views of AcceptInviteCodeActivity: back icon, navigation bar, container,
 * invitation-code input, relation text and done text. The lookups throw at the first id that is
 * missing or of the wrong type. unbind nulls all six fields and the target, and may run only once.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

/**
 * Generic over T so the same binding fills the fields of any subclass of AcceptInviteCodeActivity.
 */
public class AcceptInviteCodeActivity_ViewBinding<T extends AcceptInviteCodeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AcceptInviteCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rlNav, "field 'rlNav'", RelativeLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.etInvitation_code, "field 'etInvitationCode'", EditText.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tvRelation, "field 'tvRelation'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached with a null target only on a second unbind, since the constructor stores the target
    // it was given.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.rlNav = null;
    target.llContainer = null;
    target.etInvitationCode = null;
    target.tvRelation = null;
    target.tvDone = null;

    this.target = null;
  }
}
