/*
 * Binds the eight view fields of a family-member card holder to views found by id inside a source
 * view, and clears them again on unbind. The constructor looks up each view as required and with
 * its expected type, so a missing or mistyped view fails at bind time rather than later. unbind
 * nulls every field and then the stored target, so a second call throws.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FamilyMemberAdapter$HasDataViewHolder_ViewBinding<T extends FamilyMemberAdapter.HasDataViewHolder>
        implements Unbinder {
    /**
     * Holder whose fields are filled; it stays set until unbind, and null afterwards marks the
     * bindings as cleared.
     */
    protected T target;

    @UiThread
    public FamilyMemberAdapter$HasDataViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
        target.tvManager = Utils.findRequiredViewAsType(source, R.id.tvManager, "field 'tvManager'", TextView.class);
        target.ivUnbind = Utils.findRequiredViewAsType(source, R.id.ivUnbind, "field 'ivUnbind'", ImageView.class);
        target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tvRelation, "field 'tvRelation'", TextView.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
        target.tvUnbindRelation = Utils.findRequiredViewAsType(source, R.id.tvUnbindRelation, "field 'tvUnbindRelation'", TextView.class);
        target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tvParentName, "field 'tvParentName'", TextView.class);
        target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tvAdmin, "field 'tvAdmin'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, because the target is nulled at the end of the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.simpleDraweeView = null;
        target.tvManager = null;
        target.ivUnbind = null;
        target.tvRelation = null;
        target.flContainer = null;
        target.tvUnbindRelation = null;
        target.tvParentName = null;
        target.tvAdmin = null;

        // Cleared last, after the fields, so any later unbind reaches the guard above instead of
        // touching a released holder.
        this.target = null;
    }
}
