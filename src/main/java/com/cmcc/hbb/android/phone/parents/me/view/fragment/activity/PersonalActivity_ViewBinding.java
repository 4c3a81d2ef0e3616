/*
 * Connects a PersonalActivity's six view fields to the views found by id in its layout and
 * disconnects them again. The constructor stores each view after a required, type-checked lookup
 * that throws if the view is missing. unbind nulls every field and then the target, so it works
 * once and a second call throws IllegalStateException.
 */
package com.cmcc.hbb.android.phone.parents.me.view.fragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.telvavex.hbb.android.common.widget.CircleImageView;

public class PersonalActivity_ViewBinding<T extends PersonalActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PersonalActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.personal_bar = Utils.findRequiredViewAsType(source, R.id.personal_bar, "field 'personal_bar'", BaseTitleBar.class);
    target.personal_change = Utils.findRequiredViewAsType(source, R.id.personal_change, "field 'personal_change'", LinearLayout.class);
    // The field user_image is filled from the id persinal_image.
    target.user_image = Utils.findRequiredViewAsType(source, R.id.persinal_image, "field 'user_image'", CircleImageView.class);
    target.personal_name = Utils.findRequiredViewAsType(source, R.id.personal_name, "field 'personal_name'", TextView.class);
    target.personal_class = Utils.findRequiredViewAsType(source, R.id.personal_class, "field 'personal_class'", TextView.class);
    target.personal_changepwd = Utils.findRequiredViewAsType(source, R.id.personal_changepwd, "field 'personal_changepwd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A non-null target marks the bindings as live; the constructor sets it and unbind clears it
    // last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.personal_bar = null;
    target.personal_change = null;
    target.user_image = null;
    target.personal_name = null;
    target.personal_class = null;
    target.personal_changepwd = null;

    this.target = null;
  }
}
