/*
 * Keeps the caller's list without copying, so the pages are that list. FragmentPagerAdapter asks
 * getItem only for a page whose fragment the FragmentManager does not already hold.
 */
package com.cmcc.hbb.android.phone.parents.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment each, in list order.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager never asks getItem for any position.
        return mFragments == null ? 0 : mFragments.size();
    }
}
