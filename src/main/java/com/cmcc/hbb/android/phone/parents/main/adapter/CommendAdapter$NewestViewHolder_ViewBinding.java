/*
 * Looks up the eight views of a NewestViewHolder by resource id inside the given source view and
 * stores them in the holder's fields. unbind reverses this by nulling every field and the stored
 * target. Calling unbind twice throws, because the first call leaves target null.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

@SuppressWarnings("unchecked")
public class CommendAdapter$NewestViewHolder_ViewBinding<T extends CommendAdapter.NewestViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup searches only within source, so source must be the inflated row whose layout
   * contains all eight ids.
   */
  @UiThread
  public CommendAdapter$NewestViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes findRequiredViewAsType throw an exception
    // that names the quoted field. Any later lookups are then skipped.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCenterMsg = Utils.findRequiredViewAsType(source, R.id.tvCenterMsg, "field 'tvCenterMsg'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.sdvExpert_avatar = Utils.findRequiredViewAsType(source, R.id.sdvExpert_avatar, "field 'sdvExpert_avatar'", SimpleDraweeView.class);
    target.tvExertDesc = Utils.findRequiredViewAsType(source, R.id.tvExertDesc, "field 'tvExertDesc'", TextView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tvExpertName, "field 'tvExpertName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvExertContentMsg = Utils.findRequiredViewAsType(source, R.id.tvExertContentMsg, "field 'tvExertContentMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target left by an earlier unbind is the signal that these bindings are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here. A field added there also needs clearing
    // here.
    target.tvTitle = null;
    target.tvCenterMsg = null;
    target.tvTag = null;
    target.sdvExpert_avatar = null;
    target.tvExertDesc = null;
    target.tvExpertName = null;
    target.tvClassName = null;
    target.tvExertContentMsg = null;

    // Clearing target last makes a repeat call fail the check above.
    this.target = null;
  }
}
