/*
 * Attaches seven views of an InviteFamilyMemberActivity layout to that activity's fields and nulls
 * them again in unbind. These are the back icon, the name and phone inputs, the relation text, the
 * done text and its row, and the container. The constructor must run on the UI thread with the
 * inflated layout as its source, and unbind may run only once.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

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

public class InviteFamilyMemberActivity_ViewBinding<T extends InviteFamilyMemberActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InviteFamilyMemberActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent or
    // holds a view of another type, so a layout change fails here at bind time instead of later as
    // a null view.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.etParentName = Utils.findRequiredViewAsType(source, R.id.etParent_name, "field 'etParentName'", EditText.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tvRelation, "field 'tvRelation'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
    target.rlDone = Utils.findRequiredViewAsType(source, R.id.rlDone, "field 'rlDone'", RelativeLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.etParentName = null;
    target.tvRelation = null;
    target.etPhone = null;
    target.tvDone = null;
    target.rlDone = null;
    target.llContainer = null;

    this.target = null;
  }
}
