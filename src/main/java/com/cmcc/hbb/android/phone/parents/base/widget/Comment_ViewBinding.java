/*
 * Binds Comment's four view fields: the constructor looks each one up by id in the source view and
 * fails if any is missing or of the wrong type. unbind nulls those fields and drops the target, so
 * a second unbind throws IllegalStateException.
 */
package com.cmcc.hbb.android.phone.parents.base.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class Comment_ViewBinding<T extends Comment> implements Unbinder {
  protected T target;

  @UiThread
  public Comment_ViewBinding(T target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.comment_edit_id, "field 'editText'", EditText.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.comment_post_id, "field 'send'", Button.class);
    target.comment_up = Utils.findRequiredViewAsType(source, R.id.comment_up, "field 'comment_up'", FrameLayout.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editText = null;
    target.send = null;
    target.comment_up = null;
    target.comment = null;

    this.target = null;
  }
}
