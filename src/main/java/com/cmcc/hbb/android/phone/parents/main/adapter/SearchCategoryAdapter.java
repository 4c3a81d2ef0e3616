/*
 * Builds its four categories itself in the constructor, one per label type in the order 2, 1, 3,
 * 4, and takes each name and icon from LabelTypeRes. Each category is shown as an icon with a
 * title. Binding sets a click listener that hands the tapped SearchCategoryModel and its position
 * to the item listener.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.model.SearchCategoryModel;
import com.telvavex.hbb.android.common.adapter.CommonBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of class moment kinds a search can be limited to. A tap reports OPT_TYPE_CLICK with the
 * tapped category.
 */
public class SearchCategoryAdapter extends CommonBaseAdapter<SearchCategoryModel> {

    public static final int OPT_TYPE_CLICK = 1;

    public SearchCategoryAdapter(Context context) {
        super(context);
        // The grid is filled at construction, so callers never supply the categories and the rows
        // exist before any other call.
        replaceAll(createCategories(context));
    }

    /**
     * One category per class moment label type, in the order of the class screen.
     */
    static List<SearchCategoryModel> createCategories(Context context) {
        List<SearchCategoryModel> categories = new ArrayList<>();
        // The order puts notifications first. label_type is the decimal string, so type 2 gives
        // "2". All four types pass isLabelType, so the default title and icon are never used here.
        for (int labelType : new int[]{2, 1, 3, 4}) {
            categories.add(new SearchCategoryModel("" + labelType, context.getString(LabelTypeRes.titleOf(labelType)),
                    LabelTypeRes.logoOf(labelType)));
        }
        return categories;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(mLayoutInflater.inflate(R.layout.maina_listitem_search_category, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The model and position are captured final at bind time, and the listener reports exactly
        // those.
        final SearchCategoryModel model = mDatas.get(position);
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        viewHolder.ivIcon.setImageResource(model.imgResId);
        viewHolder.tvTitle.setText(model.text);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemOptListener != null) {
                    mOnItemOptListener.onOpt(v, model, OPT_TYPE_CLICK, position);
                }
            }
        });
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvTitle;

        CategoryViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        }
    }
}
