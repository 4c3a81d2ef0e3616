/*
 * Extends the sent-message bindings with one text view, bound after the shared fields and cleared
 * after them.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class HuanxinChatAdapter$SendTextViewHolder_ViewBinding<T extends HuanxinChatAdapter.SendTextViewHolder> extends HuanxinChatAdapter$BaseSendViewHolder_ViewBinding<T> {
  @UiThread
  public HuanxinChatAdapter$SendTextViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    // super.unbind() throws on a repeated call and otherwise nulls this.target, hence the local
    // copy taken first.
    T target = this.target;
    super.unbind();

    target.tvContent = null;
  }
}
