/*
 * ButterKnife binding for class moment rows. It adds the creator name, the text and the image grid
 * on top of the base row views, after the base constructor has filled those. unbind lets the base
 * clear the shared views and drop the holder, then nulls these three.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.widget.Flow149ImgLayout;

public class BaseHomeAdapter$ClassGroupViewHolder_ViewBinding<T extends BaseHomeAdapter.ClassGroupViewHolder> extends BaseHomeAdapter$BaseViewHolder_ViewBinding<T> {
  @UiThread
  public BaseHomeAdapter$ClassGroupViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.tvCreatorDisplayName = Utils.findRequiredViewAsType(source, R.id.tvCreatorDisplayName, "field 'tvCreatorDisplayName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.flow149ImgLayout = Utils.findRequiredViewAsType(source, R.id.flow149ImgLayout, "field 'flow149ImgLayout'", Flow149ImgLayout.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() because the base clears this.target. Without the local, the three
    // fields below could not be reached.
    T target = this.target;
    super.unbind();

    target.tvCreatorDisplayName = null;
    target.tvContent = null;
    target.flow149ImgLayout = null;
  }
}
