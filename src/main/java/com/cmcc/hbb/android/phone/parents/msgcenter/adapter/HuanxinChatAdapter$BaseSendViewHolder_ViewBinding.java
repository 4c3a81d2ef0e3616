/*
 * Looks up the five views that every sent-message holder shares, including the send progress bar
 * and the error icon, and stores them directly into the holder's fields. unbind nulls those fields
 * and then the target, so the holder no longer references the layout. Subclass bindings extend
 * both steps.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HuanxinChatAdapter$BaseSendViewHolder_ViewBinding<T extends HuanxinChatAdapter.BaseSendViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HuanxinChatAdapter$BaseSendViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.vSpace = Utils.findRequiredView(source, R.id.vSpace, "field 'vSpace'");
    target.tvLocalTime = Utils.findRequiredViewAsType(source, R.id.tvLocalTime, "field 'tvLocalTime'", TextView.class);
    // Lookups fail fast: a layout missing any of these ids throws from this constructor, not later
    // when the holder binds data.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivErrorTip = Utils.findRequiredViewAsType(source, R.id.ivErrorTip, "field 'ivErrorTip'", ImageView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind; the null target also marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vSpace = null;
    target.tvLocalTime = null;
    target.progressBar = null;
    target.ivErrorTip = null;
    target.simpleDraweeView = null;

    this.target = null;
  }
}
