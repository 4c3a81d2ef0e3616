/*
 * Attaches the tab bar and view pager of a MainActivity layout to that activity's fields and nulls
 * them in unbind, which throws if called a second time.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.widget.CustomViewPager;
import com.telvavex.hbb.android.common.widget.tabbar.view.TabBarItemGroup;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are looked up in the given source, so it must be the root that holds these ids; a
    // missing id throws instead of leaving the field null.
    target.tabBarItemGroup = Utils.findRequiredViewAsType(source, R.id.tabBarItemGroup, "field 'tabBarItemGroup'", TabBarItemGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabBarItemGroup = null;
    target.viewPager = null;

    this.target = null;
  }
}
