/*
 * Binds and releases the five views of the contacts header. The constructor finds the title, pie
 * chart, legend grid, avatar and name views by id in the source view, casts each to its field type
 * and stores it on the target holder. Unbind nulls each field and then the target reference, so a
 * second unbind hits the null check and throws IllegalStateException.
 */
package com.cmcc.hbb.android.phone.parents.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.widget.NoScrollGridView;

import lecho.lib.hellocharts.view.PieChartView;

@SuppressWarnings("UnusedParameters")
public class ContactsRecyclerAdapter$HeaderViewHolder_ViewBinding<T extends ContactsRecyclerAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ContactsRecyclerAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.contacts_title = Utils.findRequiredViewAsType(source, R.id.contacts_title, "field 'contacts_title'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChartView.class);
    target.headerGrid = Utils.findRequiredViewAsType(source, R.id.header_grid, "field 'headerGrid'", NoScrollGridView.class);
    // Here contacts_image is looked up as a SimpleDraweeView, while the content row binds the same
    // id as a CircleImageView; each lookup runs inside its own inflated layout.
    target.contacts_image = Utils.findRequiredViewAsType(source, R.id.contacts_image, "field 'contacts_image'", SimpleDraweeView.class);
    target.contacts_name = Utils.findRequiredViewAsType(source, R.id.contacts_name, "field 'contacts_name'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contacts_title = null;
    target.pieChart = null;
    target.headerGrid = null;
    target.contacts_image = null;
    target.contacts_name = null;

    this.target = null;
  }
}
