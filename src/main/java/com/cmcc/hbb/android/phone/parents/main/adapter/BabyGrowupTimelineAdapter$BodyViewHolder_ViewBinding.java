/*
 * Attaches the thirteen views of one BodyViewHolder row of BabyGrowupTimelineAdapter to the
 * holder's fields. These are the year layout and text, the show-time layout with its month and day
 * texts, the content row and text, the image grid, the creator name, the delete text, the
 * ivTransimit icon, the tvNowOrYestoday text and a Fresco image view. The source is the row's item
 * view, so every id must exist in that row layout. unbind nulls all thirteen in the same order and
 * then drops the holder.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.widget.Flow149ImgLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class BabyGrowupTimelineAdapter$BodyViewHolder_ViewBinding<T extends BabyGrowupTimelineAdapter.BodyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BabyGrowupTimelineAdapter$BodyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.llYear = Utils.findRequiredViewAsType(source, R.id.llYear, "field 'llYear'", LinearLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
    target.llShowTime = Utils.findRequiredViewAsType(source, R.id.llShowTime, "field 'llShowTime'", LinearLayout.class);
    target.tvMon = Utils.findRequiredViewAsType(source, R.id.tvMon, "field 'tvMon'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // Flow149ImgLayout is the app's own view for showing a list of images; the view under this id
    // must be of that type, or the lookup throws.
    target.flow149ImgLayout = Utils.findRequiredViewAsType(source, R.id.flow149ImgLayout, "field 'flow149ImgLayout'", Flow149ImgLayout.class);
    target.tvCreatorDisplayName = Utils.findRequiredViewAsType(source, R.id.tvCreatorDisplayName, "field 'tvCreatorDisplayName'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.ivTransimit = Utils.findRequiredViewAsType(source, R.id.ivTransimit, "field 'ivTransimit'", ImageView.class);
    target.tvNowOrYestoday = Utils.findRequiredViewAsType(source, R.id.tvNowOrYestoday, "field 'tvNowOrYestoday'", TextView.class);
    // sdvImage is a Fresco SimpleDraweeView, held as its own field apart from the flow149ImgLayout
    // grid above.
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdvImage, "field 'sdvImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check turns a second unbind of the same holder into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llYear = null;
    target.tvYear = null;
    target.llShowTime = null;
    target.tvMon = null;
    target.tvDay = null;
    target.rlContent = null;
    target.tvContent = null;
    target.flow149ImgLayout = null;
    target.tvCreatorDisplayName = null;
    target.tvDelete = null;
    target.ivTransimit = null;
    target.tvNowOrYestoday = null;
    target.sdvImage = null;

    this.target = null;
  }
}
