/*
 * Looks up the four views of a FeaturesViewHolder by resource id inside the given source view and
 * stores them in the holder's fields. unbind clears those fields and the stored target, so the
 * binding can be released only once.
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

@SuppressWarnings("unchecked")
public class CommendAdapter$FeaturesViewHolder_ViewBinding<T extends CommendAdapter.FeaturesViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommendAdapter$FeaturesViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the quoted field if the id is
    // absent from the layout or the view is not of the given class.
    target.llRecommendTop = Utils.findRequiredViewAsType(source, R.id.recommendTop, "field 'llRecommendTop'", LinearLayout.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tvTitile, "field 'tvTitile'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null after the first unbind, so a second call lands here and throws rather
    // than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llRecommendTop = null;
    target.simpleDraweeView = null;
    target.tvTitile = null;
    target.tvContent = null;

    // Dropping the reference marks this binding as spent and stops it from holding the holder.
    this.target = null;
  }
}
