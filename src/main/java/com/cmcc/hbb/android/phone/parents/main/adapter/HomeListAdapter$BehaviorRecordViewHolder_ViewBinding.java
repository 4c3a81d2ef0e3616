/*
 * Binds a behavior record list holder to its item layout. The constructor first lets the base
 * binding attach the shared views, then finds five more by id in the source view and stores them
 * on the holder. unbind runs the base unbind and then nulls those same five fields.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class HomeListAdapter$BehaviorRecordViewHolder_ViewBinding<T extends HomeListAdapter.BehaviorRecordViewHolder> extends BaseHomeAdapter$BaseViewHolder_ViewBinding<T> {
    @UiThread
    public HomeListAdapter$BehaviorRecordViewHolder_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class; the quoted field name appears in that error message.
        target.tvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tvSecondTitle, "field 'tvSecondTitle'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.rlOptContainer = Utils.findRequiredViewAsType(source, R.id.rlOptContainer, "field 'rlOptContainer'", RelativeLayout.class);
        target.ivMoreOpt = Utils.findRequiredViewAsType(source, R.id.ivMoreOpt, "field 'ivMoreOpt'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // Clearing the fields means the holder no longer refers to these views once unbound.
        target.tvSecondTitle = null;
        target.tvComment = null;
        target.tvContent = null;
        target.rlOptContainer = null;
        target.ivMoreOpt = null;
    }
}
