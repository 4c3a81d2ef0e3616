/*
 * Connects a MyHbbFragment's view fields to the views in its inflated layout and later disconnects
 * them. The constructor finds each of the eight views by resource id inside the source view,
 * checks its type and stores it in the matching field of the target. unbind sets the same fields
 * back to null and drops the target, so it can run only once per binding.
 */
package com.cmcc.hbb.android.phone.parents.me.view.fragment;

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
import com.facebook.drawee.view.SimpleDraweeView;

public class MyHbbFragment_ViewBinding<T extends MyHbbFragment> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public MyHbbFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when source lacks the id or the view has another type,
    // so the layout must contain all eight views.
    target.meRecyler = Utils.findRequiredViewAsType(source, R.id.me_recyle, "field 'meRecyler'", RecyclerView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'imageView'", SimpleDraweeView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'usernameTv'", TextView.class);
    target.textClassName = Utils.findRequiredViewAsType(source, R.id.text_class_name, "field 'textClassName'", TextView.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", ImageView.class);
    target.llShellTask = Utils.findRequiredViewAsType(source, R.id.llShellTask, "field 'llShellTask'", LinearLayout.class);
    target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tvTotalIntegral, "field 'tvTotalIntegral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.meRecyler = null;
    target.headerLayout = null;
    target.imageView = null;
    target.usernameTv = null;
    target.textClassName = null;
    target.setting = null;
    target.llShellTask = null;
    target.tvTotalIntegral = null;

    this.target = null;
  }
}
