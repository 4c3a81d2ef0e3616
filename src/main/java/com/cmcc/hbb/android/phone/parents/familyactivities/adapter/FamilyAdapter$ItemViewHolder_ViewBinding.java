/*
 * Looks up each view that the row layout needs by its id and stores it in the matching field of
 * the item view holder, then clears those fields again on unbind. The constructor fills every
 * field at once from the inflated row view, so the holder is fully usable as soon as it is built.
 * unbind nulls the same fields and then drops its own reference to the holder, which makes a
 * second unbind call fail with an exception instead of silently doing nothing.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class FamilyAdapter$ItemViewHolder_ViewBinding<T extends FamilyAdapter.ItemViewHolder> implements Unbinder {
  /**
   * Holder whose fields this binding fills; it stays set from construction until unbind, and null
   * here means the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public FamilyAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class, and the quoted text names the field in that error message.
    target.famly_date = Utils.findRequiredViewAsType(source, R.id.famly_date, "field 'famly_date'", TextView.class);
    target.family_class_name = Utils.findRequiredViewAsType(source, R.id.family_class_name, "field 'family_class_name'", TextView.class);
    target.family_class_content = Utils.findRequiredViewAsType(source, R.id.family_class_content, "field 'family_class_content'", TextView.class);
    target.family_wating = Utils.findRequiredViewAsType(source, R.id.family_wating, "field 'family_wating'", TextView.class);
    target.family_ifdone = Utils.findRequiredViewAsType(source, R.id.family_ifdone, "field 'family_ifdone'", TextView.class);
    target.family_today = Utils.findRequiredViewAsType(source, R.id.family_today, "field 'family_today'", TextView.class);
    target.famly_type = Utils.findRequiredViewAsType(source, R.id.famly_type, "field 'famly_type'", TextView.class);
    target.family_star = Utils.findRequiredViewAsType(source, R.id.family_star, "field 'family_star'", ImageView.class);
    target.family_tab = Utils.findRequiredViewAsType(source, R.id.family_tab, "field 'family_tab'", ImageView.class);
    target.lianjie = Utils.findRequiredViewAsType(source, R.id.lianjie, "field 'lianjie'", ImageView.class);
    target.family_wipe = Utils.findRequiredViewAsType(source, R.id.family_wipe, "field 'family_wipe'", RelativeLayout.class);
    target.family_realitive = Utils.findRequiredViewAsType(source, R.id.family_realitive, "field 'family_realitive'", RelativeLayout.class);
    target.family_candone = Utils.findRequiredViewAsType(source, R.id.family_candone, "field 'family_candone'", LinearLayout.class);
    // The plain View field needs no type cast, so findRequiredView is used, and the field name
    // differs from its id family_view.
    target.view = Utils.findRequiredView(source, R.id.family_view, "field 'view'");
    target.family_activity = Utils.findRequiredViewAsType(source, R.id.family_activity, "field 'family_activity'", LinearLayout.class);
    target.family_syn = Utils.findRequiredViewAsType(source, R.id.family_syn, "field 'family_syn'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.famly_date = null;
    target.family_class_name = null;
    target.family_class_content = null;
    target.family_wating = null;
    target.family_ifdone = null;
    target.family_today = null;
    target.famly_type = null;
    target.family_star = null;
    target.family_tab = null;
    target.lianjie = null;
    target.family_wipe = null;
    target.family_realitive = null;
    target.family_candone = null;
    target.view = null;
    target.family_activity = null;
    target.family_syn = null;

    // Cleared last, after all fields, so any later unbind call reaches the guard above.
    this.target = null;
  }
}
