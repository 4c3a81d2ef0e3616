/*
 * Fills the refresh layout, load-more container and list fields of any BaseClassGroupFragment
 * subclass from its inflated view. unbind nulls all three fields and allows only one call. The
 * type parameter lets one binding serve every subclass.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;

/**
 * Binds the refresh layout, load-more container and list shared by the class group fragments
 * (butterknife finds this binding through their superclass).
 */
public class BaseClassGroupFragment_ViewBinding<T extends BaseClassGroupFragment> implements Unbinder {
    protected T target;

    @UiThread
    public BaseClassGroupFragment_ViewBinding(T target, View source) {
        // This target is kept until unbind; when it is null the bindings count as already cleared.
        this.target = target;

        // Each lookup is required: the layout must contain all three ids with these view types, or
        // binding throws.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.loadMoreRecylerContainer = Utils.findRequiredViewAsType(source, R.id.loadMoreRecylerContainer, "field 'loadMoreRecylerContainer'", LoadMoreRecylerContainer.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The same three fields are nulled so the fragment no longer refers to the destroyed
        // views.
        target.swipeRefreshLayout = null;
        target.loadMoreRecylerContainer = null;
        target.recyclerView = null;

        this.target = null;
    }
}
