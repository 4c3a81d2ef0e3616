package com.telvavex.hbb.android.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a list adapter over items of type T: keeps the items and the listener that hears what
 * the user does with an item. Subclasses make and bind the rows.
 */
public abstract class CommonBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Context mContext;
    protected final LayoutInflater mLayoutInflater;
    protected final List<T> mDatas = new ArrayList<>();
    protected OnItemOptListener<T> mOnItemOptListener;

    public CommonBaseAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Shows exactly these items (a copy is kept); null shows none.
     */
    public void replaceAll(List<T> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnItemOptListener<T> {
        /**
         * @param opt what was done; each adapter names its own codes
         */
        void onOpt(View view, T model, int opt, int position);
    }

    public void setOnItemOptListener(OnItemOptListener<T> onItemOptListener) {
        mOnItemOptListener = onItemOptListener;
    }
}
