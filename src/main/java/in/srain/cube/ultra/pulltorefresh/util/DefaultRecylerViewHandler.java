package in.srain.cube.ultra.pulltorefresh.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import in.srain.cube.ultra.pulltorefresh.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

/**
 * Handler for a refresh layout that holds a RecyclerView: a pull starts a refresh only while the
 * list shows its first row at the top (it cannot scroll up any more). Subclasses load in
 * {@link #onRefreshBegin(PtrFrameLayout)}.
 */
public abstract class DefaultRecylerViewHandler extends PtrDefaultHandler {

    private final RecyclerView mRecyclerView;

    public DefaultRecylerViewHandler(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View content, View header) {
        View list = mRecyclerView != null ? mRecyclerView : content;
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, list, header);
    }

    @Override
    public final void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        onRefreshBegin((PtrFrameLayout) frame);
    }

    /** Called once per pull that was released far enough: load, then call frame.refreshComplete(). */
    public abstract void onRefreshBegin(PtrFrameLayout frame);
}
