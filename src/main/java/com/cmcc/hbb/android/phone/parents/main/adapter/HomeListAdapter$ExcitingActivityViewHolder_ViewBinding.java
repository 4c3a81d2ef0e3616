/*
 * Binds an activity list holder to its item layout. After the base binding runs, the constructor
 * finds the image view, the option container and the more-options icon by id and sets them on the
 * holder. unbind calls the base unbind and then clears those three fields.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeListAdapter$ExcitingActivityViewHolder_ViewBinding<T extends HomeListAdapter.ExcitingActivityViewHolder> extends BaseHomeAdapter$BaseViewHolder_ViewBinding<T> {
    @UiThread
    public HomeListAdapter$ExcitingActivityViewHolder_ViewBinding(T target, View source) {
        super(target, source);

        target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
        target.rlOptContainer = Utils.findRequiredViewAsType(source, R.id.rlOptContainer, "field 'rlOptContainer'", RelativeLayout.class);
        target.ivMoreOpt = Utils.findRequiredViewAsType(source, R.id.ivMoreOpt, "field 'ivMoreOpt'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields below be cleared through this reference, whatever
        // super.unbind() does to this.target.
        T target = this.target;

        super.unbind();

        target.simpleDraweeView = null;
        target.rlOptContainer = null;
        target.ivMoreOpt = null;
    }
}
