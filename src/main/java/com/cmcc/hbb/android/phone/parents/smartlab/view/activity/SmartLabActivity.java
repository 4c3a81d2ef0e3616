/*
 * Smart lab entry screen, reachable through the router path. It has a title bar, a tab view and a
 * two-page pager. The brand page is built with the brand equipment URL and the smart lab page
 * follows it. Swiping is disabled, so pages change only when the tab view reports an index, and
 * that index is passed to the pager unchanged.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.smartlab.view.fragment.AllBrandHbbFragment;
import com.cmcc.hbb.android.phone.parents.smartlab.view.fragment.SmartLabHbbFragment;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.PageTabView;
import com.telvavex.hbb.android.common.adapter.SimpleFragmentAdapter;
import com.telvavex.hbb.android.common.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The router uses this path to open the activity by route instead of by class.
 */
@Route(path = "/baby/smartlab")
public class SmartLabActivity extends BaseParentsActivity {
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R.id.ptvTab)
    PageTabView ptvTab;

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;


    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_smartlab;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // With paging disabled, the tab listener below is the only way to change pages.
        viewPager.setPagingEnabled(false);
        List<Fragment> fragments = new ArrayList<>();
        // The order of this list is the page index. The brand page is 0 and the smart lab page is
        // 1, and these must match the tab order because tab indexes are used directly.
        fragments.add(AllBrandHbbFragment.newInstence(EnvUrlConstants.BRAND_EQUIPMENT_URL));
        fragments.add(SmartLabHbbFragment.newInstence());
        SimpleFragmentAdapter<Fragment> adapter = new SimpleFragmentAdapter<>(
                getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int position) {
                if (position == R.id.left_layout) {
                    finish();
                }
            }
        });
        ptvTab.setOnTabChangedListener(new PageTabView.OnTabChangedListener() {
            @Override
            public void onChanged(int index) {
                // The tab index is used directly as the pager position, so it must stay within the
                // two pages added in initViews.
                viewPager.setCurrentItem(index);
            }
        });
    }
}
