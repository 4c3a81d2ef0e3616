package in.srain.cube.ultra.loadmore.recylerview;

/**
 * A list that loads its next page when scrolled to the end.
 */
public interface LoadMoreContainerRecyler {

    void setLoadMoreHandler(LoadMoreRecylerHandler handler);

    /**
     * Ends a load. hasMore keeps loading on at the end of the list; without it the footer says the
     * list is over (emptyResult: there was nothing at all).
     */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);

    /**
     * More may follow, but it is loaded only when the footer is tapped.
     */
    void waitLoadMore();

    /**
     * Ends a load that failed. The footer shows errorMessage (or the default error text) and
     * retries when tapped.
     */
    void loadMoreError(int errorCode, String errorMessage);
}
