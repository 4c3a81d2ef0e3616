/*
 * Fills FamilyActivityActivity's BaseTitleBar, RecyclerView and LinearLayout fields from the
 * source view. Unbinding nulls each field and then releases the activity.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.BaseTitleBar;

/**
 * Binds FamilyActivityActivity's views (and texts) from its content view; unbind clears them and may be called
 * only once.
 */
public class FamilyActivityActivity_ViewBinding<T extends FamilyActivityActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FamilyActivityActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the requested
    // class. Binding either sets every field or stops with an exception.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", BaseTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.recyclerView = null;
    target.llContainer = null;

    // Nulling target after the fields lets the check above catch a second unbind.
    this.target = null;
  }
}
