/*
 * Binds HomeFragment's view fields and four string fields from a root view and its resources, and
 * clears the view fields again on unbind. The constructor must run before the fragment's click
 * handlers read those strings; HomeFragment$8 compares two of them with the empty layout's
 * message. The binding keeps the target only until unbind, and unbind may be called once.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.RefreshStickyNavLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; it is the only link this binding keeps to the
   * fragment.
   */
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source for the id and checks the view's type; a missing or mismatched
    // view fails with an exception that names the quoted field, so every one of these ids must
    // exist in the inflated layout.
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.stickyNavLayout, "field 'stickyNavLayout'", RefreshStickyNavLayout.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.sdvUser_avatar = Utils.findRequiredViewAsType(source, R.id.sdvUser_avatar, "field 'sdvUser_avatar'", SimpleDraweeView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.ivSwitch, "field 'ivSwitch'", ImageView.class);
    target.vsNavSwitch = Utils.findRequiredViewAsType(source, R.id.vsNavSwitch, "field 'vsNavSwitch'", ViewSwitcher.class);
    target.recyclerViewBaby = Utils.findRequiredViewAsType(source, R.id.recyclerViewBaby, "field 'recyclerViewBaby'", RecyclerView.class);
    target.recyclerViewNav = Utils.findRequiredViewAsType(source, R.id.recyclerViewNav, "field 'recyclerViewNav'", RecyclerView.class);
    target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.flAdContainer, "field 'flAdContainer'", FrameLayout.class);
    target.sdvAd = Utils.findRequiredViewAsType(source, R.id.sdvAd, "field 'sdvAd'", SimpleDraweeView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.llSign, "field 'llSign'", LinearLayout.class);
    target.sdvSign = Utils.findRequiredViewAsType(source, R.id.sdvSign, "field 'sdvSign'", SimpleDraweeView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadMoreRecylerContainer = Utils.findRequiredViewAsType(source, R.id.loadMoreRecylerContainer, "field 'loadMoreRecylerContainer'", LoadMoreRecylerContainer.class);
    target.ivPublish = Utils.findRequiredViewAsType(source, R.id.ivPublish, "field 'ivPublish'", ImageView.class);
    target.rlPublish = Utils.findRequiredViewAsType(source, R.id.rlPublish, "field 'rlPublish'", RelativeLayout.class);
    target.pbPublishProgress = Utils.findRequiredViewAsType(source, R.id.pbPublishProgress, "field 'pbPublishProgress'", ProgressBar.class);
    target.tvPublishTip = Utils.findRequiredViewAsType(source, R.id.tvPublishTip, "field 'tvPublishTip'", TextView.class);
    
    // Strings are resolved once through the root view's resources, so they reflect the
    // configuration at bind time.
    Resources res = source.getResources();
    target.action_common_create_baby = res.getString(R.string.action_common_create_baby);
    // This string, together with empty_common_not_join_class below, is what HomeFragment$8
    // compares with the empty layout's error message to choose between posting a tab event,
    // opening the join-class page and retrying.
    target.empty_common_not_create_baby = res.getString(R.string.empty_common_not_create_baby);
    target.action_common_join_class = res.getString(R.string.action_common_join_class);
    target.empty_common_not_join_class = res.getString(R.string.empty_common_not_join_class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target already nulled and fails, so the fragment must call unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view fields are nulled so the fragment does not hold the destroyed view tree; the four
    // string fields keep their values.
    target.stickyNavLayout = null;
    target.topView = null;
    target.llTop = null;
    target.sdvUser_avatar = null;
    target.ivSwitch = null;
    target.vsNavSwitch = null;
    target.recyclerViewBaby = null;
    target.recyclerViewNav = null;
    target.flAdContainer = null;
    target.sdvAd = null;
    target.ivClose = null;
    target.llSign = null;
    target.sdvSign = null;
    target.ivSearch = null;
    target.recyclerView = null;
    target.loadMoreRecylerContainer = null;
    target.ivPublish = null;
    target.rlPublish = null;
    target.pbPublishProgress = null;
    target.tvPublishTip = null;

    // Dropping the target both releases the fragment and makes any later unbind call throw.
    this.target = null;
  }
}
