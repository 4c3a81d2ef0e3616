package in.srain.cube.ultra.loadmore.recylerview;

/**
 * Asked for the next page when a load-more list reaches its end (or its footer is tapped). The
 * page's outcome goes back through the container's loadMoreFinish, waitLoadMore or loadMoreError.
 */
public interface LoadMoreRecylerHandler {

    void onLoadMore(LoadMoreContainerRecyler container);
}
