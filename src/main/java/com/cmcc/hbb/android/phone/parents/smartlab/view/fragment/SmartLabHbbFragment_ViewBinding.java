/*
 * Links the fragment's @BindView fields to views in the inflated layout and clears them on unbind.
 * The constructor finds lab_recyler and lab_refresh by id and expected type, and fails if either
 * is missing. unbind nulls both fields and the stored target, so calling it a second time throws
 * IllegalStateException.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;

public class SmartLabHbbFragment_ViewBinding<T extends SmartLabHbbFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SmartLabHbbFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lab_recyler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.lab_refresh, "field 'refreshLayout'", RecylerViewRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
