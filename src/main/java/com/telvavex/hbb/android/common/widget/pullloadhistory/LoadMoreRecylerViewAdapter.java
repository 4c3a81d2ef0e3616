package com.telvavex.hbb.android.common.widget.pullloadhistory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * RecyclerView adapter of a history list: a header row for loading older entries comes first
 * (adapter position 0), then the getCount() entries. Subclasses give the entries through
 * getCount, getItemType, onCreateHolder and onBindHolder, whose positions are entry positions
 * (adapter position - 1). The header shows the state view of the LoadMoreRecylerContainer that
 * holds the RecyclerView, and stays empty without one.
 */
public abstract class LoadMoreRecylerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = Integer.MIN_VALUE;

    public abstract int getCount();

    public abstract RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindHolder(RecyclerView.ViewHolder holder, int position);

    public int getItemType(int position) {
        return 0;
    }

    @Override
    public final int getItemCount() {
        return getCount() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : getItemType(position - 1);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_HEADER) {
            return onCreateHolder(parent, viewType);
        }
        FrameLayout holderView = new FrameLayout(parent.getContext());
        holderView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View header = findHeaderView(parent);
        if (header != null) {
            // One state view per container: a new holder takes it over from the old one.
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            holderView.addView(header, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new HeaderHolder(holderView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof HeaderHolder)) {
            onBindHolder(holder, position - 1);
        }
    }

    private static View findHeaderView(ViewGroup parent) {
        for (ViewParent p = parent; p != null; p = p.getParent()) {
            if (p instanceof LoadMoreRecylerContainer) {
                return ((LoadMoreRecylerContainer) p).getFooterView();
            }
        }
        return null;
    }

    private static class HeaderHolder extends RecyclerView.ViewHolder {
        HeaderHolder(View itemView) {
            super(itemView);
        }
    }
}
