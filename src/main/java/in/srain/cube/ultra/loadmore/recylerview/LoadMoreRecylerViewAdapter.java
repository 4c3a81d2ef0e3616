/*
 * Adds one row after the subclass's rows for the load-more footer and routes every RecyclerView
 * callback: positions below getCount() go to the subclass hooks, the last one to a holder wrapping
 * the container's footer view. The overrides are final, so subclasses change rows only through the
 * abstract hooks and getItemType. LoadMoreRecylerContainer subtracts this extra row when it checks
 * whether the last real row is on screen.
 */
package in.srain.cube.ultra.loadmore.recylerview;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * RecyclerView adapter that puts a load-more footer after its getCount() rows. Subclasses give the
 * rows through getCount, getItemType, onCreateHolder and onBindHolder. The footer shows the footer
 * view of the LoadMoreRecylerContainer that holds the RecyclerView, and stays empty without one.
 */
public abstract class LoadMoreRecylerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A view type the subclass should never return from getItemType, or that row would be built as
     * a footer.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    public abstract int getCount();

    public abstract RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindHolder(RecyclerView.ViewHolder holder, int position);

    public int getItemType(int position) {
        return 0;
    }

    @Override
    public final int getItemCount() {
        // The extra one is the footer; with getCount() 0 the list holds only the footer.
        return getCount() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // The footer sits at position getCount(): with 5 rows, positions 0 to 4 are rows and 5 is
        // the footer.
        return position == getCount() ? TYPE_FOOTER : getItemType(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return onCreateHolder(parent, viewType);
        }
        FrameLayout holderView = new FrameLayout(parent.getContext());
        RecyclerView.LayoutParams params;
        // In a staggered grid the footer must span every column, or it would fill just one cell.
        if (parent instanceof RecyclerView
                && ((RecyclerView) parent).getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams fullSpan = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            fullSpan.setFullSpan(true);
            params = fullSpan;
        } else {
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        holderView.setLayoutParams(params);
        View footer = findFooterView(parent);
        if (footer != null) {
            // One footer view per container: a new holder takes it over from the old one.
            if (footer.getParent() instanceof ViewGroup) {
                ((ViewGroup) footer.getParent()).removeView(footer);
            }
            holderView.addView(footer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new FooterHolder(holderView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer needs no binding; the container changes its contents directly.
        if (!(holder instanceof FooterHolder)) {
            onBindHolder(holder, position);
        }
    }

    /**
     * Walks up from the RecyclerView through its parents; the nearest container wins.
     */
    private static View findFooterView(ViewGroup parent) {
        for (ViewParent p = parent; p != null; p = p.getParent()) {
            if (p instanceof LoadMoreRecylerContainer) {
                return ((LoadMoreRecylerContainer) p).getFooterView();
            }
        }
        return null;
    }

    private static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View itemView) {
            super(itemView);
        }
    }
}
