/*
 * Attaches the six views of a BaseClassGroupAdapter row to the BaseViewHolder fields that the
 * holder's bindData, bindImg and bindEvent later fill: type icon, title, created time, creator
 * name, content text and image grid. The holder calls ButterKnife.bind on its item view in its
 * constructor, so these lookups run once for each holder created.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.widget.Flow149ImgLayout;

public class BaseClassGroupAdapter$BaseViewHolder_ViewBinding<T extends BaseClassGroupAdapter.BaseViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BaseClassGroupAdapter$BaseViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivTypeLogo = Utils.findRequiredViewAsType(source, R.id.ivTypeLogo, "field 'ivTypeLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    target.tvCreatorDisplayName = Utils.findRequiredViewAsType(source, R.id.tvCreatorDisplayName, "field 'tvCreatorDisplayName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // bindImg hides this grid when the image list is empty and bindEvent sets its tap listener, so
    // the field must be bound before either of them runs.
    target.flow149ImgLayout = Utils.findRequiredViewAsType(source, R.id.flow149ImgLayout, "field 'flow149ImgLayout'", Flow149ImgLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTypeLogo = null;
    target.tvTitle = null;
    target.tvCreatedAt = null;
    target.tvCreatorDisplayName = null;
    target.tvContent = null;
    target.flow149ImgLayout = null;

    this.target = null;
  }
}
