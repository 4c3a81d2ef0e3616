/*
 * Attaches the tab view, title bar and recycler list of a MineBabyActivity layout to its fields,
 * and also fills one text field from the string resources.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.PageTabView;

public class MineBabyActivity_ViewBinding<T extends MineBabyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineBabyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ptvTab = Utils.findRequiredViewAsType(source, R.id.ptvTab, "field 'ptvTab'", PageTabView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

    // The text is read from the source view's context resources once, at bind time, so it follows
    // the locale in effect at that moment.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.empty_common_not_create_baby = res.getString(R.string.empty_common_not_create_baby);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the three view fields are nulled; the resource string set in the constructor stays on
    // the activity after unbind.
    target.ptvTab = null;
    target.titleBar = null;
    target.recyclerView = null;

    this.target = null;
  }
}
