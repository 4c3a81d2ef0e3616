/*
 * Butter Knife binding for FamilyActivityFragment. The constructor fills the fragment's refresh,
 * list and load-more fields from the inflated view, and unbind nulls them again so the fragment
 * keeps no views once they are gone. Each binding object can be unbound only once.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;

public class FamilyActivityFragment_ViewBinding<T extends FamilyActivityFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FamilyActivityFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadMoreRecylerContainer = Utils.findRequiredViewAsType(source, R.id.loadMoreRecylerContainer, "field 'loadMoreRecylerContainer'", LoadMoreRecylerContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.loadMoreRecylerContainer = null;

    this.target = null;
  }
}
