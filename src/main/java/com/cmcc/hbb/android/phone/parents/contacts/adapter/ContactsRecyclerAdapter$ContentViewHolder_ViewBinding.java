/*
 * Binds and releases the four views of a contacts content row. The constructor looks up the date,
 * icon, comment and time views by id in the source view and stores them on the target holder.
 * Unbind nulls those fields and drops the target. Lookups use findRequiredViewAsType, which fails
 * when a view is missing or has the wrong type. Unbind works only once; a second call throws
 * IllegalStateException.
 */
package com.cmcc.hbb.android.phone.parents.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.widget.CircleImageView;

@SuppressWarnings("UnusedParameters")
public class ContactsRecyclerAdapter$ContentViewHolder_ViewBinding<T extends ContactsRecyclerAdapter.ContentViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ContactsRecyclerAdapter$ContentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.dateText = Utils.findRequiredViewAsType(source, R.id.contacts_date, "field 'dateText'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.contacts_image, "field 'image'", CircleImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.contacts_comment, "field 'comment'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.contacts_time, "field 'timeText'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateText = null;
    target.image = null;
    target.comment = null;
    target.timeText = null;

    this.target = null;
  }
}
