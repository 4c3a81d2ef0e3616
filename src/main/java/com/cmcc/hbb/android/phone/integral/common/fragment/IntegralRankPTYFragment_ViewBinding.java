/*
 * Butter Knife binding for IntegralRankPTYFragment. The constructor fills the list and the two
 * column-heading fields from source, throwing if any view is missing or has the wrong type. unbind
 * clears them and drops the fragment, so calling it a second time throws.
 */
package com.cmcc.hbb.android.phone.integral.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.integral.R;

public class IntegralRankPTYFragment_ViewBinding<T extends IntegralRankPTYFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IntegralRankPTYFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvRankMiddleDesc = Utils.findRequiredViewAsType(source, R.id.tvRankMiddleDesc, "field 'tvRankMiddleDesc'", TextView.class);
    target.tvRankRightDesc = Utils.findRequiredViewAsType(source, R.id.tvRankRightDesc, "field 'tvRankRightDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: after the first unbind target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvRankMiddleDesc = null;
    target.tvRankRightDesc = null;

    this.target = null;
  }
}
