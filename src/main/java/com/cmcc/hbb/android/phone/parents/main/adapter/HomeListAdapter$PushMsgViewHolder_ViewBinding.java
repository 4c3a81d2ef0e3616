/*
 * Attaches a push-message row's views to its holder on top of the base holder binding. That
 * includes a SimpleDraweeView for the row image. unbind() sets the same five fields back to null
 * once the base binding has released its own.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeListAdapter$PushMsgViewHolder_ViewBinding<T extends HomeListAdapter.PushMsgViewHolder> extends BaseHomeAdapter$BaseViewHolder_ViewBinding<T> {
  @UiThread
  public HomeListAdapter$PushMsgViewHolder_ViewBinding(T target, View source) {
    // The base binding must run first so the shared holder fields exist before the row-specific
    // ones. Each lookup below throws if its id is missing or the view has another class.
    super(target, source);

    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.rlOptContainer = Utils.findRequiredViewAsType(source, R.id.rlOptContainer, "field 'rlOptContainer'", RelativeLayout.class);
    target.ivMoreOpt = Utils.findRequiredViewAsType(source, R.id.ivMoreOpt, "field 'ivMoreOpt'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Taken before super.unbind() so these fields can still be cleared if the base drops its
    // reference to the target.
    T target = (T) this.target;
    super.unbind();

    target.tvSubTitle = null;
    target.simpleDraweeView = null;
    target.tvContent = null;
    target.rlOptContainer = null;
    target.ivMoreOpt = null;
  }
}
