/*
 * ButterKnife view binding for the ad row holder. The base binding runs first and fills the icon,
 * title and time views, then this constructor looks up the close mark. unbind lets the base clear
 * its views before it nulls the close mark.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class BaseHomeAdapter$AdViewHolder_ViewBinding<T extends BaseHomeAdapter.AdViewHolder> extends BaseHomeAdapter$BaseViewHolder_ViewBinding<T> {
  @UiThread
  public BaseHomeAdapter$AdViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.ivMoreOpt = Utils.findRequiredViewAsType(source, R.id.ivMoreOpt, "field 'ivMoreOpt'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local because super.unbind() sets this.target to null, and the close mark must
    // still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.ivMoreOpt = null;
  }
}
