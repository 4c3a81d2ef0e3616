/*
 * Shows two pages of family activities, one for each status value in mStatus, inside a view pager
 * with swiping turned off. The user changes pages by tapping the tab strip, whose listener moves
 * the pager to the same index. The title bar's left item closes the screen. The fragment list and
 * the pager's adapter are built once, in initViews.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.adapter.ViewPagerAdapter;
import com.cmcc.hbb.android.phone.parents.familyactivities.fragment.FamilyActivityFragment;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.PageTabView;
import com.telvavex.hbb.android.common.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/family/activity")
public class FamilyTabActivity extends BaseParentsActivity {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.ptvTab)
    PageTabView ptvTab;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;


    /**
     * Each value becomes one fragment in array order, so pager index 0 shows status 0 and index 1
     * shows status 1. Adding a value here adds a page.
     */
    private Integer[] mStatus = {0, 1};
    private List<Fragment> mFragments;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_family_tab;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The bound pager must already exist here, because initData sets its adapter right away.
        initData();

    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titlebar, int id) {
                // Any other title-bar item is ignored.
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });

        ptvTab.setOnTabChangedListener(new PageTabView.OnTabChangedListener() {
            @Override
            public void onChanged(int index) {
                // Passing false jumps straight to the page without the scroll animation, and the
                // tab index is used as the pager index.
                viewPager.setCurrentItem(index, false);
            }
        });
    }

    private void initData() {
        mFragments = new ArrayList<>();
        for (int status : mStatus) {
            mFragments.add(FamilyActivityFragment.newInstance(status));
        }
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(viewPagerAdapter);
        // With paging off, page changes come from the tab listener rather than from swipes.
        viewPager.setPagingEnabled(false);
    }

}
