/*
 * Runs the main screen: five tab fragments in a pager, with the pager page and the tab bar kept in
 * step in both directions, plus an exercise pop-up and an update check. The starting tab comes
 * from an int extra. initParams reads it, initViews applies it to the pager, and bindData applies
 * it to the tab bar; onNewIntent applies a new one later. Other code switches tabs by posting a
 * SelectIndexEvent to EventBus. mFragments is filled in initViews and read by bindData and the tab
 * click listener, so both rely on initViews having run first.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Keep;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bugtags.library.Bugtags;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.UpdateManager;
import com.cmcc.hbb.android.phone.parents.exercise.IExerciseView;
import com.cmcc.hbb.android.phone.parents.exercise.presenter.ExercisePresenter;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.main.event.SelectIndexEvent;
import com.cmcc.hbb.android.phone.parents.main.fragment.BabyContainerFragment;
import com.cmcc.hbb.android.phone.parents.main.fragment.CMSFragment;
import com.cmcc.hbb.android.phone.parents.main.fragment.HomeFragment;
import com.cmcc.hbb.android.phone.parents.main.fragment.MineFragment;
import com.cmcc.hbb.android.phone.parents.main.fragment.MsgFragment;
import com.hx.hbb.phone.hbbcommonlibrary.model.ExerciseEntity;
import com.hx.hbb.phone.hbbcommonlibrary.window.ExercisePopWin;
import com.telvavex.hbb.android.common.adapter.SimpleFragmentAdapter;
import com.telvavex.hbb.android.common.widget.CustomViewPager;
import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;
import com.telvavex.hbb.android.common.widget.tabbar.view.TabBarItemGroup;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarItemProvider;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarListener;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabReClickListener;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/index")
public class MainActivity extends BaseParentsActivity implements ITabBarListener {

    /**
     * Extra key written by getIntent and read back in initParams and onNewIntent.
     */
    private static final String PARAM_SELECT_TAB_INDEX = "param_select_tab_index";

    /**
     * Opens on position 0, the HomeFragment page.
     */
    public static Intent getIntent(Context context) {
        return getIntent(context, 0);
    }
    public static void showActivity(Context context, int selectTabIndex) {
        Intent intent = getIntent(context, selectTabIndex);
        context.startActivity(intent);
    }
    public static Intent getIntent(Context context, int selectTabIndex) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(PARAM_SELECT_TAB_INDEX, selectTabIndex);
        return intent;
    }

    /**
     * Stays 0 when the launching intent carries no extra, because initParams passes this value as
     * the default.
     */
    private int mSelectTabIndex = 0;
    private List<Fragment> mFragments;
    @BindView(R.id.tabBarItemGroup)
    TabBarItemGroup tabBarItemGroup;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    private SimpleFragmentAdapter mFragmentAdapter;
    private ExercisePresenter mExercisePresenter;
    private ExercisePopWin mExercisePopWin;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A missing extra resets to 0 rather than keeping the current tab. The tab bar follows
        // through onPageSelected, which fires only if the page actually changes.
        mSelectTabIndex = intent.getIntExtra(PARAM_SELECT_TAB_INDEX, 0);
        viewPager.setCurrentItem(mSelectTabIndex);
    }

    @Override
    protected void initParams() {
        super.initParams();
        Intent intent = getIntent();
        mSelectTabIndex = intent.getIntExtra(PARAM_SELECT_TAB_INDEX, mSelectTabIndex);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The add order fixes the positions: 0 Home, 1 Baby, 2 CMS, 3 Msg, 4 Mine. bindData builds
        // the tab items in this same order, and the click listener, onActivityResult and showTab
        // all use these positions as plain indexes.
        mFragments = new ArrayList<>();
        mFragments.add(new HomeFragment());
        mFragments.add(BabyContainerFragment.createFragment(false));
        mFragments.add(new CMSFragment());
        mFragments.add(new MsgFragment());
        mFragments.add(new MineFragment());
        mFragmentAdapter = new SimpleFragmentAdapter(getSupportFragmentManager(), mFragments);

        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setPagingEnabled(false);
        // With five fragments the limit is 4, so every page stays alive and switching tabs never
        // recreates a fragment.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1 );
        viewPager.setAdapter(mFragmentAdapter);
        // After setAdapter: a pager with no adapter yet drops the item it is given.
        viewPager.setCurrentItem(mSelectTabIndex);
        mExercisePopWin = new ExercisePopWin(this, tabBarItemGroup, 2);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        EventBus.getDefault().register(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int postion) {
                // Pager-to-tab-bar direction; the click listener below handles the reverse.
                tabBarItemGroup.setCurrentTab(postion);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabBarItemGroup.setOnItemClickListener(new TabBarItemGroup.OnItemClickListener() {
            @Override
            public void onClick(int lastSelectedTagId, int currentSelectedTagId) {
                // A click on the already selected tab goes to that fragment instead of the pager.
                // The tag id is used directly as an index into mFragments, which relies on the tab
                // items having been built in fragment order.
                if (lastSelectedTagId == currentSelectedTagId) {
                    Fragment fragment = mFragments.get(currentSelectedTagId);
                    if (fragment instanceof ITabReClickListener) {
                        ((ITabReClickListener) fragment).onTabRepeatClick();
                    }
                } else {
                    // Passing false jumps to the page without the scroll animation.
                    viewPager.setCurrentItem(currentSelectedTagId, false);
                }
            }
        });
        mExercisePopWin.setClickExerciseListener(new ExercisePopWin.onClickExerciseListener() {
            @Override
            public void onClickExercise(ExerciseEntity entity, final int gotoPager) {
                PureH5Activity.showActivity(MainActivity.this, UrlConstants.buildUrlWithParentParams(entity.url),false);
                // -1 means no tab switch. Any other value selects that page through showTab 500 ms
                // after the web page is opened, so the main screen shows it when the user comes
                // back.
                if(gotoPager != -1){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showTab(new SelectIndexEvent(gotoPager));
                        }
                    },500);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void bindData() {
        super.bindData();
        // Attaches the current user's name and id to Bugtags reports.
        Bugtags.setUserData("userName", GlobalConstants.user_name);
        Bugtags.setUserData("currentUserId", GlobalConstants.current_user_id);
        List<TabBarItem> barItems = new ArrayList<>();
        for (Fragment fragment : mFragments) {
            // Every fragment must implement ITabBarItemProvider; any other fragment makes this
            // cast throw ClassCastException.
            ITabBarItemProvider tabBarItemProvider = (ITabBarItemProvider) fragment;
            TabBarItem tabBarItem = tabBarItemProvider.providerTabBarItem();
            barItems.add(tabBarItem);
        }
        tabBarItemGroup.setBarItems(barItems);
        // The tab items exist only after setBarItems, so the starting tab is marked here directly
        // rather than through the page-change listener.
        tabBarItemGroup.setCurrentTab(mSelectTabIndex);
        // The lifecycle transformer completes at DESTROY, which ties the exercise request to this
        // activity's lifetime.
        mExercisePresenter = new ExercisePresenter(bindUntilEvent(ActivityEvent.DESTROY));
        exerciseProc();
        checkUpdate();
    }

    private void checkUpdate() {
        UpdateManager updateManager = new UpdateManager(this);
        updateManager.checkUpdate(true);
    }

    private void exerciseProc() {
        // Only the success callback is handled; the pop-up appears only when an exercise is
        // returned.
        mExercisePresenter.getExerciseFromNet(GlobalConstants.userId, new IExerciseView() {
            @Override
            public void onSuccess(ExerciseEntity entity) {
                mExercisePopWin.showExercise(entity);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so that share or login flows started from this
        // activity receive them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Result code 3 additionally switches to position 1, the BabyContainerFragment page.
        if (resultCode == 3) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in registerListener; without it the bus would keep
        // delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBadgeValueChanged(int tabId, int newBadgeValue) {
        tabBarItemGroup.setBadgeValue(tabId, newBadgeValue);
    }

    @Override
    public void onExchangeTabDrawable(int tabId) {
        tabBarItemGroup.exchangeTabDrawable(tabId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void showTab(SelectIndexEvent selectIndexEvent) {
        viewPager.setCurrentItem(selectIndexEvent.index);
    }
}
