/*
 * Attaches the keyword text, result list, title bar and search icon of a SearchCategroyActivity
 * layout to its fields, and nulls them in unbind.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class SearchCategroyActivity_ViewBinding<T extends SearchCategroyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchCategroyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The keyword here is a TextView; asking for a type other than that of the view in the layout
    // makes the lookup throw rather than return a cast view.
    target.tvSearch_keyword = Utils.findRequiredViewAsType(source, R.id.tvSearch_keyword, "field 'tvSearch_keyword'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSearch_keyword = null;
    target.recyclerView = null;
    target.titleBar = null;
    target.ivSearch = null;

    // After this the binding holds nothing, and a further unbind throws.
    this.target = null;
  }
}
