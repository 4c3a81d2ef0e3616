/*
 * Attaches the seven views of a SearchActivity layout to its fields: the result list and its
 * load-more container, the keyword input and search icon, the container, the tip text and the
 * title bar. Lookups happen in the constructor on the UI thread, and unbind nulls each of them
 * once and then forgets the target.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.ClearableEditText;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The load-more container is a separate view from the recycler list above, and both ids must
    // exist in the layout; otherwise construction throws with this field named in the message.
    target.loadMoreRecylerContainer = Utils.findRequiredViewAsType(source, R.id.loadMoreRecylerContainer, "field 'loadMoreRecylerContainer'", LoadMoreRecylerContainer.class);
    target.etSearch_keyword = Utils.findRequiredViewAsType(source, R.id.etSearch_keyword, "field 'etSearch_keyword'", ClearableEditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.loadMoreRecylerContainer = null;
    target.etSearch_keyword = null;
    target.ivSearch = null;
    target.llContainer = null;
    target.tvTip = null;
    target.titleBar = null;

    this.target = null;
  }
}
