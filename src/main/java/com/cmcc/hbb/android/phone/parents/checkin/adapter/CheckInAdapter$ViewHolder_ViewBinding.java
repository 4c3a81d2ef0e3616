/*
 * Binds the six view fields of a CheckInAdapter row holder to views looked up by id in the
 * inflated row, and clears them again on unbind. The constructor fills every field through Butter
 * Knife's required lookups, which throw if the layout lacks an id. unbind nulls those fields and
 * then the stored target, so the holder's views can be released.
 */
package com.cmcc.hbb.android.phone.parents.checkin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class CheckInAdapter$ViewHolder_ViewBinding<T extends CheckInAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being bound; it stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  protected T target;

  @UiThread
  public CheckInAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_attendance_day = Utils.findRequiredViewAsType(source, R.id.tv_attendance_day, "field 'tv_attendance_day'", TextView.class);
    target.tv_attendance_type = Utils.findRequiredViewAsType(source, R.id.tv_attendance_type, "field 'tv_attendance_type'", TextView.class);
    target.startLine = Utils.findRequiredView(source, R.id.start_line, "field 'startLine'");
    target.endLine = Utils.findRequiredView(source, R.id.end_line, "field 'endLine'");
    target.iv_attendance_type = Utils.findRequiredViewAsType(source, R.id.iv_attendance_type, "field 'iv_attendance_type'", ImageView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_attendance_day = null;
    target.tv_attendance_type = null;
    target.startLine = null;
    target.endLine = null;
    target.iv_attendance_type = null;
    target.imageRight = null;

    // Cleared last, after the fields, so any later unbind call on this binding reaches the
    // exception above.
    this.target = null;
  }
}
