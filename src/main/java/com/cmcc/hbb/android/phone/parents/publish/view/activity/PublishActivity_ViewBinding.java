/*
 * Connects a PublishActivity's view fields to the views of an inflated layout and later releases
 * them. The constructor looks up five required views by id, casts each to the field's type and
 * stores it in the target; unbind sets the same five fields to null and drops the target
 * reference. Each binding can be unbound only once.
 */
package com.cmcc.hbb.android.phone.parents.publish.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.NoScrollGridView;
import com.telvavex.hbb.android.common.widget.switchbutton.SwitchButton;

public class PublishActivity_ViewBinding<T extends PublishActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PublishActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is absent from
    // source or the view is not of the requested class, so a layout mismatch fails at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.llSyncToClass = Utils.findRequiredViewAsType(source, R.id.llSyncToClass, "field 'llSyncToClass'", LinearLayout.class);
    target.imageGrid = Utils.findRequiredViewAsType(source, R.id.image_grid, "field 'imageGrid'", NoScrollGridView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_publish, "field 'editText'", EditText.class);
    target.sbSync_to_class = Utils.findRequiredViewAsType(source, R.id.sbSync_to_class, "field 'sbSync_to_class'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.llSyncToClass = null;
    target.imageGrid = null;
    target.editText = null;
    target.sbSync_to_class = null;

    this.target = null;
  }
}
