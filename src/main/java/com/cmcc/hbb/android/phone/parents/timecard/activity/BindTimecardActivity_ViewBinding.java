/*
 * Fills the card binding screen's back icon, container, card number input, relation text, done
 * text and done layout from the inflated layout, and clears all six on unbind. The layout must be
 * set before the constructor runs, since each lookup fails with an exception naming the field when
 * its id is missing or the view is of another type.
 */
package com.cmcc.hbb.android.phone.parents.timecard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class BindTimecardActivity_ViewBinding<T extends BindTimecardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BindTimecardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookups run in field order; the first one that fails stops the rest.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.etCardNum, "field 'etCardNum'", EditText.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tvRelation, "field 'tvRelation'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
    target.rlDone = Utils.findRequiredViewAsType(source, R.id.rlDone, "field 'rlDone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.llContainer = null;
    target.etCardNum = null;
    target.tvRelation = null;
    target.tvDone = null;
    target.rlDone = null;

    this.target = null;
  }
}
