/*
 * A data-list adapter built on LoadMoreRecylerViewAdapter that offers headers and list editing.
 * The base class calls onCreateHolder(ViewGroup, int), getCount and onBindHolder. All three are
 * final here and delegate to the subclass's layout, holder and header count. Each add, remove, set
 * and replace changes mDatas and then notifies the position shifted by getHeaderCount(). Unlike
 * CommonBaseAdapter, it has no footer count, and holders that don't implement IViewHolder are left
 * unbound.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/***
 * 带加载更多的通用 Adapter，支持 Header 及数据增删改查
 */
public abstract class LoadMoreBaseAdapter<T> extends LoadMoreRecylerViewAdapter {


    /**
     * Only data items are stored here. Adapter position equals getHeaderCount() plus the list
     * index.
     */
    protected List<T>      mDatas = new ArrayList<>();
    protected Context          mContext;
    protected OnItemOptListener<T> mOnItemOptListener;
    protected LayoutInflater mLayoutInflater;

    public LoadMoreBaseAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    @Override
    public final RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // This final hook inflates the subclass's layout for viewType without attaching it. It
        // then passes the view to the overloaded abstract onCreateHolder to get the holder.
        return onCreateHolder(viewType, mLayoutInflater.inflate(onLayoutInflater(viewType), parent, false));
    }

    /**
     * 返回 header view 个数
     *
     * @return ,默认为 0
     */
    public int getHeaderCount() {
        // Subclasses override this to reserve leading rows. Data positions and notify calls are
        // shifted by it.
        return 0;
    }


    @Override
    public final int getCount() {
        // Counts headers plus data items only. For example, 1 header and 10 items give 11.
        return mDatas == null ? getHeaderCount() :mDatas.size()+ getHeaderCount();
    }


    @Override
    public final void onBindHolder(RecyclerView.ViewHolder holder, int position) {
       // Holders that don't implement IViewHolder, such as plain header holders, are skipped and
       // receive no binding.
       if (holder instanceof IViewHolder){
           IViewHolder<T> viewHolder = (IViewHolder<T>) holder;
           int dataIndex = position - getHeaderCount();
           // A negative index means a header row, which gets null data. Positions at or above
           // getCount() are not expected here, because no footer range is checked.
           T data = dataIndex < 0?null : mDatas.get(dataIndex);
           viewHolder.bindData(position, data);
           viewHolder.bindImg(position, data);
           viewHolder.bindEvent(position, data);
       }
    }

    /**
     * 返回数据的个数
     *
     * @return
     */
    public final int getDataSize() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * 获取数据集合
     *
     * @return
     */
    public final List<T> getDatas() {
        return mDatas;
    }


    /**
     * 在结尾处添加元素
     *
     * @param elem
     */
    public final void add(T elem) {
        int index = mDatas.size();
        add(index, elem);
    }

    /**
     * 在指定位置添加元素
     *
     * @param index
     * @param elem
     */
    public final void add(int index, T elem) {
        mDatas.add(index, elem);
        notifyItemInserted(index + getHeaderCount());
    }


    /**
     * 在结尾处添加一系列元素
     *
     * @param elem
     */
    public final void addAll(List<T> elem) {
        if (elem == null || elem.isEmpty()) {
            return;
        }
        // The previous size is taken before appending, so it marks the first new row. For example,
        // with 1 header and 3 items, adding 2 inserts at positions 4 and 5.
        int index = getDataSize();
        mDatas.addAll(elem);
        index += getHeaderCount();
        notifyItemRangeInserted(index, elem.size());
    }

    /**
     * 在指定位置添加一系列元素
     *
     * @param index
     * @param elem
     */
    public final void addAll(int index, List<T> elem) {
        if (elem == null || elem.isEmpty()
                || index < 0 || index > mDatas.size()) {
            return;
        }
        mDatas.addAll(index, elem);
        // An invalid index, or an empty or null list, returns earlier without any notify.
        notifyItemRangeInserted(index + getHeaderCount(), elem.size());
    }

    /**
     * 删除数据
     *
     * @param t
     */
    public final void remove(T t) {
        int index = mDatas.indexOf(t);
        if (index != -1) {
            remove(index);
        }
    }

    /**
     * 删除指定位置的元素
     *
     * @param index
     */
    public final void remove(int index) {
        mDatas.remove(index);
        index += getHeaderCount();
        notifyItemRemoved(index);
        // After notifying the removal, rows from that position onward are rebound. The count is
        // the remaining data size.
        notifyItemRangeChanged(index, getDataSize());
    }

    /**
     * 删除所有元素
     *
     * @param list
     */
    public final void removeAll(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        mDatas.removeAll(list);
        notifyDataSetChanged();
    }

    /**
     * 保存所有元素
     *
     * @param list
     */
    public final void retainAll(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        mDatas.retainAll(list);
        notifyDataSetChanged();
    }

    /**
     * 替换元素
     *
     * @param src
     * @param dest
     */
    public final void set(T src, T dest) {
        // A missing src gives -1, which set(int, T) rejects.
        int index = mDatas.indexOf(src);
        set(index, dest);
    }

    /**
     * 替换元素
     *
     * @param index
     * @param elem
     */
    public final void set(int index, T elem) {
        if (index < 0 || index >= mDatas.size()) {
            return;
        }
        mDatas.set(index, elem);
        notifyItemChanged(index + getHeaderCount());
    }


    /**
     * 替换所有元素并更新
     *
     * @param list 新的元素集合
     */
    public final void replaceAll(List<T> list) {
        // The caller passed this adapter's own list, so there is no old size to compare and
        // everything is refreshed.
        if (mDatas == list) {
            notifyDataSetChanged();
        } else if (list != null && !list.isEmpty()) {
            if (mDatas.isEmpty()) {
                //添加操作
                addAll(list);
            } else {
                int start = getHeaderCount();
                int size = getDataSize();
                int length = list.size();
                mDatas.clear();
                mDatas.addAll(list);
                // With no header, 2 old items and 5 new ones, rows 0 and 1 are marked changed and
                // 3 rows are inserted starting at position 2.
                if (size > length) {
                    notifyItemRangeChanged(start, length);
                    notifyItemRangeRemoved(start + length, size - length);
                } else if (size == length) {
                    notifyItemRangeChanged(start, length);
                } else {
                    notifyItemRangeChanged(start, size);
                    notifyItemRangeInserted(start + size, length - size);
                }
            }
        } else {
            //删除操作
            clear();
        }
    }

    /**
     * 判断是否含有某元素
     *
     * @param t
     * @return true表示包含该元素
     */
    public final boolean contains(T t) {
        return mDatas.contains(t);
    }

    /**
     * 判断是否含有某一系列元素
     *
     * @param elem
     * @return true表示包含该元素
     */
    public final boolean containsAll(List<T> elem) {
        // Returns false for a null or empty argument, even though Collection.containsAll returns
        // true for an empty list.
        return elem != null && !elem.isEmpty() && mDatas.containsAll(elem);
    }


    /**
     * 清空集合
     */
    public final void clear() {
        int size = mDatas.size();
        // Nothing is notified when the list is already empty.
        if (size > 0) {
            mDatas.clear();
            notifyDataSetChanged();
        }
    }

    public void setOnItemOptListener(OnItemOptListener<T> onItemOptListener) {
        mOnItemOptListener = onItemOptListener;
    }

    public interface OnItemOptListener<T> {
        /**
         * The view, item and opt code come from whichever subclass fires the event.
         */
        public void onOpt(View view,T model, int opt, int position);
    }

    /**
     * layout资源ID
     *
     * @param type
     * @return
     */
    @LayoutRes
    protected abstract int onLayoutInflater(int type);


    /**
     * 创建Holder
     *
     * @param type
     * @param view View
     * @return
     */
    protected abstract RecyclerView.ViewHolder onCreateHolder(int type, View view);

    /***
     * 自定义 ViewHolder,将绑定数据的行为交给ViewHolder
     *
     * @param <T>
     */
    public interface IViewHolder<T> {

        /**
         * Called first, followed by bindImg and then bindEvent. data is null for header rows.
         */
        public void bindData(int position, T data);

        public void bindImg(int position, T data);

        public void bindEvent(int position, T data);

    }


}
