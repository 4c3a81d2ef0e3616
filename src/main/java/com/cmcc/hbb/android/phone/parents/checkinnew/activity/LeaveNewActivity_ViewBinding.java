/*
 * Connects a LeaveNewActivity to its layout. The constructor looks up eight views in the given
 * root, including a radio group and two radio buttons, and stores each one in an activity field.
 * unbind sets the same eight fields back to null and releases the activity.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.WeekTitleView;

public class LeaveNewActivity_ViewBinding<T extends LeaveNewActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; its null value marks the binding as cleared.
     */
    protected T target;

    @UiThread
    public LeaveNewActivity_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id, or a view of another class, makes the lookup throw, with the quoted field
        // name in the error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
        target.weekTitleView = Utils.findRequiredViewAsType(source, R.id.weekTitleView, "field 'weekTitleView'", WeekTitleView.class);
        target.rgLeave = Utils.findRequiredViewAsType(source, R.id.rgLeave, "field 'rgLeave'", RadioGroup.class);
        target.rbSeak = Utils.findRequiredViewAsType(source, R.id.rbSeak, "field 'rbSeak'", RadioButton.class);
        target.rbThing = Utils.findRequiredViewAsType(source, R.id.rbThing, "field 'rbThing'", RadioButton.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
        target.tvLeaveStatus = Utils.findRequiredViewAsType(source, R.id.tvLeaveStatus, "field 'tvLeaveStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws here rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.calendarView = null;
        target.weekTitleView = null;
        target.rgLeave = null;
        target.rbSeak = null;
        target.rbThing = null;
        target.tvSend = null;
        target.tvLeaveStatus = null;

        // Cleared last, after every field, so the check above catches any later call.
        this.target = null;
    }
}
