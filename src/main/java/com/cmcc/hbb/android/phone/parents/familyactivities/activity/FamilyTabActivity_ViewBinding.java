/*
 * Connects FamilyTabActivity's three view fields to the views found by id under a given root view,
 * and sets them back to null on unbind. A binding can be used only once: after unbind its target
 * is null, and calling unbind again throws.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.PageTabView;
import com.telvavex.hbb.android.common.widget.CustomViewPager;

public class FamilyTabActivity_ViewBinding<T extends FamilyTabActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FamilyTabActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a broken
    // layout fails here instead of leaving a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.ptvTab = Utils.findRequiredViewAsType(source, R.id.ptvTab, "field 'ptvTab'", PageTabView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // This guard is what makes a second unbind an error rather than a silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.ptvTab = null;
    target.viewPager = null;

    // Clearing the target drops the reference to the activity and lets the check above detect a
    // later unbind.
    this.target = null;
  }
}
