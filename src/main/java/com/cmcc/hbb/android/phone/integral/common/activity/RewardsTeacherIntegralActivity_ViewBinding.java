/*
 * Connects RewardsTeacherIntegralActivity's five view fields to their views by id and clears them
 * again. Each lookup requires the view to exist with the expected type, or Utils throws naming the
 * field. unbind nulls the fields and the target, so a second call throws IllegalStateException.
 */
package com.cmcc.hbb.android.phone.integral.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.integral.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class RewardsTeacherIntegralActivity_ViewBinding<T extends RewardsTeacherIntegralActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RewardsTeacherIntegralActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'", TextView.class);
    target.etIntegral = Utils.findRequiredViewAsType(source, R.id.etIntegral, "field 'etIntegral'", EditText.class);
    target.tvRewardsTeacher = Utils.findRequiredViewAsType(source, R.id.tvRewardsTeacher, "field 'tvRewardsTeacher'", TextView.class);
    target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tvTotalIntegral, "field 'tvTotalIntegral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvTeacherName = null;
    target.etIntegral = null;
    target.tvRewardsTeacher = null;
    target.tvTotalIntegral = null;

    // After this, the activity's view fields are null and must not be used.
    this.target = null;
  }
}
