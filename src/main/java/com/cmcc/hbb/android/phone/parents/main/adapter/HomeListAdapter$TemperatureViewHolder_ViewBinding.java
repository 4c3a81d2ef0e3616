/*
 * ButterKnife binding for the temperature row, built on the base row binding. It adds the close
 * mark, option container, second title and two common text views. Unlike the attendance binding,
 * it has no tag and its second title is a ColorTextView.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTextView;

public class HomeListAdapter$TemperatureViewHolder_ViewBinding<T extends HomeListAdapter.TemperatureViewHolder> extends BaseHomeAdapter$BaseViewHolder_ViewBinding<T> {
  @UiThread
  public HomeListAdapter$TemperatureViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.ivMoreOpt = Utils.findRequiredViewAsType(source, R.id.ivMoreOpt, "field 'ivMoreOpt'", ImageView.class);
    target.rlOptContainer = Utils.findRequiredViewAsType(source, R.id.rlOptContainer, "field 'rlOptContainer'", RelativeLayout.class);
    // The layout's tvSecondTitle must be a ColorTextView here; a plain TextView would fail the
    // type check in findRequiredViewAsType.
    target.tvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tvSecondTitle, "field 'tvSecondTitle'", ColorTextView.class);
    target.tvCommonType = Utils.findRequiredViewAsType(source, R.id.tvCommonType, "field 'tvCommonType'", TextView.class);
    target.tvCommonScreen = Utils.findRequiredViewAsType(source, R.id.tvCommonScreen, "field 'tvCommonScreen'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Taken before super.unbind() nulls this.target, so the fields below still have a holder to
    // clear.
    super.unbind();

    target.ivMoreOpt = null;
    target.rlOptContainer = null;
    target.tvSecondTitle = null;
    target.tvCommonType = null;
    target.tvCommonScreen = null;
  }
}
