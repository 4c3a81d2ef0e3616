/*
 * Builds a two-page ViewPager of IntegralRankPTYFragment and keeps it in step with a PageTabView.
 * Tab changes drive the pager through onChanged. Swipes drive the tabs by clicking the tab child
 * at the new position, so either path ends with tab and page on the same index. The title bar's
 * back area closes the screen.
 */
package com.cmcc.hbb.android.phone.integral.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cmcc.hbb.android.phone.integral.R;
import com.cmcc.hbb.android.phone.integral.common.base.activity.BaseIntegralActivity;
import com.cmcc.hbb.android.phone.integral.common.fragment.IntegralRankPTYFragment;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.PageTabView;
import com.telvavex.hbb.android.common.adapter.SimpleFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分排行 for parents and teachers: two pages, the parents' ranking (role "1") and the teachers'
 * ranking (role "0"), switched by the tabs or by swiping.
 */
public class IntegralRankPTActivity extends BaseIntegralActivity {

    private ColorTitleBar titleBar;
    private PageTabView ptvTab;
    private ViewPager viewPager;

    public static void showActivity(Context context) {
        context.startActivity(new Intent(context, IntegralRankPTActivity.class));
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_integral_rank_pt;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        titleBar = (ColorTitleBar) findViewById(R.id.titleBar);
        ptvTab = (PageTabView) findViewById(R.id.ptvTab);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        // Page order fixes which tab shows which role: index 0 gets "1" and index 1 gets "0", so
        // the tab at index i must mean the fragment added i-th.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(IntegralRankPTYFragment.getFragment("1"));
        fragments.add(IntegralRankPTYFragment.getFragment("0"));
        viewPager.setAdapter(new SimpleFragmentAdapter<>(getSupportFragmentManager(), fragments));
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });
        ptvTab.setOnTabChangedListener(new PageTabView.OnTabChangedListener() {
            @Override
            public void onChanged(int index) {
                // The tab index is used directly as the page index, relying on the fragment order
                // above.
                viewPager.setCurrentItem(index);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Guards against a page with no tab child. performClick lets the tab update itself
                // as a user tap would. If that click reaches onChanged, the pager is asked for the
                // page it already shows.
                if (position < ptvTab.getChildCount()) {
                    ptvTab.getChildAt(position).performClick();
                }
            }
        });
    }
}
