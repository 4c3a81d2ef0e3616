/*
 * Supplies a single clickable "back" row as one section of a vlayout DelegateAdapter. The row's
 * layout comes from the LayoutHelper passed to the constructor. Tapping it goes through
 * ClassBackClickListener to the OnClickBackListener registered with setOnClickBackListener.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cmcc.hbb.android.phone.parents.R;

public class ClassBackAdapter extends DelegateAdapter.Adapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private LayoutHelper mLayoutHelper;
    /**
     * Package-private so ClassBackClickListener can read it. If it is unset when the row is
     * tapped, the resulting exception is caught and printed there.
     */
    OnClickBackListener mOnClickBackListener;
    
    public ClassBackAdapter(Context context, LayoutHelper linearHelper) {
        this.mContext = context;
        this.mLayoutHelper = linearHelper;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The helper passed in by the caller decides where this section is placed in the combined
        // list.
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.list_item_class_back,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).registerListener();
    }

    @Override
    public int getItemCount() {
        // The section always holds exactly one row, whatever the position.
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View itemView)
        {
            super(itemView);

        }

        public void registerListener()
        {
            itemView.setOnClickListener(new ClassBackClickListener(ClassBackAdapter.this));
        }


    }


    public void setOnClickBackListener(ClassBackAdapter.OnClickBackListener onClickBackListener)
    {
        mOnClickBackListener = onClickBackListener;
    }
    public interface OnClickBackListener
    {
        void onClickBack();
    }
}
