/*
 * Copies the required action_layout view from a window's content view into that window's field,
 * and nulls the field again on unbind, which may run only once.
 */
package com.cmcc.hbb.android.phone.parents.publish.view.window;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class PublishActionWindow_ViewBinding<T extends PublishActionWindow> implements Unbinder {
  protected T target;

  @UiThread
  public PublishActionWindow_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view there is not a LinearLayout.
    target.action_layout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'action_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.action_layout = null;

    this.target = null;
  }
}
