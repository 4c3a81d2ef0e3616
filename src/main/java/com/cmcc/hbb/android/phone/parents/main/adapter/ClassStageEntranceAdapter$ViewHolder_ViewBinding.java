/*
 * Looks up and assigns the entrance item's image and title views on a ViewHolder, and releases
 * them on unbind.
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

public class ClassStageEntranceAdapter$ViewHolder_ViewBinding<T extends ClassStageEntranceAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  @UiThread
  public ClassStageEntranceAdapter$ViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    // Each lookup throws when the inflated layout lacks the id or holds a different view type, so
    // a layout change fails at holder creation rather than at bind.
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.tvEntranceName = Utils.findRequiredViewAsType(source, R.id.tvEntranceName, "field 'tvEntranceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // unbind may run once per binding: target is nulled last, so a second call finds null and
    // throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.simpleDraweeView = null;
    target.tvEntranceName = null;
    this.target = null;
  }
}
