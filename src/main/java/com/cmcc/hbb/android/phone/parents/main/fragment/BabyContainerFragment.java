/*
 * Hosts the baby tab of a tab bar and swaps one child fragment into flContainer: a create-baby
 * screen when student data has no baby, otherwise the baby screen. The child is picked when the
 * views are built, and again when a ReloadDataEvent arrives over EventBus, which is registered in
 * registerListener and unregistered in onDestroy. A reload that can't run right away sets a flag,
 * and the next onFragmentVisible acts on it; otherwise visibility is passed on to the current
 * child.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Keep;
import android.support.v4.app.Fragment;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.event.ReloadDataEvent;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.telvavex.hbb.android.common.fragments.BaseFragment;
import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarItemProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BabyContainerFragment extends BaseHbbFragment implements ITabBarItemProvider {
    private TabBarItem mTabBarItem;
    private Fragment mFragment;
    private boolean mIsOpenPublishPopwin;
    /**
     * Records which child was last shown, so reloadData can tell whether the baby state has
     * changed since.
     */
    private boolean mNotHasBaby = false;
    /**
     * Set when a reload was put off; onFragmentVisible clears it and rebuilds the child instead of
     * forwarding visibility.
     */
    private boolean mIsNeedReloadData = false;

    @Override
    public TabBarItem providerTabBarItem() {
        mTabBarItem = new TabBarItem(1, R.drawable.sel_tab_baby, R.string.tab_baby, R.color.sel_tabbar_text_color);
        return mTabBarItem;
    }

    public static Fragment createFragment(boolean isOpenPublishPopwin) {
        BabyContainerFragment fragment = new BabyContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_open_publish_popwin", isOpenPublishPopwin);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_baby_container;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Requires the arguments set by createFragment; without them getArguments returns null.
        mIsOpenPublishPopwin = getArguments().getBoolean("is_open_publish_popwin");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        replaceFragment();
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        if (mIsNeedReloadData) {
            mIsNeedReloadData = false;
            replaceFragment();
        } else if (mFragment != null) {
            // Relies on the current child being a BaseFragment.
            BaseFragment fragment = (BaseFragment) mFragment;
            fragment.onFragmentVisible();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void replaceFragment() {
        if (StudentDataUtils.isNotHasBaby()) {
            mNotHasBaby = true;
            // The create screen always gets false, so the popup flag only reaches BabyFragment.
            mFragment = CreateBabyFragment.createFragment(false);
        } else {
            mNotHasBaby = false;
            mFragment = BabyFragment.createFragment(mIsOpenPublishPopwin);
        }
        // commitAllowingStateLoss lets the delayed event callback swap the child even after the
        // state has been saved.
        getFragmentManager().beginTransaction().replace(R.id.flContainer, mFragment).commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void reloadData(final ReloadDataEvent event) {
        // The Handler is bound to the main looper because the subscriber runs on MAIN, so the
        // check runs there 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean notHasBaby = StudentDataUtils.isNotHasBaby();
                // Replace right away when forced or the baby state changed, while the fragment is
                // still added; otherwise defer until visible
                if (isAdded() && (event.isForceReload || mNotHasBaby != notHasBaby)) {
                    replaceFragment();
                } else {
                    // Even an unforced event with an unchanged state lands here, so the next time
                    // the tab becomes visible the child is rebuilt anyway.
                    mIsNeedReloadData = true;
                }
            }
        }, 500);
    }
}
