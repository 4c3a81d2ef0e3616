/*
 * Looks up each view a BaseViewHolder needs by its id inside the item view and stores it in the
 * holder's fields, then clears those fields again on unbind. The constructor must run before
 * anything reads the fields. unbind works only once, since a second call finds target null and
 * throws.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineBabyAdapter$BaseViewHolder_ViewBinding<T extends MineBabyAdapter.BaseViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MineBabyAdapter$BaseViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the layout or the
    // view has another type, so both row layouts must carry all seven ids.
    target.llSplitTitle = Utils.findRequiredViewAsType(source, R.id.llSplitTitle, "field 'llSplitTitle'", LinearLayout.class);
    target.tvSplitTitle = Utils.findRequiredViewAsType(source, R.id.tvSplitTitle, "field 'tvSplitTitle'", TextView.class);
    target.sdvUserAvatar = Utils.findRequiredViewAsType(source, R.id.sdvUser_avatar, "field 'sdvUserAvatar'", SimpleDraweeView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvStudentAge = Utils.findRequiredViewAsType(source, R.id.tvStudentAge, "field 'tvStudentAge'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tvRelation, "field 'tvRelation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSplitTitle = null;
    target.tvSplitTitle = null;
    target.sdvUserAvatar = null;
    target.tvStudentName = null;
    target.tvSex = null;
    target.tvStudentAge = null;
    target.tvRelation = null;

    // Clearing target last is what makes a repeated unbind throw instead of silently passing.
    this.target = null;
  }
}
