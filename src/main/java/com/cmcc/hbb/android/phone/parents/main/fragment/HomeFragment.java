/*
 * Runs the parent app's home tab: a header with the active child's avatar, a horizontal child
 * switcher, a navigation strip, an optional ad banner, and below them a paged feed of aggregated
 * items inside a sticky pull-to-refresh layout. initViews builds the adapters and presenters,
 * registerListener wires the clicks and EventBus, and bindData loads the child list, navigation
 * entries, top ad, feed and dynamic configuration. Each feed callback records the user id that was
 * current when its request started, so refresh replies and extra pages that arrive after the child
 * changed are ignored. A map of upload progress events, filled from EventBus and from a query for
 * unsent moments, drives the publish progress bar and the resending of failed moments on Wi-Fi.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Keep;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.IDynamicConfigCallback;
import com.cmcc.hbb.android.phone.parents.base.event.BabyInfoUpdatedEvent;
import com.cmcc.hbb.android.phone.parents.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.checkinnew.activity.CheckinRecordActivity;
import com.cmcc.hbb.android.phone.parents.classmoment.presenter.ClassGroupPresenter;
import com.cmcc.hbb.android.phone.parents.classmoment.view.IClassGroupOptView;
import com.cmcc.hbb.android.phone.parents.classmoment.viewinterface.IUnSendMoments;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.activity.FamilyDetailsActivity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity;
import com.cmcc.hbb.android.phone.parents.main.NoneReceivePop;
import com.cmcc.hbb.android.phone.parents.main.RefreshStickyNavLayout;
import com.cmcc.hbb.android.phone.parents.main.activity.ClassGroupDetailActivity;
import com.cmcc.hbb.android.phone.parents.main.adapter.HomeListAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.HomeTopBabyListAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.HomeTopNavListAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.LoadMoreBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.event.HomeFragmentRefreshEvent;
import com.cmcc.hbb.android.phone.parents.main.event.ReloadDataEvent;
import com.cmcc.hbb.android.phone.parents.main.model.DetailBackEntity;
import com.cmcc.hbb.android.phone.parents.main.model.HomeTopNavEntity;
import com.cmcc.hbb.android.phone.parents.main.presenter.HomeListPresenter;
import com.cmcc.hbb.android.phone.parents.main.util.MomentShareUtils;
import com.cmcc.hbb.android.phone.parents.main.util.MomentUtils;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IHomeListCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IOptCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ITopAdCallback;
import com.cmcc.hbb.android.phone.parents.publish.view.activity.PublishActivity;
import com.cmcc.hbb.android.phone.parents.publish.view.activity.PublishVideoActivity;
import com.cmcc.hbb.android.phone.parents.publish.view.window.PublishActionWindow;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.filecachelibrary.filedownload.CacheFileUtils;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.hbbcommonlibrary.event.RefreshCMSWebview;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.permission.CameraTest;
import com.telvavex.hbb.android.common.permission.RecordAudioTest;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.KLog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarItemProvider;
import com.telvavex.hbb.data.classmoment.event.DeleteUploadEvent;
import com.telvavex.hbb.data.classmoment.event.PublishStatusEvent;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.greendaodb.FamilyActivityModel;
import com.telvavex.hbb.data.greendaodb.URLRelevantModel;
import com.telvavex.hbb.data.main.entity.FamilyActivityCourseEntity;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;
import com.telvavex.hbb.data.main.responseentity.TopAdEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;
import com.trello.rxlifecycle.android.FragmentEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArraySet;

import mabeijianxi.camera.MediaRecorderActivity;
import mabeijianxi.camera.VCamera;
import mabeijianxi.camera.model.AutoVBRMode;
import mabeijianxi.camera.model.MediaRecorderConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Supplies its own bottom tab through ITabBarItemProvider and overrides the BaseHbbFragment hooks
 * onLayoutInflater, initViews, registerListener, bindData and onFragmentVisible.
 */
public class HomeFragment extends BaseHbbFragment implements ITabBarItemProvider {

    /**
     * Request code for FamilyDetailsActivity; onActivityResult matches it to drop the returned
     * family activity from the feed.
     */
    private static final int REQUEST_CODE_FAMILY_ACTIVITY = 1;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.sdvUser_avatar)
    SimpleDraweeView sdvUser_avatar;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.ivPublish)
    ImageView ivPublish;
    @BindView(R.id.ivSwitch)
    ImageView ivSwitch;
    @BindView(R.id.recyclerViewBaby)
    RecyclerView recyclerViewBaby;
    @BindView(R.id.vsNavSwitch)
    ViewSwitcher vsNavSwitch;
    @BindView(R.id.recyclerViewNav)
    RecyclerView recyclerViewNav;
    @BindView(R.id.flAdContainer)
    FrameLayout flAdContainer;
    @BindView(R.id.sdvAd)
    SimpleDraweeView sdvAd;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.pbPublishProgress)
    ProgressBar pbPublishProgress;
    @BindView(R.id.tvPublishTip)
    TextView tvPublishTip;
    /**
     * First entry of the top ad list, set by TopAdCallback; it stays null until an ad reply
     * arrives.
     */
    TopAdEntity mTopAdEntity;
    @BindView(R.id.rlPublish)
    RelativeLayout rlPublish;
    @BindView(R.id.llSign)
    LinearLayout llSign;
    @BindView(R.id.sdvSign)
    SimpleDraweeView sdvSign;
    /**
     * Created in initViews around loadMoreRecylerContainer, so the loading, content, empty and
     * error states replace the feed area and leave the header in place.
     */
    EmptyLayout mEmptyLayout;
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.topView)
    LinearLayout topView;
    @BindView(R.id.stickyNavLayout)
    RefreshStickyNavLayout stickyNavLayout;

    /**
     * These four strings are the error text and button label that RefreshCallback.onRequestFailed
     * swaps in for two specific server error codes.
     */
    @BindString(R.string.empty_common_not_create_baby)
    String empty_common_not_create_baby;
    @BindString(R.string.action_common_create_baby)
    String action_common_create_baby;
    @BindString(R.string.empty_common_not_join_class)
    String empty_common_not_join_class;
    @BindString(R.string.action_common_join_class)
    String action_common_join_class;

    /**
     * Feed adapter: a refresh replaces its content, a load-more appends to it, and the delete
     * helpers remove single items from it.
     */
    private HomeListAdapter mAdapter;
    /**
     * Horizontal child list in the header; its item clicks lead to switchBaby.
     */
    HomeTopBabyListAdapter mBabyAdapter;
    /**
     * Horizontal navigation strip; its content is rebuilt by initNavDatas.
     */
    protected HomeTopNavListAdapter mNavAdapter;
    /**
     * Kept as a field so refresh and loadData can scroll the feed back to the first item.
     */
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Shown by each OptCallback constructor and dismissed when that operation finishes, whatever
     * the outcome.
     */
    private LoadingDialog mLoadingDialog;

    private HomeListPresenter mPresenter;
    private ClassGroupPresenter mClassGroupPresenter;
    /**
     * Child whose feed is on screen. Comparing it with GlobalConstants.userId tells whether the
     * child was switched elsewhere, and getCurrentUserId reads it to tag requests.
     */
    protected StudentEntity mCurrentStudent;
    /**
     * Popup opened by the publish button; its item clicks choose between image, text and
     * small-video publishing.
     */
    PublishActionWindow publishWindow;
    private TabBarItem mTabBarItem;

    /**
     * Builds a new tab item on each call and also caches it in mTabBarItem.
     */
    @Override
    public TabBarItem providerTabBarItem() {
        mTabBarItem = new TabBarItem(
                0,
                R.drawable.sel_tab_index,
                R.string.tab_home,
                R.color.sel_tabbar_text_color
        );
        return mTabBarItem;
    }

    /**
     * Receives the sticky layout's scroll offsets; it stays null unless the host activity
     * implements the listener interface.
     */
    private RefreshStickyNavLayout.OnScrollListener mOnScrollListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast is guarded, so a host that does not implement the interface simply gets no
        // scroll callbacks.
        if (activity instanceof RefreshStickyNavLayout.OnScrollListener) {
            mOnScrollListener = (RefreshStickyNavLayout.OnScrollListener) activity;
        }
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_home1;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Both presenters are bound to the DESTROY event, so their request streams end with the
        // fragment instead of delivering into a destroyed view.
        mPresenter = new HomeListPresenter(this.<FragmentEvent>bindUntilEvent(FragmentEvent.DESTROY));
        mClassGroupPresenter = new ClassGroupPresenter(this.<FragmentEvent>bindUntilEvent(FragmentEvent.DESTROY));
        // Creates mBabyAdapter and mNavAdapter; registerListener sets listeners on both, so they
        // must exist before it runs.
        initTopViews();
        // Vertical manager for the feed; loadData and RefreshCallback use it to jump back to
        // position 0.
        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        mAdapter = new HomeListAdapter(getActivity());
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(mLinearLayoutManager);

        // Adds a 10f spacing divider between feed items.
        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), 10f);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(mAdapter);

        // Non-centred empty layout wrapping the load-more container.
        mEmptyLayout = new EmptyLayout(getActivity(), loadMoreRecylerContainer);
        mEmptyLayout.setGravityCenter(false);

        // Touches outside do not close the submitting dialog, so it stays up until its OptCallback
        // finishes.
        mLoadingDialog = new LoadingDialog(getActivity());
        mLoadingDialog.setCanceledOnTouchOutside(false);

        publishWindow = new PublishActionWindow(getActivity());

        // The sign-in entry is shown only when the dynamic config has a mine section with a sign
        // entry whose viewable flag is anything other than "0"; otherwise llSign keeps the
        // visibility set in the layout.
        if (DynamicPresenter.funControllMineNotNull() && GlobalConstants.parentDynamicConfigEntity.getMine().getSign() != null) {
            if (!"0".equals(GlobalConstants.parentDynamicConfigEntity.getMine().getSign().getViewable())) {
                llSign.setVisibility(View.VISIBLE);
                FrescoImageUtils.loadResGifImage(sdvSign, R.drawable.img_sign_gif);
            }

        }
    }

    /**
     * Listener wiring; this relies on initViews having created the adapters, the empty layout and
     * the publish window.
     */
    @Override
    protected void registerListener() {
        super.registerListener();
        // Paired with the unregister in onDestroy; every @Subscribe method below then receives
        // events on the main thread.
        EventBus.getDefault().register(this);
        // Header click handler built with this fragment; switchBaby triggers it again through
        // performClick after a child change.
        llTop.setOnClickListener(new HomeFragment$1(this));

        // A child tap ignores optType and position and passes only the entity to switchBaby.
        mBabyAdapter.setOnItemOptListener(new HomeTopBabyListAdapter.OnItemOptListener() {
            @Override
            public void onOpt(StudentEntity t, int optType, int position) {
                switchBaby(t);
            }
        });

        mNavAdapter.setOnItemOptListener(new HomeTopNavListAdapter.OnItemOptListener() {
            @Override
            public void onOpt(HomeTopNavEntity t, int optType, int position) {
                handleNav(t);
            }
        });

        // Close button of the ad banner, given this fragment.
        ivClose.setOnClickListener(new HomeFragment$4(this));

        sdvAd.setOnClickListener(new HomeFragment$5(this));

        ivSearch.setOnClickListener(new HomeFragment$6(this));

        // The empty page's button shows the loading state first and then runs the same refresh as
        // pull-to-refresh.
        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.showLoading();
                refreshData();
            }
        });

        mEmptyLayout.setErrorButtonClickListener(new HomeFragment$8(this));

        // Pull-to-refresh; each reply path of RefreshCallback calls setRefreshComplete to end the
        // spinner.
        stickyNavLayout.setOnRefreshListener(new RefreshStickyNavLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // Passes the sticky layout's scroll offset on to the host activity when it implements the
        // listener.
        stickyNavLayout.setOnScrollListener(new RefreshStickyNavLayout.OnScrollListener() {
            @Override
            public void onScrolled(RefreshStickyNavLayout recyclerView, int scrollY) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrolled(recyclerView, scrollY);
                }
            }
        });

        // Called by the load-more container when the list nears its end; loadMoreData asks for the
        // page after the last loaded item.
        loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler recylerContainer) {
                loadMoreData();
            }
        });


        ivPublish.setOnClickListener(new HomeFragment$12(this));

        // Position 0 and 1 open PublishActivity with first argument 1 or 2 and second argument 2,
        // position 2 opens the small-video recorder after the permission checks, and the popup is
        // dismissed after any tap, including unknown positions.
        publishWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    PublishActivity.showActivity(getActivity(), 1,2);
                } else if (position == 1) {
                    PublishActivity.showActivity(getActivity(), 2,2);
                } else if (position == 2) {

                    openSmallVideoPage();
                }
                publishWindow.dismiss();
            }
        });

        // Every feed action (share, open, thumbs-up, receipt, check, not-receive) goes through
        // handleItemEvent, which first blocks actions on unpublished moments.
        mAdapter.setOnItemOptListener(new LoadMoreBaseAdapter.OnItemOptListener<HomeAggregationEntity>() {
            @Override
            public void onOpt(View v, HomeAggregationEntity t, int optType, int position) {
                handleItemEvent(v, t, optType, position);
            }
        });
        // The sign-in entry opens the sign web page built from the dynamic config.
        llSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSignH5Page();
            }
        });
        // Tapping the upload progress bar runs the handler built with this fragment.
        rlPublish.setOnClickListener(new HomeFragment$16(this));
    }


    /**
     * The order matters: the unsent-moment query refills the upload map, mCurrentStudent is read
     * before initNavDatas uses it, and dynamic config is requested only when a child exists.
     */
    @Override
    protected void bindData() {
        super.bindData();
        setPublishBtnStatus();
        // Loads local moments not yet sent; UnSendMomentsCallback rebuilds mProgressDatas from
        // them and then tries a resend.
        mClassGroupPresenter.getUnSendMomentEntities(2, new UnSendMomentsCallback());
        // Must be set before the RefreshCallback below is constructed, because that callback
        // records getCurrentUserId() at construction.
        mCurrentStudent = ParentConstant.currentActiveParent.getActiveEntity();
        initBabyListDatas();
        // Builds the navigation entries now without waiting for config; DynamicConfigCallback
        // rebuilds them once the config request finishes.
        initNavDatas();
        mPresenter.getTopAdsNL(new TopAdCallback());

        // Loading state until RefreshCallback reports content, empty or error.
        mEmptyLayout.showLoading();
        mPresenter.getDatasLN(new RefreshCallback());
        if (mCurrentStudent != null) {
            getDynamicData(mCurrentStudent.getUser_id());
        }
    }

    /**
     * Runs when the tab becomes visible: it handles a pending ReloadDataEvent, reloads if the
     * active child changed elsewhere, and scrolls the child list to the selection.
     */
    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        setPublishBtnStatus();
        // The flag is cleared before bindData, so one ReloadDataEvent causes exactly one reload.
        if (mIsNeedReloadData) {
            mIsNeedReloadData = false;
            bindData();
        }

        //当前展示的学生已经不是家长传进来的那个了，那么重新加载数据
        if (mCurrentStudent != null && !GlobalConstants.userId.equals(mCurrentStudent.getUser_id())) {
            // Reached when GlobalConstants.userId no longer matches the shown child: the feed is
            // cleared and the sticky header reset before the active child's data is loaded.
            mAdapter.clear();
            stickyNavLayout.reset();
            // Taken from the active parent, not from the global id, so loadData gets a full
            // StudentEntity.
            final StudentEntity selectedStudent = ParentConstant.currentActiveParent.getActiveEntity();
            mCurrentStudent = selectedStudent;
            // View.post delays loadData to a later pass of the main thread's message loop, after
            // the clear and reset above have taken effect.
            ivSwitch.post(new Runnable() {
                @Override
                public void run() {
                    loadData(selectedStudent);
                }
            });
        }
        // Keeps the highlighted child in view after returning to the tab.
        if (null != mBabyAdapter) {
            recyclerViewBaby.scrollToPosition(mBabyAdapter.getSelectedPos());
        }


    }

    /**
     * Removes a family activity from the feed when FamilyDetailsActivity finishes with RESULT_OK
     * and returns its id.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes pass through to super without any handling here.
        if (requestCode == REQUEST_CODE_FAMILY_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String familyActivityId = data.getStringExtra("family_activity_id");
                deleteFamilyActivity(familyActivityId);
            }
        }
    }

    /**
     * Unregistering before super.onDestroy stops events from reaching the fragment while it is
     * torn down.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Publishing is offered only when the account has a child and that child has joined the class
     * in GlobalConstants.classId; the null check skips the call while views are not bound.
     */
    private void setPublishBtnStatus() {
        if (ivPublish != null) {
            if (!StudentDataUtils.isNotHasBaby() && StudentDataUtils.isAlreadyJoinClass(GlobalConstants.classId)) {
                ivPublish.setVisibility(View.VISIBLE);
            } else {
                ivPublish.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tapping the child already shown (same id as GlobalConstants.userId) does nothing. Otherwise
     * the global active child is switched, mCurrentStudent is updated before loadData so the new
     * request is tagged with the new id, the header click is triggered again, CMS web views are
     * told to refresh, and the publish button is rechecked.
     */
    private void switchBaby(StudentEntity t) {
        if (!GlobalConstants.userId.equals(t.getUser_id())) {
            StudentDataUtils.switchBaby(t);
            mCurrentStudent = t;
            loadData(t);
            llTop.performClick();
            EventBus.getDefault().post(new RefreshCMSWebview(true));
            setPublishBtnStatus();
        }
    }

    /**
     * A null child is ignored. Otherwise the header and dynamic config are refreshed for that
     * child, and the feed is cleared, scrolled to the top and requested again behind the loading
     * state.
     */
    private void loadData(StudentEntity studentEntity) {
        if (null != studentEntity) {
            initBabyListDatas();
            getDynamicData(studentEntity.getUser_id());
            mAdapter.clear();
            mLinearLayoutManager.scrollToPosition(0);
            mEmptyLayout.showLoading();
            mPresenter.getDatasLN(new RefreshCallback());
        }
    }

    /**
     * Both header lists are horizontal and each has its own layout manager.
     */
    private void initTopViews() {
        LinearLayoutManager babyLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mBabyAdapter = new HomeTopBabyListAdapter(getActivity());
        recyclerViewBaby.setLayoutManager(babyLayoutManager);
        recyclerViewBaby.setAdapter(mBabyAdapter);

        LinearLayoutManager navLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mNavAdapter = new HomeTopNavListAdapter(getActivity());
        recyclerViewNav.setLayoutManager(navLayoutManager);
        recyclerViewNav.setAdapter(mNavAdapter);

    }

    /**
     * Header state by child count: no active parent or no children shows the create-baby icon and
     * hides the switch icon; one child hides the switch and leaves the adapter untouched; two or
     * more show the switch, load all children into the adapter and scroll to the selected one. For
     * example, three children give a visible switch icon and three list items.
     */
    private void initBabyListDatas() {
        AuthParentEntity parentEntity = ParentConstant.currentActiveParent;
        if (parentEntity == null) {
            FrescoImageUtils.loadResImage(sdvUser_avatar, R.mipmap.icon_home_create_baby);
            ivSwitch.setVisibility(View.INVISIBLE);
            return;
        }
        List<StudentEntity> datas = parentEntity.getStudents();
        if (datas == null || datas.isEmpty()) {
            FrescoImageUtils.loadResImage(sdvUser_avatar, R.mipmap.icon_home_create_baby);
            ivSwitch.setVisibility(View.INVISIBLE);
            return;
        }
        if (datas.size() == 1) {
            ivSwitch.setVisibility(View.INVISIBLE);
        } else {
            ivSwitch.setVisibility(View.VISIBLE);
            mBabyAdapter.swapData(datas);
            recyclerViewBaby.setAdapter(mBabyAdapter);
            recyclerViewBaby.scrollToPosition(mBabyAdapter.getSelectedPos());
        }

        // The avatar reads GlobalConstants.user_name and user_avatar, not the student list; it is
        // reached only when at least one child exists.
        FrescoImageUtils.loadCircleImageWithBorder(sdvUser_avatar, GlobalConstants.user_name, FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
    }

    /**
     * Rebuilds the strip from scratch. Entries 1 to 3 are always added, entry 4 (video monitor)
     * only when the current child has joined a class, and entries 4 and 5 are each dropped when
     * the dynamic config has a mine section and viewControll returns true for that feature.
     * Example: no config and a child in a class gives five entries; no current child and no config
     * gives four.
     */
    protected void initNavDatas() {

        List<HomeTopNavEntity> datas = new ArrayList<>();
        datas.add(new HomeTopNavEntity(1, R.drawable.icon_nav_integral_task, R.string.nav_shell_award, "/integral/task"));
        datas.add(new HomeTopNavEntity(2, R.mipmap.icon_enter_class, R.string.nav_enter_class, "/baby/class"));
        datas.add(new HomeTopNavEntity(3, R.mipmap.icon_request_for_absence, R.string.nav_request_for_absence, "/attendance/absence"));
        // A null mCurrentStudent skips the video-monitor entry instead of failing.
        if (mCurrentStudent != null && StudentDataUtils.isAlreadyJoinClass(mCurrentStudent)) {
            if (!DynamicPresenter.funControllMineNotNull() || !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getVideo_monitor(), null)) {
                datas.add(new HomeTopNavEntity(4, R.mipmap.icon_video_monitor, R.string.nav_video_monitor, "/video/monitor"));
            }
        }
        if (!DynamicPresenter.funControllMineNotNull() || !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getGrow_archive(), null)) {
            // Entry 5 has an empty route because handleNav opens a web page for sign 5 instead of
            // routing.
            datas.add(new HomeTopNavEntity(5, R.mipmap.icon_home_grow_archives, R.string.nav_grow_archives, ""));//成长档案
        }
        // Replaces the adapter's entries with the new list, so repeated calls do not pile up
        // duplicates.
        mNavAdapter.swapData(datas);
    }


    /**
     * Gatekeeps navigation: without a child, a dialog offers /baby/create. Signs 1, 2, 3 and 5
     * also need class membership; other signs route directly through ARouter.
     */
    protected void handleNav(HomeTopNavEntity t) {
        if (StudentDataUtils.isNotHasBaby()) {
            showNavTipDialog(R.string.dialog_not_has_baby, R.string.action_common_create_baby, "/baby/create");
        } else {
            if (t.sign == 1 || t.sign == 2 || t.sign == 3 || t.sign == 5) {
                if (StudentDataUtils.isAlreadyJoinClass(mCurrentStudent)) {
                    // Sign 5 opens the growth-archive web endpoint in WebH5Activity instead of
                    // routing.
                    if (t.sign == 5) {
                        String url = UrlConstants.getParentCzdaEndpoint();
                        WebH5Activity.showWebActivity(getActivity(), url);
                    } else if (t.sign != 3 || !DynamicPresenter.funControllMineNotNull() || GlobalConstants.parentDynamicConfigEntity.getMine().getApply_for_leave() == null || !DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getApply_for_leave().getStrategy(), getActivity())) {
                        ARouter.getInstance().build(t.navPath).navigation();
                    }
                } else {
                    // Only the main-account child is offered the join-class route; other children
                    // get a plain OK button with a null route.
                    if (StudentDataUtils.isMainAccountBaby(mCurrentStudent)) {
                        showNavTipDialog(R.string.dialog_not_has_class, R.string.action_common_join_class, "/baby/join_class");
                    } else {
                        showNavTipDialog(R.string.dialog_not_has_class, R.string.action_alert_dialog_btn_ok, null);
                    }
                }
            } else {
                ARouter.getInstance().build(t.navPath).navigation();
            }
        }
    }

    /**
     * The positive button's handler gets the dialog and the route. A cancel button is added only
     * when a route exists, so the null-route dialog has a single button.
     */
    protected void showNavTipDialog(int tipsResId, int okBtnResId, final String navPath) {
        final MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setMessage(tipsResId);
        dialog.setPositiveButton(okBtnResId, new HomeFragment$18(this, dialog, navPath));

        if (null != navPath) {
            dialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        dialog.show();
    }

    //签到
    final void openSignH5Page() {
        // Dereferences the sign config chain that initViews checks before making llSign visible,
        // and appends "&version=1.0" to the URL.
        final String url = UrlConstants.getParentSignUrl(GlobalConstants.parentDynamicConfigEntity.getMine().getSign().getStrategy().getRedirect_to()) + "&version=1.0";
        PureH5Activity.showActivity(getActivity(), url, false);
    }

    //加入班级跳转
    final void openJoinClassH5() {
        // Needs a non-null mCurrentStudent; the join page URL is built from that child's relation
        // value.
        final String applyPageUrl = UrlConstants.getJoinClassEndpoint(mCurrentStudent.getRelation());
        PureH5Activity.showActivity(getActivity(), applyPageUrl, false);
    }

    /**
     * A class moment with no server moment_id has not finished publishing, so it is still a local
     * copy.
     */
    private boolean isPublishFailed(ClassGroupEntity classGroupEntity) {
        return TextUtils.isEmpty(classGroupEntity.getMoment_id());
    }

    /**
     * Actions on an unpublished class moment (business type 1) are refused with a toast: the
     * failed-upload text, or the uploading text when a progress entry exists whose status is not
     * 5. Example: a moment whose progress status is 2 shows the uploading toast. Other items go to
     * the action switch.
     */
    private void handleItemEvent(View v, final HomeAggregationEntity t, int optType, int position) {
        if (t.getBusiness_type() == 1) {//当前条为班级时空
            ClassGroupEntity classGroupEntity = (ClassGroupEntity) t.getDataObj();
            if (isPublishFailed(classGroupEntity)) {
                int tipStrResId = R.string.toast_on_file_upload_fail_opt_tips;
                UploadProgressEvent progressEvent = mProgressDatas.get(classGroupEntity.getNative_id());
                if (progressEvent != null && progressEvent.uploadStatus != 5) {
                    tipStrResId = R.string.toast_on_file_uploading_opt_tips;
                }
                SingletonToastUtils.showToast(tipStrResId);
                return;
            }
        }

        // optType 1 shares, 2 and 17 open the item, 3 likes, 4 confirms receipt, 5 opens the
        // related page, 6 shows the not-receive popup; any other value is ignored.
        switch (optType) {
            case 1:
                handleTransmit(t);
                break;
            case 2:
            case 17:
                handleItem(t);
                break;
            case 3:
                handleThumbups(t, position);
                break;
            case 4:
                handleConfirmReceipt(t, position);
                break;
            case 5:
                handleImmediatelyCheck(t);
                break;
            case 6:
                handleNotRecerve(v, t, position);
                break;
            default:
                break;
        }
    }

    /**
     * Only business types 1 to 4 carry a ClassGroupEntity; the share tag is "classmoment" followed
     * by the moment's label type.
     */
    private void handleTransmit(HomeAggregationEntity t) {
        if (t.getBusiness_type() == 1 || t.getBusiness_type() == 2 || t.getBusiness_type() == 3 || t.getBusiness_type() == 4) {
            ClassGroupEntity classGroupEntity = (ClassGroupEntity) t.getDataObj();
            MomentShareUtils.momentShare(getActivity(), classGroupEntity, "classmoment" + classGroupEntity.getLabel_type());
        }
    }

    /**
     * The target depends on the business type: 8 opens temperature, 7 a family activity, 5 the
     * behaviour record, 6 check-in records, and 9 to 11 the item's jump URL; any other type does
     * nothing.
     */
    private void handleImmediatelyCheck(HomeAggregationEntity t) {
        int business_type = t.getBusiness_type();
        if (business_type == 8) {
            ARouter.getInstance().build("/baby/temperature").navigation();
        } else if (business_type == 7) {
            FamilyActivityModel familyActivityEntity = (FamilyActivityModel) t.getDataObj();
            // A web-type family activity opens the URL of its first course and does nothing when
            // the course list is null or empty.
            if (familyActivityEntity.getType() == 2) {//H5类型打开H5
                List<FamilyActivityCourseEntity> courses = familyActivityEntity.getCourses();
                if (courses != null && courses.size() > 0) {
                    Intent intent =
                            PureH5Activity.getIntent(getActivity(), courses.get(0).getUrl(), false);
                    startActivity(intent);
                }
            } else {
                // Other family activities open their details for a result, so a deletion there can
                // remove the item through onActivityResult.
                final String familyActivityId = t.getBusiness_id();
                Intent intent = FamilyDetailsActivity.getIntent(getContext(), familyActivityId, false);
                startActivityForResult(intent, REQUEST_CODE_FAMILY_ACTIVITY);
            }
        } else if (business_type == 5) {
            ARouter.getInstance().build("/behavior/record").navigation();
        } else if (business_type == 6) {
            // Check-in records open unless the config has an attendance entry and functionControll
            // returns true for its strategy.
            if (!DynamicPresenter.funControllMineNotNull() || GlobalConstants.parentDynamicConfigEntity.getMine().getAttendance() == null || !DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getAttendance().getStrategy(), getContext())) {
                startActivity(CheckinRecordActivity.newInstence(getActivity(), false));
            }
        } else if (business_type == 10 || business_type == 9 || business_type == 11) {
            URLRelevantModel urlRelevantModel = (URLRelevantModel) t.getDataObj();
            PureH5Activity.showActivity(getContext(), urlRelevantModel.getJump_url(), false);
        }
    }

    /**
     * Sends a like only when already_thumbup is 0; a value of 1 shows the already-liked toast, and
     * any other value does nothing.
     */
    private void handleThumbups(final HomeAggregationEntity t, int postion) {
        ClassGroupEntity classGroupEntity = (ClassGroupEntity) t.getDataObj();
        int aleadyThumbup = classGroupEntity.getAlready_thumbup();
        if (aleadyThumbup == 0) {
            mPresenter.thumbups(t.getBusiness_id(), new OptCallback(t, 3, postion));
        } else if (aleadyThumbup == 1) {

            SingletonToastUtils.showLongToast(R.string.already_zan);
        }
    }

    /**
     * Anchors the popup at the tapped view; confirming dismisses it and asks the presenter to stop
     * showing this item.
     */
    private void handleNotRecerve(final View v, final HomeAggregationEntity t, final int position) {
        final NoneReceivePop noneReceivePop = new NoneReceivePop(getContext());
        noneReceivePop.showPopupWindow(v);

        noneReceivePop.setonClickItemListener(new NoneReceivePop.onClickItemListener() {
            @Override
            public void onClickItem(View v) {
                String business_id = t.getBusiness_id();
                // The numeric business type is sent to dontAttention as a string, for example 3
                // becomes "3".
                String business_type = "" + t.getBusiness_type();
                noneReceivePop.dismiss();

                mPresenter.dontAttention(t.get_id(), business_id, business_type, new OptCallback(t, 6, position));

            }
        });
    }

    /**
     * Only business type 2 supports receipt confirmation; other types are ignored without a
     * request.
     */
    private void handleConfirmReceipt(HomeAggregationEntity t, int position) {
        if (t.getBusiness_type() == 2) {
            ClassGroupEntity classGroupEntity = (ClassGroupEntity) t.getDataObj();
            // The business id is passed as both of the first two arguments, followed by the moment
            // creator's id.
            mPresenter.confirmReceipts(t.getBusiness_id(), t.getBusiness_id(), classGroupEntity.getCreator_id(), new OptCallback(t, 4, position));
        }
    }

    /**
     * Opens the item itself: types 1 to 4 open the class moment detail, types 9 to 11 their jump
     * URL, and other types do nothing.
     */
    private void handleItem(HomeAggregationEntity t) {
        switch (t.getBusiness_type()) {
            case 1:
            case 2:
            case 3:
            case 4:
                ClassGroupEntity classGroupEntity = (ClassGroupEntity) t.getDataObj();
                ClassGroupDetailActivity.showActivity(getContext(), classGroupEntity);
                break;
            case 9:
            case 10:
            case 11:
                URLRelevantModel urlRelevantModel = (URLRelevantModel) t.getDataObj();
                PureH5Activity.showActivity(getContext(), urlRelevantModel.getJump_url(), false);
                break;
            default:
                break;
        }

    }

    /**
     * Feed refresh reply. It acts only if the user id recorded when it was created still equals
     * GlobalConstants.userId, so a reply for child A that arrives after switching to child B
     * changes nothing.
     */
    private class RefreshCallback implements IHomeListCallback {
        private String mUserId;

        /**
         * The id is read at construction, so the callback has to be created after mCurrentStudent
         * is updated.
         */
        public RefreshCallback() {
            mUserId = getCurrentUserId();
        }

        @Override
        public void onSuccess(List<HomeAggregationEntity> entityList) {

            // A refresh replaces the whole list and returns to the top before the empty layout
            // switches to content.
            if (mUserId.equals(GlobalConstants.userId)) {
                mAdapter.replaceAll(entityList);
                mLinearLayoutManager.scrollToPosition(0);

                stickyNavLayout.setRefreshComplete();
                mEmptyLayout.showContent();

                // A reply of fewer than 20 items puts the container in waitLoadMore, while 20 or
                // more calls loadMoreFinish(false, true), the same call LoadMoreCallback makes
                // after each page.
                if (entityList.size() < 20) {
                    loadMoreRecylerContainer.waitLoadMore();
                } else {
                    loadMoreRecylerContainer.loadMoreFinish(false, true);
                }

            }
        }

        @Override
        public void onRequestFailed(int errorCode) {
            if (mUserId.equals(GlobalConstants.userId)) {
                // Only these two codes change the error text and button; any other code shows the
                // error page with whatever text was last set.
                if (errorCode == 70200001) {
                    mEmptyLayout.setErrorMessage(empty_common_not_create_baby);
                    mEmptyLayout.setErrorButtonText(action_common_create_baby);
                } else if (errorCode == 70200002) {
                    mEmptyLayout.setErrorMessage(empty_common_not_join_class);
                    mEmptyLayout.setErrorButtonText(action_common_join_class);
                }

                mEmptyLayout.showError();
                stickyNavLayout.setRefreshComplete();
                loadMoreRecylerContainer.loadMoreError(0, "");
            }
        }

        /**
         * A toast is shown only while the tab is visible. The error page replaces the feed only
         * when the adapter is empty, so loaded items stay on screen after a failed refresh, and
         * its text depends on whether a toast was shown.
         */
        @Override
        public void onFailed(Throwable throwable) {
            if (mUserId.equals(GlobalConstants.userId)) {
                boolean isShowErrorToast = false;
                if (mIsVisibleToUser) {
                    isShowErrorToast = DataExceptionUtils.showException(throwable);
                }
                if (mAdapter.getCount() == 0) {
                    if (isShowErrorToast) {
                        mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                    } else {
                        mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                    }

                    mEmptyLayout.setErrorButtonText(getString(R.string.error_button));
                    mEmptyLayout.showError();
                }
                stickyNavLayout.setRefreshComplete();
                loadMoreRecylerContainer.loadMoreError(0, "");
            }
        }

        /**
         * An empty reply shows the empty page and ends the pull-to-refresh spinner.
         */
        @Override
        public void onEmpty() {
            if (mUserId.equals(GlobalConstants.userId)) {
                mEmptyLayout.showEmpty();
                stickyNavLayout.setRefreshComplete();
            }
        }
    }


    /**
     * Page reply for load-more. The user id is captured at field initialisation, and only
     * onSuccess checks it; the failure and empty paths update the container for any user.
     */
    private class LoadMoreCallback implements IHomeListCallback {
        /**
         * Initialised when the callback is created in loadMoreData, so it records the child
         * current at that moment.
         */
        private String mUserId = getCurrentUserId();

        @Override
        public void onSuccess(List<HomeAggregationEntity> entityList) {
            if (mUserId.equals(GlobalConstants.userId)) {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
                mAdapter.addAll(entityList);
            }
        }

        /**
         * Marks the container as failed with an empty message.
         */
        @Override
        public void onRequestFailed(int errorCode) {
            loadMoreRecylerContainer.loadMoreError(0, "");
        }

        @Override
        public void onFailed(Throwable throwable) {
            if (mIsVisibleToUser) {
                DataExceptionUtils.showException(throwable);
            }
            loadMoreRecylerContainer.loadMoreError(0, "");
        }

        /**
         * An empty page calls loadMoreFinish(false, false), unlike the true second argument used
         * after a page with items.
         */
        @Override
        public void onEmpty() {
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }
    }

    /**
     * Tracks one like, not-receive or receipt request. Its constructor shows the submitting
     * dialog, so creating it is what starts the progress indicator.
     */
    private class OptCallback implements IOptCallback {
        private int mOptType;
        private HomeAggregationEntity mEntity;
        private int mPostion;

        /**
         * The position is kept for the adapter's per-item success updates.
         */
        public OptCallback(HomeAggregationEntity t, int optType, int position) {
            mOptType = optType;
            mEntity = t;
            mPostion = position;
            mLoadingDialog.show(R.string.submitting);
        }

        @Override
        public void onSuccess(CommonDataResponse response) {

            // Type 3 marks the like at the stored position, type 6 removes items of that business
            // type, and type 4 marks the receipt only for business type 2.
            if (mOptType == 3) {
                mAdapter.thumbupsSuccess(mEntity, mPostion);
            } else if (mOptType == 6) {
                mAdapter.notReceiveSuccess(mEntity.getBusiness_type());
            } else if (mEntity.getBusiness_type() == 2 && mOptType == 4) {
                mAdapter.confirmReceiptSuccess(mEntity, mPostion);
            }
            mLoadingDialog.dismiss();
        }

        @Override
        public void onFailed(Throwable throwable) {
            mLoadingDialog.dismiss();
            // When DataExceptionUtils has shown no toast, a TipException with code 10200009
            // removes the class moment locally with its own toast; every other failure gets the
            // generic failure toast.
            boolean isShowErrorToast = DataExceptionUtils.showException(throwable);
            if (!isShowErrorToast) {
                if (throwable instanceof TipException) {
                    TipException tipException = (TipException) throwable;
                    if (tipException.getErrorCode() == 10200009) {
                        SingletonToastUtils.showLongToast(R.string.toast_class_group_deleted);
                        deleteClassGroup((ClassGroupEntity) mEntity.getDataObj());
                        return;
                    }
                }

                SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
            }
        }
    }

    /**
     * Shows the banner with the first ad in the reply.
     */
    private class TopAdCallback implements ITopAdCallback {
        @Override
        public void onSuccess(List<TopAdEntity> entities) {
            mTopAdEntity = entities.get(0);
            flAdContainer.setVisibility(View.VISIBLE);
            FrescoImageUtils.loadImage(sdvAd, mTopAdEntity.getImg_url());
        }
    }

    /**
     * The navigation strip depends on dynamic config, so it is rebuilt both when the config
     * arrives and when the request fails.
     */
    private class DynamicConfigCallback implements IDynamicConfigCallback {

        @Override
        public void onSuccess() {
            //初始化nav信息需要依赖动态配置数据
            initNavDatas();
        }

        @Override
        public void onFailed(Throwable throwable) {
            initNavDatas();
        }
    }

    /**
     * Used by pull-to-refresh, the empty-page button and the refresh events; unlike loadData it
     * does not clear the list or show the loading state first.
     */
    final void refreshData() {
        mPresenter.getRefreshDatas(new RefreshCallback());
    }

    private void loadMoreData() {
        // Paging cursor: the creation time of the last item that is not a push message, sent as a
        // string.
        String minPos = "" + mAdapter.getLastDataCreateAtExcludePushMsg();
        mPresenter.getMoreDatas(minPos, new LoadMoreCallback());
    }

    /**
     * The presenter is created once and bound to DESTROY; each call issues a new config request
     * for the given user.
     */
    private void getDynamicData(String userId) {
        if (mDynamicPresenter == null) {
            mDynamicPresenter = new DynamicPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        }
        mDynamicPresenter.getDynamicConfigLN(userId, new DynamicConfigCallback());
    }

    /**
     * Created lazily by getDynamicData.
     */
    private DynamicPresenter mDynamicPresenter;

    /**
     * Falls back to the global user id when no child is current, so a callback always records a
     * user id to compare with.
     */
    private String getCurrentUserId() {
        return mCurrentStudent == null ? GlobalConstants.userId : mCurrentStudent.getUser_id();
    }

    /**
     * When the last item is removed, the sticky header is reset and the empty page is shown.
     */
    private void deleteClassGroup(ClassGroupEntity entity) {
        mAdapter.deleteClassGroup(entity);
        if (mAdapter.getDataSize() <= 0) {
            stickyNavLayout.reset();
            mEmptyLayout.showEmpty();
        }
    }

    /**
     * Same emptiness handling as deleteClassGroup, for a family activity removed by id.
     */
    private void deleteFamilyActivity(String familyActivityId) {
        mAdapter.deleteFamilyActivity(familyActivityId);
        if (mAdapter.getDataSize() <= 0) {
            stickyNavLayout.reset();
            mEmptyLayout.showEmpty();
        }
    }

    boolean mIsTopShowNav = true;


    /*录制小视频*/
    public void initVideoConfig() {
        // Recorder settings: 480x360 output, 10 * 1000 = 10000 ms maximum and 1.5f * 1000 = 1500
        // ms minimum recording, 8 to 20 fps, and auto VBR H.264 compression.
        MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                .doH264Compress(new AutoVBRMode())
                .setMediaBitrateConfig(new AutoVBRMode(28))
                .smallVideoWidth(480)
                .smallVideoHeight(360)
                .recordTimeMax(10 * 1000)
                .maxFrameRate(20)
                .minFrameRate(8)
                .captureThumbnailsTime(1)
                .recordTimeMin((int) (1.5f * 1000))
                .build();
        // PublishVideoActivity is handed to the recorder by class name.
        MediaRecorderActivity.goVideoPlayActivity(getActivity(), PublishVideoActivity.class.getName(), config);
        // Publish type 2 is the same second value the image and text buttons pass to
        // PublishActivity.
        PublishVideoActivity.sPublishType = 2;
    }

    /*放视频的初始化路径*/
    public static void initSmallVideoPath(Context context) {
        // Prepares VCamera with a cache folder named "video_file_dir" and debug mode off;
        // openSmallVideoPage runs this before initVideoConfig.
        File file = CacheFileUtils.getDiskCacheDir(context, "video_file_dir");
        VCamera.setVideoCachePath(file.toString());
        VCamera.setDebugMode(false);
        VCamera.initialize(context);

    }

    /**
     * Set by ReloadDataEvent and consumed by the next onFragmentVisible, so an event that arrives
     * while the tab is hidden reloads once it shows again.
     */
    private boolean mIsNeedReloadData = false;


    /**
     * Ignored while no child is current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void pushToRefresh(HomeFragmentRefreshEvent homeFragmentRefreshEvent) {
        if (mCurrentStudent != null) {
            refreshData();
        }
    }

    /**
     * State 1 updates the moment in place, state 2 removes it, and any other state is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void classGroupDataChangeed(DetailBackEntity detailBackEntity) {
        if (detailBackEntity.getState() == 1) {
            mAdapter.updateClassGroup(detailBackEntity.getClassGroupEntity());
        } else if (detailBackEntity.getState() == 2) {
            deleteClassGroup(detailBackEntity.getClassGroupEntity());
        }
    }

    /**
     * Only sets a flag; the reload waits until the tab becomes visible again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void reloadData(ReloadDataEvent reloadDataEvent) {
        mIsNeedReloadData = true;
    }

    /**
     * Redraws the header avatar and child list after a child's details change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onBabyInfoUpdateed(BabyInfoUpdatedEvent babyInfoUpdatedEvent) {
        initBabyListDatas();

    }

    /**
     * Latest progress event per moment, keyed by the processing id. It feeds the upload bar, the
     * action guard in handleItemEvent and the Wi-Fi resend.
     */
    ConcurrentMap<Long, UploadProgressEvent> mProgressDatas = new ConcurrentHashMap<>();
    /**
     * Ids of moments that finished or were deleted; progress events arriving later for these ids
     * are dropped so they cannot bring back a finished entry. Cleared when the unsent list is
     * reloaded.
     */
    private CopyOnWriteArraySet<Long> mDeleteProgressDatas = new CopyOnWriteArraySet<>();

    /**
     * Refreshes the feed when a baby-timeline publish (type 1) reaches status 4 with sync_to_class
     * "1", or for any class publish (type 2).
     */
    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishMoment(final PublishStatusEvent statusEvent) {
        // Example: publish_type 1, uploadStatus 4 and sync_to_class "0" does not refresh.
        boolean isBabyTimelinePublishAndSyncToClassComplete = statusEvent.publish_type == 1 && statusEvent.uploadStatus == 4 && "1".equals(statusEvent.sync_to_class);
        boolean isClassPublish = statusEvent.publish_type == 2;

        if (isBabyTimelinePublishAndSyncToClassComplete || isClassPublish) {
            mPresenter.getDatasL(new HomeFragment.RefreshCallback());
        }
    }

    /**
     * Tracks upload progress for publish types other than 1. Status 4 ends tracking of the moment;
     * any other status stores the latest event unless the id is already marked as deleted. The
     * upload bar is redrawn afterwards.
     */
    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishMoment(final UploadProgressEvent progressEvent) {
        if (progressEvent.publish_type != 1) {
            // For a first send, the matching entry is removed and its id marked as deleted. An id
            // with no entry in the map is neither removed nor marked.
            if (progressEvent.uploadStatus == 4) {
                for (UploadProgressEvent uploadProgressEvent : mProgressDatas.values()) {
                    if (uploadProgressEvent.processingDBId == progressEvent.processingDBId) {
                        if (!progressEvent.isResend) {
                            mProgressDatas.remove(uploadProgressEvent.processingDBId);
                            mDeleteProgressDatas.add(progressEvent.processingDBId);
                        }
                        break;
                    }
                }

                // A finished resend goes through deleteProgressData, which also removes the local
                // item from the feed, and then shows the success toast.
                if (progressEvent.isResend) {
                    deleteProgressData(progressEvent.processingDBId);
                    SingletonToastUtils.showLongToast(R.string.toast_publish_success);
                }
            } else {
                // Example: after id 7 has finished, a late status 2 event for id 7 returns here
                // and does not re-add the entry.
                for (long deletedId : mDeleteProgressDatas) {
                    if (deletedId == progressEvent.processingDBId) {
                        return;
                    }
                }
                mProgressDatas.put(progressEvent.processingDBId, progressEvent);
            }

            // Runs after both branches so the bar always matches the map.
            changeUploadTips();
        }
    }

    /**
     * Drops the progress entry and the local feed item of a deleted upload.
     */
    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteUploadMoment(DeleteUploadEvent deleteUploadEvent) {
        deleteProgressData(deleteUploadEvent.processingDBId);
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onNetworkChanged(ConnectivityStatus event) {
        KLog.d("chwnet", "网络变化了:" + event);
        if (event == ConnectivityStatus.WIFI_CONNECTED) {
            sendAll();
        }
    }

    //如果包含图片走wifi优先 发送, 纯文本优先发送
    private void sendAll() {
        // Nothing to resend when no upload is tracked.
        if (mProgressDatas.size() == 0) {
            return;
        }

        // Only failed entries (status 5) are resent.
        List<ClassGroupEntity> resendDatas = new ArrayList<>();
        for (UploadProgressEvent progressEvent : mProgressDatas.values()) {
            if (progressEvent.uploadStatus == 5) {
                resendDatas.add(progressEvent.entity);
            }
        }

        // When any failed moment carries media, the whole batch waits for Wi-Fi; text-only batches
        // go out on any network.
        if (MomentUtils.isContainsResource(resendDatas)) {
            if (!NetworkUtils.isWifi(getActivity())) {
                return;
            }
        }

        // Newest first by created_at; for example, times 300, 100 and 200 are sent in the order
        // 300, 200, 100.
        Collections.sort(resendDatas, new Comparator<ClassGroupEntity>() {
            @Override
            public int compare(ClassGroupEntity o1, ClassGroupEntity o2) {
                return o1.getCreated_at() > o2.getCreated_at() ? -1 : (o1.getCreated_at() < o2.getCreated_at() ? 1 : 0);
            }
        });

        // Each moment gets its own resend callback, so each success triggers its own feed refresh.
        for (ClassGroupEntity momentEntity : resendDatas) {
            mClassGroupPresenter.resendMomemt(momentEntity.getNative_id(), new OptGroupCallback(OptGroupCallback.TYPE_RESEND, momentEntity));
        }
    }


    /**
     * Result handler for class moment operations; only TYPE_RESEND has a success action here.
     */
    private class OptGroupCallback implements IClassGroupOptView {
        /**
         * Resend operation type that onSuccess checks for.
         */
        private static final int TYPE_RESEND = 4;
        private int optType;
        private ClassGroupEntity mOptMomentEntity;
        private int position;

        /**
         * Constructor used by sendAll; it keeps the moment being resent.
         */
        public OptGroupCallback(int optType, ClassGroupEntity momentEntity) {
            this.optType = optType;
            this.mOptMomentEntity = momentEntity;
        }

        /**
         * Constructor taking a list position instead of a moment.
         */
        public OptGroupCallback(int optType, int position) {
            this.optType = optType;
            this.position = position;
        }

        /**
         * A successful resend refreshes the feed when a child is current; other types do nothing
         * on success.
         */
        @Override
        public void onSuccess() {
            if (optType == TYPE_RESEND) {
                if (mCurrentStudent!= null) {
                    mPresenter.getRefreshDatas(new HomeFragment.RefreshCallback());
                }
            }
        }

        @Override
        public void unreadMessageDataSucess(PushMessageCollection collection) {

        }

        /**
         * Failures only go to DataExceptionUtils, and the progress map is left unchanged.
         */
        @Override
        public void onFail(Throwable throwable) {
            DataExceptionUtils.showException(throwable);
        }
    }


    /**
     * Rebuilds the upload state from locally stored moments each time bindData runs.
     */
    private class UnSendMomentsCallback implements IUnSendMoments {

        @Override
        public void onSuccess(List<ClassGroupEntity> unSendEntities) {
            // Both collections are reset, so ids marked as deleted by an earlier load no longer
            // block progress events.
            mProgressDatas.clear();
            mDeleteProgressDatas.clear();
            // Only moments without a server moment_id are tracked; each is entered as failed
            // (status 5) so sendAll can pick it up.
            for (ClassGroupEntity momentEntity : unSendEntities) {
                if (TextUtils.isEmpty(momentEntity.getMoment_id())) {
                    long processingDBId = momentEntity.getNative_id();
                    UploadProgressEvent progressEvent = new UploadProgressEvent();
                    progressEvent.processingDBId = processingDBId;
                    progressEvent.entity = momentEntity;
                    progressEvent.uploadStatus = 5;
                    progressEvent.unique_id = momentEntity.user_id;
                    long totalSize = 0;
                    int resourceType = momentEntity.getResource_type();
                    // Total size is the sum of the local file lengths: the images for resource
                    // type 0, the cover plus the video for type 1. Example: two images of 200 KB
                    // and 300 KB give 500 KB.
                    if (resourceType == 0) {
                        List<String> nativeImgs = momentEntity.getNative_images();
                        if (nativeImgs != null && nativeImgs.size() > 0) {
                            for (String imgLocalUrl : momentEntity.getNative_images()) {
                                // File.length returns 0 for a missing file, so a deleted local
                                // image adds nothing to the total.
                                totalSize += new File(imgLocalUrl).length();
                            }
                        }


                    } else if (resourceType == 1) {
                        VideoEntity video = momentEntity.getVideo();
                        totalSize += new File(video.getLocalCoverUrl()).length();
                        totalSize += new File(video.getLocalVideoUrl()).length();
                    }

                    // Saved progress and computed size feed the percentage in changeUploadTips.
                    progressEvent.totalSize = totalSize;
                    progressEvent.totalProgress = momentEntity.getTotalProgress();

                    mProgressDatas.put(processingDBId, progressEvent);
                }
            }
            // Draws the bar for the loaded entries, then tries to resend them.
            changeUploadTips();
            sendAll();
        }
    }

    /**
     * The id is marked as deleted before its entry is removed, so progress events still in flight
     * cannot re-add it; the bar is redrawn and the local feed item removed by native id, with the
     * empty page shown if nothing is left.
     */
    private void deleteProgressData(long processingDBId) {
        mDeleteProgressDatas.add(processingDBId);
        mProgressDatas.remove(processingDBId);
        changeUploadTips();
        mAdapter.deleteClassGroupByNativeId(processingDBId);
        if (mAdapter.getDataSize() <= 0) {
            stickyNavLayout.reset();
            mEmptyLayout.showEmpty();
        }
    }


    /**
     * Summarises every tracked upload in one bar. Priority: any upload with images (status 2)
     * shows a blue percentage, otherwise any text-only upload (status 3) shows a blue 99 with the
     * uploading text, otherwise a red full bar with the failure count.
     */
    private void changeUploadTips() {
        // An empty map hides the bar and removes the sticky UploadProgressEvent.
        int uploadCount = mProgressDatas.size();
        if (uploadCount > 0) {
            rlPublish.setVisibility(View.VISIBLE);
            long sumProgress = 0;
            long sumTotal = 0;
            int failCount = 0;
            int uploadingImgCount = 0;
            int uploadingTextCount = 0;
            // Progress and size are summed across all entries, failed ones included.
            for (UploadProgressEvent progressEvent : mProgressDatas.values()) {
                sumProgress += progressEvent.totalProgress;
                sumTotal += progressEvent.totalSize;
                if (progressEvent.uploadStatus == 5) {
                    ++failCount;
                }

                if (progressEvent.uploadStatus == 2) {
                    ++uploadingImgCount;
                }

                if (progressEvent.uploadStatus == 3) {
                    ++uploadingTextCount;
                }
            }

            KLog.d("chwfff", "上传个数:" + uploadCount);
            KLog.d("chwfff", "失败个数:" + failCount);
            KLog.d("chwfff", "上传中的包含图片的item个数:" + uploadingImgCount);
            KLog.d("chwfff", "上传中的纯文本个数:" + uploadingTextCount);

            if (uploadingImgCount > 0) {//正在上传中
                // Rounded percentage capped at 99. Example: 446 of 1000 gives 44.6 + 0.5 = 45.1,
                // shown as 45; 995 of 1000 would round to 100 but shows 99.
                int sumPercent = Math.min(99, (int) (sumProgress * 100f / sumTotal + 0.5f));
                pbPublishProgress.setProgress(sumPercent);
                pbPublishProgress.setProgressDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layer_blue_progress_2dp_bg));
                String progressTipText = getString(R.string.format_upload_progress_tips, sumPercent);
                tvPublishTip.setText(progressTipText);
            } else if (uploadingTextCount > 0) {
                pbPublishProgress.setProgress(99);
                pbPublishProgress.setProgressDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layer_blue_progress_2dp_bg));
                tvPublishTip.setText(R.string.list_title_uploading);
            } else {//上传失败
                // Reached when no entry is uploading, for example when every entry is status 5.
                pbPublishProgress.setProgress(100);
                pbPublishProgress.setProgressDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layer_red_progress_2dp_bg));
                tvPublishTip.setText(getString(R.string.format_upload_fail_count_tips, failCount));
            }
        } else {
            // Clears the sticky event so a later subscriber does not receive an old progress
            // state.
            EventBus.getDefault().removeStickyEvent(UploadProgressEvent.class);
            rlPublish.setVisibility(View.GONE);
        }
    }

    /*录制小视频*/
    void openSmallVideoPage() {
        // Both the camera and audio tests must pass; a failed test, or any Throwable thrown by the
        // tests or the recorder setup, leads to the settings dialog instead.
        try {
            CameraTest cameraTest = new CameraTest(getActivity());
            RecordAudioTest recordAudioTest = new RecordAudioTest();
            boolean camera_permission = cameraTest.test();
            boolean record_audio_permission = recordAudioTest.test();
            // Video path setup runs before the recorder is launched.
            if (camera_permission && record_audio_permission) {

                initSmallVideoPath(getActivity());
                initVideoConfig();
            } else showSettingDialog(R.string.permission_camera_denied);
        } catch (Throwable e) {
            // The stack trace is printed and the user still gets the permission dialog.
            e.printStackTrace();
            showSettingDialog(R.string.permission_camera_denied);
        }
    }


    /**
     * A dialog that cannot be cancelled by back press or outside taps; the settings button's
     * handler gets this fragment and the dialog, and the cancel button only dismisses it.
     */
    private void showSettingDialog(@StringRes int rationaleIntroStr) {
        final MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setMessage(rationaleIntroStr)
                .setPositiveButton(R.string.permission_button_setting, new HomeFragment$23(this, dialog))
                .setNegativeButton(R.string.permission_button_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setCanCelable(false)
                .show();
    }
}
