/*
 * Shows a list of Tools entries as rows, each with an image, a text from resource ids and a marker
 * for new messages. The RecyclerView creates rows through onCreateViewHolder and fills them in
 * onBindViewHolder. A click is passed to the optional listener as the entry's order value, not its
 * position. setHasNewMessage changes one entry's flag and refreshes only that row, so the marker
 * follows the flag on the next bind.
 */
package com.cmcc.hbb.android.phone.parents.me.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.me.models.Tools;

import java.util.ArrayList;
import java.util.List;

public class MeAdapter extends RecyclerView.Adapter<MeAdapter.ViewHolder> {

    private Context context;
    private List<Tools> list = new ArrayList<>();
    private int height = 0;
    OnItemClickListener onItemClickListener;//条目点击回调

    /**
     * Keeps the caller's list itself, not a copy, in place of the empty default list. getList
     * returns this same list.
     */
    public MeAdapter(Context context, List<Tools> lists) {
        this.context = context;
        list = lists;
    }

    public void changeHeight(int h){
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_me_item1,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Tools res = list.get(position);
        holder.meImage.setImageResource(res.getImgResId());
        holder.meText.setText(res.getTextResId());
        // A new listener is set on each bind, so a recycled row reports the entry it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(res.getOrder());
                }
            }
        });

        // Both branches are needed because a recycled row may still show the marker from an
        // earlier entry.
        if (list.get(position).isHasNewMessage()) {
            holder.moment_new_num.setVisibility(View.VISIBLE);
        } else {
            holder.moment_new_num.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<Tools> getList() {
        return this.list;
    }

    public void setHasNewMessage(int order, boolean hasNewMessage) {
        int len = list.size();
        // Stops at the first entry with a matching order and skips null entries. If no entry
        // matches, nothing is refreshed.
        for(int i=0; i<len; i++) {
            Tools tools = list.get(i);
            if (tools != null && tools.getOrder() == order) {
                tools.setHasNewMessage(hasNewMessage);
                notifyItemChanged(i);
                break;
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.me_image) ImageView meImage;
        @BindView(R.id.me_text) TextView meText;
        @BindView(R.id.moment_new_num) View moment_new_num;

        View itemView;
        public ViewHolder(View view) {
            super(view);
            itemView = view;
            ButterKnife.bind(this,itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int order);
    }
}
