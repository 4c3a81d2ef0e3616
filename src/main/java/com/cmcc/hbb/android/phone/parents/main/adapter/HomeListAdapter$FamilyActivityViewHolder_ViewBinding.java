/*
 * Attaches the family-activity row's views to its holder and detaches them again. The base binding
 * fills the shared fields first, then this constructor finds five more by id. unbind() clears the
 * same five after the base has cleared its own, so the holder keeps no view references.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class HomeListAdapter$FamilyActivityViewHolder_ViewBinding<T extends HomeListAdapter.FamilyActivityViewHolder> extends BaseHomeAdapter$BaseViewHolder_ViewBinding<T> {
  /**
   * Each lookup throws if the layout has no view with that id or the view is of another class, so
   * the row layout must contain all five views.
   */
  @UiThread
  public HomeListAdapter$FamilyActivityViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.tvSecondContent = Utils.findRequiredViewAsType(source, R.id.tvSecondContent, "field 'tvSecondContent'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.rlOptContainer = Utils.findRequiredViewAsType(source, R.id.rlOptContainer, "field 'rlOptContainer'", RelativeLayout.class);
    target.ivMoreOpt = Utils.findRequiredViewAsType(source, R.id.ivMoreOpt, "field 'ivMoreOpt'", ImageView.class);
    target.llCourseContainer = Utils.findRequiredViewAsType(source, R.id.llCourseContainer, "field 'llCourseContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() so these fields can still be cleared if the base
    // drops its own target reference.
    T target = (T) this.target;
    super.unbind();

    target.tvSecondContent = null;
    target.tvContent = null;
    target.rlOptContainer = null;
    target.ivMoreOpt = null;
    target.llCourseContainer = null;
  }
}
