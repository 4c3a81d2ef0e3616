/*
 * Fills CommunicateIMActivity's ColorTitleBar, ExpandableListView and SwipeRefreshLayout fields
 * from the source view. Unbinding nulls all three and then the activity reference.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

/**
 * Binds CommunicateIMActivity's views (and texts) from its content view; unbind clears them and may be called
 * only once.
 */
public class CommunicateIMActivity_ViewBinding<T extends CommunicateIMActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommunicateIMActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in order, so a missing id throws at that view and leaves the later fields unset.
    // The layout must hold all three ids with matching view types.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.expandListView = Utils.findRequiredViewAsType(source, R.id.expandListView, "field 'expandListView'", ExpandableListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a repeat call, since the first unbind nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.expandListView = null;
    target.swipeRefreshLayout = null;

    // Cleared after the fields so the activity is released only once its views are dropped.
    this.target = null;
  }
}
