/*
 * Fills the list screen's title bar, refresh layout and recycler view fields from the inflated
 * layout, and clears them again on unbind. The constructor must run after the layout is set, since
 * each lookup fails with an exception naming the field when its id is missing or the view has
 * another type.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.BaseTitleBar;

import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;

public class SmartLabListActivity_ViewBinding<T extends SmartLabListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SmartLabListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", BaseTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.lab_refresh, "field 'refreshLayout'", RecylerViewRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lab_recyler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
