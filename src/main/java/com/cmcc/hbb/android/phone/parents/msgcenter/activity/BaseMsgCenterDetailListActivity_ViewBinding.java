/*
 * Fills BaseMsgCenterDetailListActivity's RecyclerView and ColorTitleBar fields from the source
 * view. Unbinding nulls both fields and then releases the activity. The constructor is marked for
 * the UI thread.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

/**
 * Binds BaseMsgCenterDetailListActivity's views (and texts) from its content view; unbind clears them and may be called
 * only once.
 */
public class BaseMsgCenterDetailListActivity_ViewBinding<T extends BaseMsgCenterDetailListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaseMsgCenterDetailListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception thrown when the id is missing or the
    // view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.titleBar = null;

    // Dropping target after clearing the fields makes a repeat call fail the check above.
    this.target = null;
  }
}
