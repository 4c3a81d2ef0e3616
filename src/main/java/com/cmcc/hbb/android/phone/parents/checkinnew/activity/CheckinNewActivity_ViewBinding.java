/*
 * Connects a CheckinNewActivity to its layout. The constructor looks up ten views in the given
 * root view and stores each one in a field of the activity. unbind clears those same fields and
 * drops the reference to the activity. The constructor must run once the layout exists, and unbind
 * may run only once per binding.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.SquartTextView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.WeekTitleView;

public class CheckinNewActivity_ViewBinding<T extends CheckinNewActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  protected T target;

  @UiThread
  public CheckinNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.weekTitleView = Utils.findRequiredViewAsType(source, R.id.weekTitleView, "field 'weekTitleView'", WeekTitleView.class);
    target.tvHasArrive = Utils.findRequiredViewAsType(source, R.id.tvHasArrive, "field 'tvHasArrive'", TextView.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tvLeave, "field 'tvLeave'", TextView.class);
    target.tvQueqin = Utils.findRequiredViewAsType(source, R.id.tvQueqin, "field 'tvQueqin'", TextView.class);
    target.momentNewNum = Utils.findRequiredViewAsType(source, R.id.moment_new_num, "field 'momentNewNum'", SquartTextView.class);
    target.llQiandao = Utils.findRequiredViewAsType(source, R.id.llQiandao, "field 'llQiandao'", LinearLayout.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.llTip, "field 'llTip'", LinearLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.calendarView = null;
    target.weekTitleView = null;
    target.tvHasArrive = null;
    target.tvLeave = null;
    target.tvQueqin = null;
    target.momentNewNum = null;
    target.llQiandao = null;
    target.llTip = null;
    target.ivDelete = null;

    // This is cleared last, after every field, so the check above rejects any later call.
    this.target = null;
  }
}
