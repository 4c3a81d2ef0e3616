/*
 * Attaches eight views of a ParentInfoUpdateActivity layout to its fields: the back icon, done
 * text, container, nav row, name input, and the phone, sex and birthday texts. The constructor
 * reads them all from one source view on the UI thread, and unbind nulls the same eight before
 * dropping the target.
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

public class ParentInfoUpdateActivity_ViewBinding<T extends ParentInfoUpdateActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ParentInfoUpdateActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rlNav, "field 'rlNav'", RelativeLayout.class);
    // The field etParentName is read from the id etParent_name; the two names differ, so renaming
    // either the field or the layout id means editing this line as well.
    target.etParentName = Utils.findRequiredViewAsType(source, R.id.etParent_name, "field 'etParentName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvDone = null;
    target.llContainer = null;
    target.rlNav = null;
    target.etParentName = null;
    target.tvPhone = null;
    target.tvSex = null;
    target.tvBirthday = null;

    // Clearing target last makes any later unbind hit the null check above and throw.
    this.target = null;
  }
}
