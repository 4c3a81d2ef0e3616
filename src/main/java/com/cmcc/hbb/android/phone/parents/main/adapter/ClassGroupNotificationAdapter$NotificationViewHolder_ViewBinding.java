/*
 * Binds a notification row holder's confirm-receipt TextView on top of the base holder's bindings,
 * and clears it again on unbind.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class ClassGroupNotificationAdapter$NotificationViewHolder_ViewBinding<T extends ClassGroupNotificationAdapter.NotificationViewHolder> extends BaseClassGroupAdapter$BaseViewHolder_ViewBinding<T>
{
    @UiThread
    public ClassGroupNotificationAdapter$NotificationViewHolder_ViewBinding(T target, View source)
    {
        super(target, source);
        // The lookup throws when the layout lacks this id or holds another view type.
        target.tvConfirmReceipt = Utils.findRequiredViewAsType(source, R.id.tvConfirmReceipt, "field 'tvConfirmReceipt'", TextView.class);
    }

    @Override
    public void unbind()
    {
        // Read into a local before super.unbind() so the field can still be cleared if the base
        // drops its own target reference.
        T target = (T) this.target;
        super.unbind();
        target.tvConfirmReceipt = null;
    }
}
