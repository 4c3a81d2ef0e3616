/*
 * Keeps list items in mDatas and maps each change to the matching RecyclerView notify call,
 * shifting positions by getHeaderCount(), which is 0 unless a subclass overrides it. Subclasses
 * supply a layout and a holder per view type; onCreateHolder inflates and hands off, and
 * onBindHolder feeds holders implementing IViewHolder with their item, calling bindData, bindImg,
 * then bindEvent. Positions given to the mutators are data indexes, not adapter positions.
 */
package in.srain.cube.ultra.loadmore.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadMoreBaseAdapter<T> extends LoadMoreRecylerViewAdapter {
    protected Context mContext;
    protected List<T> mDatas = new ArrayList();
    protected LayoutInflater mLayoutInflater;
    protected OnItemOptListener<T> mOnItemOptListener;

    /**
     * For header rows the data argument is null.
     */
    public interface IViewHolder<T> {
        void bindData(int position, T data);

        void bindEvent(int position, T data);

        void bindImg(int position, T data);
    }

    @LayoutRes
    protected abstract int onLayoutInflater(int viewType);

    protected abstract RecyclerView.ViewHolder onCreateHolder(int viewType, View v);

    public LoadMoreBaseAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return onCreateHolder(viewType, this.mLayoutInflater.inflate(onLayoutInflater(viewType), parent, false));
    }

    public int getHeaderCount() {
        return 0;
    }

    @Override
    public final int getCount() {
        // Adapter count is items plus headers; a null list counts only the headers.
        return this.mDatas == null ? getHeaderCount() : this.mDatas.size() + getHeaderCount();
    }

    @Override
    public final void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IViewHolder) {
            IViewHolder<T> viewHolder = (IViewHolder) holder;
            T data = null;
            // Header rows give a negative index and get null data, e.g. with one header, position
            // 0 gives index -1, and position 3 gives mDatas.get(2).
            int index = position - getHeaderCount();
            if (index >= 0) {
                data = this.mDatas.get(index);
            }
            viewHolder.bindData(position, data);
            viewHolder.bindImg(position, data);
            viewHolder.bindEvent(position, data);
        }
    }

    public final int getDataSize() {
        return this.mDatas == null ? 0 : this.mDatas.size();
    }

    public final List<T> getDatas() {
        return this.mDatas;
    }

    public final void add(T item) {
        add(this.mDatas.size(), item);
    }

    /**
     * Position must be 0..size, else List.add throws before any notify.
     */
    public final void add(int position, T item) {
        this.mDatas.add(position, item);
        notifyItemInserted(getHeaderCount() + position);
    }

    public final void addAll(List<T> list) {
        if (list != null && !list.isEmpty()) {
            int position = this.mDatas.size();
            this.mDatas.addAll(list);
            notifyItemRangeInserted(getHeaderCount() + position, list.size());
        }
    }

    public final void addAll(int index, List<T> list) {
        // An out-of-range index or an empty or null list is ignored silently.
        if (list != null && !list.isEmpty() && index >= 0 && index <= this.mDatas.size()) {
            this.mDatas.addAll(index, list);
            notifyItemRangeInserted(getHeaderCount() + index, list.size());
        }
    }

    /**
     * Removes only the first equal item.
     */
    public final void remove(T item) {
        int index = this.mDatas.indexOf(item);
        if (index != -1) {
            remove(index);
        }
    }

    public final void remove(int position) {
        this.mDatas.remove(position);
        int childCount = getHeaderCount() + position;
        notifyItemRemoved(childCount);
        // Rebinds the rows after the gap so they see their new positions, e.g. 5 items, remove
        // index 1: removed at 1, changed from 1 with count 4.
        notifyItemRangeChanged(childCount, getDataSize());
    }

    /**
     * Empty or null lists are ignored, and the whole set is refreshed because the removed
     * positions are not tracked; the same holds for retainAll, so an empty list there does not
     * clear anything.
     */
    public final void removeAll(List<T> list) {
        if (list != null && !list.isEmpty()) {
            this.mDatas.removeAll(list);
            notifyDataSetChanged();
        }
    }

    public final void retainAll(List<T> list) {
        if (list != null && !list.isEmpty()) {
            this.mDatas.retainAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * An absent oldT gives index -1, which the bounds check in set(int, T) turns into a no-op.
     */
    public final void set(T oldT, T newT) {
        set(this.mDatas.indexOf(oldT), newT);
    }

    public final void set(int index, T element) {
        if (index >= 0 && index < this.mDatas.size()) {
            this.mDatas.set(index, element);
            notifyItemChanged(getHeaderCount() + index);
        }
    }

    public final void replaceAll(List<T> list) {
        // Passing mDatas itself only refreshes, since clearing it and then adding it back would
        // empty the list.
        if (this.mDatas == list) {
            notifyDataSetChanged();
        } else if (list == null || list.isEmpty()) {
            clear();
        } else if (this.mDatas.isEmpty()) {
            addAll(list);
        } else {
            int startIndex = getHeaderCount();
            int count = this.mDatas.size();
            int newSize = list.size();
            this.mDatas.clear();
            this.mDatas.addAll(list);
            // Old rows that still exist are marked changed and the surplus is removed or inserted,
            // e.g. 5 old and 3 new with no header: changed 0..2, removed 3..4.
            if (count > newSize) {
                notifyItemRangeChanged(startIndex, newSize);
                notifyItemRangeRemoved(startIndex + newSize, count - newSize);
            } else if (count == newSize) {
                notifyItemRangeChanged(startIndex, newSize);
            } else {
                notifyItemRangeChanged(startIndex, count);
                notifyItemRangeInserted(startIndex + count, newSize - count);
            }
        }
    }

    public final boolean contains(T item) {
        return this.mDatas.contains(item);
    }

    public final boolean containsAll(List<T> list) {
        // Returns false for a null or empty list, where List.containsAll would return true for an
        // empty one.
        return list != null && !list.isEmpty() && this.mDatas.containsAll(list);
    }

    public final void clear() {
        int selfCount = this.mDatas.size();
        // Notifies only when something was actually removed.
        if (selfCount > 0) {
            this.mDatas.clear();
            notifyDataSetChanged();
        }
    }

    public void setOnItemOptListener(OnItemOptListener<T> onItemOptListener) {
        this.mOnItemOptListener = onItemOptListener;
    }

    public interface OnItemOptListener<T> {
        void onOpt(View view, T item, int position, int action);
    }
}
