/*
 * Fills BabyGrowupTimelineFragment's recyclerView and loadMoreRecylerContainer fields from the
 * inflated view, and clears them again on unbind. A binding can be unbound only once.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;

/**
 * Binds BabyGrowupTimelineFragment's list and its load-more container.
 */
public class BabyGrowupTimelineFragment_ViewBinding<T extends BabyGrowupTimelineFragment> implements Unbinder {
    /**
     * This holds the fragment until unbind; null afterwards marks the binding as cleared.
     */
    protected T target;

    @UiThread
    public BabyGrowupTimelineFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type throws while binding
        // instead of leaving the field null.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loadMoreRecylerContainer = Utils.findRequiredViewAsType(source, R.id.loadMoreRecylerContainer, "field 'loadMoreRecylerContainer'", LoadMoreRecylerContainer.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the fragment from holding views after they are gone.
        target.recyclerView = null;
        target.loadMoreRecylerContainer = null;

        this.target = null;
    }
}
