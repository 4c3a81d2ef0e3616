/*
 * Fills the four view fields shared by every received-message holder from its inflated item view,
 * and clears them again on unbind. Subclass bindings call this constructor first and then add
 * their own fields, so one instance serves the whole holder.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HuanxinChatAdapter$BaseReceiveViewHolder_ViewBinding<T extends HuanxinChatAdapter.BaseReceiveViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HuanxinChatAdapter$BaseReceiveViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name only feeds the error message that is raised when the layout lacks this
    // id.
    target.vSpace = Utils.findRequiredView(source, R.id.vSpace, "field 'vSpace'");
    target.tvLocalTime = Utils.findRequiredViewAsType(source, R.id.tvLocalTime, "field 'tvLocalTime'", TextView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vSpace = null;
    target.tvLocalTime = null;
    target.simpleDraweeView = null;
    target.tvName = null;

    this.target = null;
  }
}
