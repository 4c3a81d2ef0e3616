/*
 * Binds the loading image and tip text of TopLoadingView, which RefreshStickyNavLayout uses as its
 * pull-to-refresh header. Both lookups throw if the id is missing or of another type. unbind
 * clears the two fields and the target, and a second call throws.
 */
package com.cmcc.hbb.android.phone.parents.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

/**
 * Binds TopLoadingView's loading image and tip text from the view itself (ButterKnife.bind(view)).
 */
public class TopLoadingView_ViewBinding<T extends TopLoadingView> implements Unbinder {
    protected T target;

    @UiThread
    public TopLoadingView_ViewBinding(T target, View source) {
        this.target = target;

        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only the fields are nulled here; nothing is detached from the loading view.
        target.ivLoading = null;
        target.tvTip = null;

        this.target = null;
    }
}
