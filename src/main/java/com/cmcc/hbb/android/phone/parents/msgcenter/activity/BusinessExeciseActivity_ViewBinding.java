/*
 * Fills BusinessExeciseActivity's RecyclerView, ColorTitleBar and FrameLayout fields from the
 * source view. Unbinding nulls each field and then the activity reference.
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
 * Binds BusinessExeciseActivity's views (and texts) from its content view; unbind clears them and may be called
 * only once.
 */
public class BusinessExeciseActivity_ViewBinding<T extends BusinessExeciseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BusinessExeciseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Field names and ids differ here: mRecyclerView and mTitleBar come from the recyclerView and
    // titleBar ids. The quoted string only labels the field in the error thrown for a missing or
    // mistyped view.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", ColorTitleBar.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target shows the fields were already cleared by a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mTitleBar = null;
    target.flContainer = null;

    // Nulled last so a second call trips the check above.
    this.target = null;
  }
}
