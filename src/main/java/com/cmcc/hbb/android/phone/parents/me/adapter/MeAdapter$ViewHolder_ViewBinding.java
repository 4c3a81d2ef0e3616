/*
 * Connects a MeAdapter row holder to its row views. The constructor finds the image, text and
 * new-message marker by id in the row view and stores them in the holder's fields. unbind clears
 * those fields and drops the holder, so a second unbind throws IllegalStateException.
 */
package com.cmcc.hbb.android.phone.parents.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class MeAdapter$ViewHolder_ViewBinding<T extends MeAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MeAdapter$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.meImage = Utils.findRequiredViewAsType(source, R.id.me_image, "field 'meImage'"
                , ImageView.class);
        target.meText = Utils.findRequiredViewAsType(source, R.id.me_text, "field 'meText'",
                TextView.class);
        // The marker needs no cast, since MeAdapter only changes its visibility.
        target.moment_new_num = Utils.findRequiredView(source, R.id.moment_new_num, "field 'moment_new_num'");

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.meImage = null;
        target.meText = null;
        target.moment_new_num = null;

        this.target = null;
    }
}
