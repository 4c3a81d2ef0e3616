/*
 * Connects a MessageBoxAdapter body holder to its row views. The constructor finds the avatar,
 * sender name, time, class name, content and reply-count views by id and casts each one to its
 * field's type. unbind sets every field back to null and drops the holder, so calling it twice
 * throws IllegalStateException.
 */
package com.cmcc.hbb.android.phone.parents.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MessageBoxAdapter$BodyViewHolder_ViewBinding<T extends MessageBoxAdapter.BodyViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MessageBoxAdapter$BodyViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup is required: if the row layout lacks one of these ids, binding fails here
        // and the quoted field name goes into the error message.
        target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
        target.tvCreatorDisplayName = Utils.findRequiredViewAsType(source, R.id.tvCreatorDisplayName, "field 'tvCreatorDisplayName'", TextView.class);
        target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tvReply, "field 'tvReply'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.simpleDraweeView = null;
        target.tvCreatorDisplayName = null;
        target.tvCreatedAt = null;
        target.tvClassName = null;
        target.tvContent = null;
        target.tvReply = null;

        // Clearing target is what the null check above tests on a later call.
        this.target = null;
    }
}
