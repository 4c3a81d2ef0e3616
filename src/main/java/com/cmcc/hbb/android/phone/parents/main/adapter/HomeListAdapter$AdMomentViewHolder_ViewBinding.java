/*
 * ButterKnife binding for the ad moment row. The ad binding already fills the base views and the
 * close mark, and this adds the image view. unbind lets the parent clear first, then nulls the
 * image.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeListAdapter$AdMomentViewHolder_ViewBinding<T extends HomeListAdapter.AdMomentViewHolder> extends BaseHomeAdapter$AdViewHolder_ViewBinding<T> {
  @UiThread
  public HomeListAdapter$AdMomentViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    // Local copy, because the ad and base unbind chain sets this.target to null before the image
    // field is cleared.
    T target = this.target;
    super.unbind();

    target.simpleDraweeView = null;
  }
}
