/*
 * Butter Knife binding for the bus-attendance activity. The constructor looks up six views in the
 * source view and stores them in the activity's fields. unbind nulls those fields and this
 * binding's own reference so the views can be released. The source view must already contain every
 * one of these views, and unbind may run only once.
 */
package com.cmcc.hbb.android.phone.parents.busattendance.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class BusAttendanceActivity_ViewBinding<T extends BusAttendanceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BusAttendanceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.todayTime = Utils.findRequiredViewAsType(source, R.id.today_time, "field 'todayTime'", TextView.class);
    target.backToday = Utils.findRequiredViewAsType(source, R.id.back_today, "field 'backToday'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.panelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'panelLayout'", SlidingUpPanelLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the end of the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.calendarView = null;
    target.todayTime = null;
    target.backToday = null;
    target.titleBar = null;
    target.panelLayout = null;

    this.target = null;
  }
}
