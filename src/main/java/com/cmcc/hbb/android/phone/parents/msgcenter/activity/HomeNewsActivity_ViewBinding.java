/*
 * Fills HomeNewsActivity's FrameLayout container, ColorTitleBar and RecyclerView fields from the
 * source view. Unbinding nulls the three fields in the same order and then the activity reference.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

/**
 * Binds HomeNewsActivity's views (and texts) from its content view; unbind clears them and may be called
 * only once.
 */
public class HomeNewsActivity_ViewBinding<T extends HomeNewsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeNewsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws on a missing id or wrong view class. A failure partway leaves the
    // following fields unset.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards the repeat case: the first unbind left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flContainer = null;
    target.titleBar = null;
    target.recyclerView = null;

    // Releasing target after the fields also arms the check above.
    this.target = null;
  }
}
