package com.telvavex.hbb.android.common.widget.pullloadhistory;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;

/**
 * Asked for older entries when a history list (a chat) is scrolled to its top. The result goes
 * back through LoadMoreRecylerContainer.loadMoreFinish.
 * It is also a handler of the load-more container this one is built on, which hands its requests
 * on to onLoadMore().
 */
public interface LoadMoreRecylerHandler extends in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler {

    void onLoadMore();

    @Override
    default void onLoadMore(LoadMoreContainerRecyler container) {
        onLoadMore();
    }
}
