/*
 * Shows a three-column grid of search categories and labels, and each entry point on the screen
 * opens the search screen through showSearchActivity. The search text field and the search icon
 * use listeners that filter repeat taps within one second, and both pass an empty keyword with
 * label type "0". A grid cell passes its own label type and text instead. The title bar's left
 * area closes the screen.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.main.adapter.SearchCategoryAdapter;
import com.cmcc.hbb.android.phone.parents.main.model.SearchCategoryModel;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.adapter.CommonBaseAdapter;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;

/**
 * 描述 选择标签 或 分类来搜索
 * 包含 选择标签 或 分类 的功能
 */
public class SearchCategroyActivity extends BaseParentsActivity {
    @BindView(R.id.tvSearch_keyword)
    TextView tvSearch_keyword;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    private SearchCategoryAdapter mAdapter;

    /**
     * 描述
     * context 上下文对象
     */
    public static void showActivity(Context context) {
        Intent intent = new Intent(context, SearchCategroyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_search_category;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The adapter is created here and used again in registerListener, so it must exist before
        // listeners are registered.
        mAdapter = new SearchCategoryAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Adds a divider with a spacing value of 10.0F between the grid cells.
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this, 10.0F);
        recyclerView.addItemDecoration(recycleViewDivider);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar
                .OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar searchTitleBar, int id) {
                // Only the title bar's left area reacts, and other item ids are ignored.
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });
        /**
         * 标题栏搜索栏点击
         */
        tvSearch_keyword.setOnClickListener(new KeywordClickListener(this));
        // The icon gets its own listener instance, so its repeat-tap check is kept apart from the
        // text field's.
        ivSearch.setOnClickListener(new SearchIconClickListener(this));
        /**
         * 分类或标签的点击跳转
         */
        mAdapter.setOnItemOptListener(new CommonBaseAdapter.OnItemOptListener<SearchCategoryModel>() {
            @Override
            public void onOpt(View v, SearchCategoryModel entity, int opt_type, int position) {
                // The keyword stays empty, and the tapped model's label_type and text pick the
                // category. The view, opt_type and position are not used.
                showSearchActivity("", entity.label_type, entity.text);
            }
        });
    }

    /**
     * 描述 跳转到搜索框
     *
     * @param search_keyword  搜索关键字
     * @param label_type      标签类型
     * @param label_type_text 标签名称
     */
    final void showSearchActivity(String search_keyword, String label_type, String label_type_text) {
        // Package-private so the click listener classes in this package can call it, and every
        // route from this screen to search passes through here.
        SearchActivity.showActivity(this, search_keyword, label_type, label_type_text);
    }
}
