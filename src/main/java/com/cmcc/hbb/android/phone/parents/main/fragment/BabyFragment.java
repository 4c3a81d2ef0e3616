/*
 * Drives the baby tab: a horizontal list of the parent's students plus a trailing "my family"
 * entry sits on top, and a cached child fragment for the current selection sits below. Selecting a
 * student sets mCurrentStudent, fills the info header, switches to that student's timeline
 * fragment and requests the family-member count. Selecting "my family" sets mCurrentStudent to
 * null and shows the recommendation fragment. The class also tracks unsent class-moment uploads in
 * mProgressDatas, keyed by local database id. bindData fills that map first from the
 * unsent-moments query, and EventBus upload events update it afterwards, while
 * mDeleteProgressDatas stops late events from re-adding finished or deleted items.
 * changeUploadTips turns the map into the progress bar and tip text, and sendAll resends failed
 * items newest first.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.EmchatConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.ParentEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.event.BabyInfoUpdatedEvent;
import com.cmcc.hbb.android.phone.parents.base.event.ParentInfoUpdatedEvent;
import com.cmcc.hbb.android.phone.parents.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.classmoment.presenter.ClassGroupPresenter;
import com.cmcc.hbb.android.phone.parents.classmoment.view.IClassGroupOptView;
import com.cmcc.hbb.android.phone.parents.classmoment.viewinterface.IUnSendMoments;
import com.cmcc.hbb.android.phone.parents.main.IRefreshListener;
import com.cmcc.hbb.android.phone.parents.main.IUploadCallback;
import com.cmcc.hbb.android.phone.parents.main.RefreshStickyNavLayout;
import com.cmcc.hbb.android.phone.parents.main.adapter.BabyTopBabyAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.CommonBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.presenter.BabyPresenter;
import com.cmcc.hbb.android.phone.parents.main.util.MomentUtils;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IFamilyMemberCallback;
import com.cmcc.hbb.android.phone.parents.publish.view.activity.PublishActivity;
import com.cmcc.hbb.android.phone.parents.publish.view.activity.PublishVideoActivity;
import com.cmcc.hbb.android.phone.parents.publish.view.window.PublishActionWindow;
import com.hx.hbb.phone.filecachelibrary.filedownload.CacheFileUtils;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.hbbcommonlibrary.event.RefreshCMSWebview;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.permission.CameraTest;
import com.telvavex.hbb.android.common.permission.RecordAudioTest;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.ApplicationUtils;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarItemProvider;
import com.telvavex.hbb.data.classmoment.event.DeleteUploadEvent;
import com.telvavex.hbb.data.classmoment.event.PublishStatusEvent;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;
import com.telvavex.hbb.data.greendaodb.FamilyMemberModel;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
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
 * @Description: 宝宝tab页
 */

public class BabyFragment extends BaseHbbFragment implements ITabBarItemProvider, IUploadCallback {
    @BindView(R.id.recyclerViewBaby)
    RecyclerView recyclerViewBaby;
    @BindView(R.id.tvParentName)
    TextView tvParentName;
    @BindView(R.id.tvBabyCount)
    TextView tvBabyCount;
    @BindView(R.id.tvFamilyMemberCount)
    TextView tvFamilyMemberCount;

    @BindView(R.id.bottomView)
    FrameLayout bottomView;
    //TabBarItem
    private TabBarItem mTabBarItem;
    //top baby recyclerview adapter
    private BabyTopBabyAdapter mBabyAdapter;
    //currnt selected baby
    StudentEntity mCurrentStudent;

    //TimeLineFragment to handle view change with bottom
    private Fragment mPreFragment;
    //top:OnScrollListener
    private RefreshStickyNavLayout.OnScrollListener mOnScrollListener;

    //my family
    @BindView(R.id.llBabyInfo)
    LinearLayout llBabyInfo;
    @BindView(R.id.tvSchool_name)
    TextView tvSchoolName;
    @BindView(R.id.tvClass_name)
    TextView tvClassName;
    @BindView(R.id.tvUser_display_name)
    TextView tvUserDisplayName;
    @BindView(R.id.tvStudentAge)
    TextView tvStudentAge;
    @BindView(R.id.llMyFamily)
    LinearLayout llMyFamily;
    @BindView(R.id.tvInviteFamilyMember)
    TextView tvInviteFamilyMember;
    @BindView(R.id.tvTaskSign)
    TextView tvTaskSign;
    @BindView(R.id.llHealthReprots)
    LinearLayout llHealthReprots;
    @BindView(R.id.llAllergyRecords)
    LinearLayout llAllergyRecords;
    @BindView(R.id.llFamilyMemberCount)
    LinearLayout llFamilyMemberCount;

    @BindView(R.id.topView)
    RelativeLayout topView;
    @BindView(R.id.stickyNavLayout)
    RefreshStickyNavLayout stickyNavLayout;

    @BindView(R.id.pbPublishProgress)
    ProgressBar pbPublishProgress;
    @BindView(R.id.tvPublishTip)
    TextView tvPublishTip;
    @BindView(R.id.rlPublish)
    RelativeLayout rlPublish;

    @BindView(R.id.ivPublish)
    ImageView ivPublish;
    @BindView(R.id.llCenter)
    LinearLayout llCenter;
    /**
     * Created in initViews. The ivPublish tap and the auto-open path in bindData show it, and the
     * item listener in registerListener dismisses it after any choice.
     */
    PublishActionWindow publishWindow;

    //是否打开发布popwin
    private boolean mIsOpenPublishPopwin;

    //宝宝动态
    private DynamicPresenter mDynamicPresenter;

    //家庭成员
    private BabyPresenter mBabyPresenter;
    //班级圈正在上传的动态
    ConcurrentMap<Long, UploadProgressEvent/*圈子Entity*/> mProgressDatas = new ConcurrentHashMap<>();
    //需要删除的正在上传的动态
    private CopyOnWriteArraySet<Long> mDeleteProgressDatas = new CopyOnWriteArraySet<>();
    //班级圈
    private ClassGroupPresenter mClassGroupPresenter;

    /**
     * Sentinel user id for the synthetic "my family" list entry, and also its key in mFragmentMap.
     * A real student with this id would share that map slot.
     */
    private static final String MY_FAMILY_STUDENT_ID = "my_family_student_id";
    /**
     * Instance field, not static. selectMyFamily sets it and selectBaby clears it, so it stays in
     * step with mCurrentStudent being null. bindData reads it to restore the my-family page when
     * the view is rebuilt.
     */
    public boolean sIsInMyFamilyPage = false;

    /**
     * Holds one child fragment per trimmed student user id plus the sentinel key. initFragments
     * creates each entry once, and changeFragment hides and shows entries rather than replacing
     * them, so every fragment keeps its state between switches.
     */
    private Map<String/*studentId*/, Fragment/*BabyGrowupTimelineFragment 步步为赢*/> mFragmentMap = new ArrayMap<>();

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_baby;
    }

    /**
     * Builds a new TabBarItem on each call and keeps the latest in mTabBarItem. The item carries
     * the icon selector, the label and the text colour selector.
     */
    @Override
    public TabBarItem providerTabBarItem() {
        mTabBarItem = new TabBarItem(1, R.drawable.sel_tab_baby, R.string.tab_baby, R.color.sel_tabbar_text_color);
        return mTabBarItem;
    }

    /**
     * Stores the flag under is_open_publish_popwin, and initParams reads the same key, so the two
     * strings must stay identical. When the flag is true, bindData opens the publish menu by
     * itself.
     */
    public static Fragment createFragment(boolean isOpenPublishPopwin) {
        BabyFragment babyFragment = new BabyFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_open_publish_popwin", isOpenPublishPopwin);
        babyFragment.setArguments(bundle);
        return babyFragment;
    }

    /**
     * Keeps the host activity as the scroll listener only if it implements the interface.
     * Otherwise mOnScrollListener stays null, and the forwarder in registerListener skips it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof RefreshStickyNavLayout.OnScrollListener) {
            mOnScrollListener = (RefreshStickyNavLayout.OnScrollListener) activity;
        }
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Assumes the fragment was built through createFragment. A fragment made with the bare
        // constructor has no arguments bundle, and getArguments() returns null for it.
        mIsOpenPublishPopwin = getArguments().getBoolean("is_open_publish_popwin");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        publishWindow = new PublishActionWindow(getActivity());
        // Both presenters are bound to FragmentEvent.DESTROY, so their requests are tied to this
        // fragment's lifetime. bindData, onRefresh, loadFamilyMemberData and sendAll all call into
        // them.
        mBabyPresenter = new BabyPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        mClassGroupPresenter = new ClassGroupPresenter(bindUntilEvent(FragmentEvent.DESTROY));
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        // Turns on every @Subscribe method below, including the two onPublishMoment overloads,
        // which EventBus tells apart by event type. onDestroy undoes this.
        EventBus.getDefault().register(this);

        //stickyNavLayout 上下拉刷新
        stickyNavLayout.setOnRefreshListener(new RefreshStickyNavLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshes whichever child fragment is currently shown. When mCurrentStudent is
                // null it uses the sentinel key. Otherwise it uses the student's id and also
                // reloads the family-member count.
                String key = null;
                Fragment fragment = null;
                if (null == mCurrentStudent) {
                    key = MY_FAMILY_STUDENT_ID;
                } else {
                    key = mCurrentStudent.getUser_id();
                    //同时刷新家庭成员
                    loadFamilyMemberData();
                }
                fragment = mFragmentMap.get(key);
                ((IRefreshListener) fragment).onRefresh();
            }
        });
        //stickyNavLayout 上下位移监听
        stickyNavLayout.setOnScrollListener(new RefreshStickyNavLayout.OnScrollListener() {
            @Override
            public void onScrolled(RefreshStickyNavLayout v, int scrollY) {
                // Passes the sticky layout's scroll offset on to the host activity when the
                // activity implements the listener.
                if (null != mOnScrollListener) {
                    mOnScrollListener.onScrolled(v, scrollY);
                }
            }
        });
        //添加家庭成员
        tvInviteFamilyMember.setOnClickListener(new InviteClickListener(this));
        //点击负责宝宝事项打卡
        tvTaskSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shows a toast; no page is opened.
                SingletonToastUtils.showToast("任务打卡");
            }
        });
        //点击健康报告
        llHealthReprots.setOnClickListener(new HealthReportClickListener(this));
        //点击过敏记录
        llAllergyRecords.setOnClickListener(new BabyFragment$6(this));
        //点击家庭成员
        llFamilyMemberCount.setOnClickListener(new BabyFragment$7(this));
        //点击发布动态按钮，发布动态
        ivPublish.setOnClickListener(new BabyFragment$8(this));
        //发布动太-点击监听
        publishWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 calls PublishActivity with first argument 1, position 1 with first
                // argument 2, and position 2 opens the small-video recorder. Any other position
                // only closes the window.
                if (position == 0) {
                    //文本
                    PublishActivity.showActivity(getActivity(), 1, 1);
                } else if (position == 1) {
                    //发布班级圈图文
                    PublishActivity.showActivity(getActivity(), 2, 1);
                } else if (position == 2) {
                    openSmallVideoPage();
                }
                publishWindow.dismiss();
            }
        });

        // rlPublish is the upload status bar that changeUploadTips shows while items are pending.
        rlPublish.setOnClickListener(new UploadClickListener(this));
    }

    @Override
    protected void bindData() {
        super.bindData();
        if (mIsOpenPublishPopwin) {
            // Besides the click, the runnable adds 20dp of top padding to the baby list.
            // ScreenUtils.dip2px converts that to pixels for the device, and each run adds another
            // 20dp.
            ivPublish.post(new Runnable() {
                @Override
                public void run() {
                    //自动弹出选择框
                    ivPublish.performClick();
                    // Posted so it runs once the view is attached and laid out. performClick runs
                    // the same audit and authority checks as a user
                    // tap.
                    recyclerViewBaby.setPadding(recyclerViewBaby.getPaddingLeft(), recyclerViewBaby.getPaddingTop() + ScreenUtils.dip2px(getActivity(), 20), recyclerViewBaby.getPaddingRight(), recyclerViewBaby.getPaddingBottom());
                }
            });
        }

        //请求班级圈未完成的动态
        mClassGroupPresenter.getUnSendMomentEntities(1, new UnSendMomentsCallback());

        //顶部宝宝列表
        mCurrentStudent = ParentConstant.currentActiveParent.getActiveEntity();
        // mCurrentStudent must be assigned first, because loadTopBabyListData uses null to
        // highlight the "my family" entry instead of a student.
        initTopBabyList();
        //init data
        if (sIsInMyFamilyPage) {
            // Restores the my-family page: the adapter call updates the list highlight, and
            // selectMyFamily updates the header and the bottom fragment.
            mBabyAdapter.selecteMyFamily();
            selectMyFamily();
        } else {
            selectBaby(mCurrentStudent);
        }
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Runs each time the tab becomes visible while a student whose id differs from
        // GlobalConstants.userId is selected. It re-reads the active student from ParentConstant
        // and clears isSelected on every student so only that one stays highlighted. It then
        // reloads the header, the timeline and the family count.
        if (mCurrentStudent != null && !GlobalConstants.userId.equals(mCurrentStudent.getUser_id()/*学生id*/)/*非家长id*/) {
            List<StudentEntity> students = ParentConstant.currentActiveParent.getStudents();
            for (StudentEntity studentEntity : students) {
                studentEntity.isSelected = false;
            }
            mCurrentStudent = ParentConstant.currentActiveParent.getActiveEntity();
            mCurrentStudent.isSelected = true;
            mBabyAdapter.notifyDataSetChanged();
            loadData(mCurrentStudent);
        }
        // Guarded because mBabyAdapter only exists after initTopBabyList has run.
        if (mBabyAdapter != null) {
            //top滑动宝宝
            recyclerViewBaby.scrollToPosition(mBabyAdapter.getSelectedPos());
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so that no subscriber method runs on a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //初始化宝宝列表
    private void initTopBabyList() {
        // Horizontal, non-reversed layout, so the "my family" entry appended last shows at the
        // right end.
        LinearLayoutManager babyLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mBabyAdapter = new BabyTopBabyAdapter(getActivity());
        recyclerViewBaby.setLayoutManager(babyLayout);
        recyclerViewBaby.setAdapter(mBabyAdapter);
        //load top personal data
        loadTopBabyListData();

        //top baby list opt
        mBabyAdapter.setOnItemOptListener(new CommonBaseAdapter.OnItemOptListener<StudentEntity>() {
            @Override
            public void onOpt(View v, StudentEntity student, int pos, int index) {
                //2-我的家庭
                if (pos == 2) {
                    selectMyFamily();
                } else {
                    selectBaby(student);
                }
                recyclerViewBaby.scrollToPosition(mBabyAdapter.getSelectedPos());
            }
        });
    }

    private void selectMyFamily() {
        // A null mCurrentStudent is how the rest of the class knows it is in my-family mode:
        // onRefresh, loadFamilyMemberData, loadData and OptGroupCallback all skip student work
        // then. counts holds two values from StudentDataUtils.getBabyCategoryCount, which the
        // second header line formats.
        sIsInMyFamilyPage = true;
        mCurrentStudent = null;
        tvParentName.setText(getString(R.string.format_baby_tab_page_my_family_title, ParentConstant.currentActiveParent.getParent_display_name()));
        int[] counts = StudentDataUtils.getBabyCategoryCount();
        tvBabyCount.setText(getString(R.string.format_baby_tab_page_my_family_baby_count, counts[0], counts[1]));
        showFamilyMember();
        loadParentingRecommendedData();
    }

    private void selectBaby(StudentEntity student) {
        // The flag and mCurrentStudent are set before switchBaby, because loadFamilyMemberData
        // inside it reads mCurrentStudent to build its request.
        sIsInMyFamilyPage = false;
        mCurrentStudent = student;
        switchBaby(mCurrentStudent);
    }

    /**
     * 初始化数据源
     */
    private void loadTopBabyListData() {
        // Copies the list so the sentinel can be appended without changing ParentConstant's list.
        // The StudentEntity objects themselves are shared, so the isSelected flags set below also
        // change ParentConstant's entities.
        List<StudentEntity> datas = new ArrayList<>();

        datas.addAll(ParentConstant.currentActiveParent.getStudents());
        //设置默认选中的宝宝
        for (StudentEntity studentEntity : datas) {
            // With a student selected, each entity's highlight follows its own getActive() flag,
            // with null counting as false, not a comparison with mCurrentStudent. In my-family
            // mode no student is highlighted.
            if (mCurrentStudent == null) {
                studentEntity.isSelected = false;
            } else {
                studentEntity.isSelected = studentEntity.getActive() == null ? false : studentEntity.getActive();
            }
        }
        //add 我的家庭
        StudentEntity studentEntity = new StudentEntity();
        studentEntity.setUser_id(MY_FAMILY_STUDENT_ID);
        studentEntity.isSelected = mCurrentStudent == null;
        datas.add(studentEntity);

        // Fragments are created before the adapter is filled, so any entry a user can tap already
        // has a mFragmentMap entry.
        initFragments(datas);
        mBabyAdapter.replaceAll(datas);
    }


    /**
     * 初始化Fragment-本地缓存
     *
     * @param data
     */
    private void initFragments(List<StudentEntity> data) {
        // Reuses the fragment stored under each trimmed id and creates only missing ones: a
        // RecommendFragment for the sentinel and a BabyGrowupTimelineFragment otherwise, each
        // given stickyNavLayout as its scroll root. Existing student fragments still get their id
        // and display name reset. Example: the first call with students A and B creates three
        // fragments. A later call after a rename creates none and only updates the names.
        Fragment fragment = null;
        for (StudentEntity studentEntity : data) {
            fragment = mFragmentMap.get(studentEntity.getUser_id().trim());
            if (null == fragment) {
                if (studentEntity.getUser_id().trim().equals(MY_FAMILY_STUDENT_ID)) {
                    //我的家庭-育儿推荐
                    fragment = new RecommendFragment();
                    ((RecommendFragment) fragment).setScrollRootView(stickyNavLayout);
                } else {
                    //宝宝
                    fragment = new BabyGrowupTimelineFragment(); //步步为赢
                    ((BabyGrowupTimelineFragment) fragment).setScrollRootView(stickyNavLayout);
                }
                mFragmentMap.put(studentEntity.getUser_id().trim(), fragment);
            }
            //更新宝宝的id和名字
            if (!studentEntity.getUser_id().trim().equals(MY_FAMILY_STUDENT_ID)) {
                ((BabyGrowupTimelineFragment) fragment).setStudentIdAndName(studentEntity.getUser_id(), studentEntity.getUser_display_name());
            }
        }
    }

    /**
     * switch baby
     */
    private void switchBaby(StudentEntity studentEntity) {
        // Only when the student id differs from GlobalConstants.userId does it record the switch
        // through StudentDataUtils, fetch the dynamic config and post RefreshCMSWebview(true).
        // loadData runs in both cases.
        if (!GlobalConstants.userId.equals(studentEntity.getUser_id())) {
            StudentDataUtils.switchBaby(studentEntity);
            getDynamicData(studentEntity.getUser_id());
            EventBus.getDefault().post(new RefreshCMSWebview(true));
        }
        loadData(studentEntity);
    }

    /**
     * 加载上下两个view的显示数据
     *
     * @param studentEntity
     */
    private void loadData(StudentEntity studentEntity) {
        // Does nothing for null. Otherwise it fills the header, swaps the bottom fragment and
        // requests the family count, in that order.
        if (null != studentEntity) {
            showTopViewByStudent(studentEntity);
            loadTimelineData(studentEntity);
            loadFamilyMemberData();
        }
    }

    /**
     * 获取宝宝动态信息
     */
    private void getDynamicData(String studentId) {
        // The presenter is created lazily on the first switch and then reused. It is bound to
        // DESTROY like the others, and the second argument passed is null.
        if (null == mDynamicPresenter) {
            mDynamicPresenter = new DynamicPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        }
        mDynamicPresenter.getDynamicConfigLN(studentId, null);
    }

    /**
     * show view by student
     *
     * @param studentEntity
     */
    private void showTopViewByStudent(StudentEntity studentEntity) {
        showBabyInfo(studentEntity);
        //common
        tvUserDisplayName.setText(studentEntity.getUser_display_name());
        tvStudentAge.setText(StudentDataUtils.getComputeAge(studentEntity.getBirthday()));
        // StudentDataUtils.isAlreadyJoinClass decides between showing school and class names and
        // showing a join-class prompt. The class line is hidden with the prompt, so a class name
        // left from the previously shown student does not stay visible.
        if (StudentDataUtils.isAlreadyJoinClass(studentEntity)) {
            //已加入班级
            tvSchoolName.setText(studentEntity.getSchool_name());
            tvClassName.setText(studentEntity.getClass_name());
            tvClassName.setVisibility(View.VISIBLE);
        } else {
            //未加入班级
            tvSchoolName.setText(R.string.page_baby_join_class_tips);
            tvClassName.setVisibility(View.GONE);
        }
    }

    private void showBabyInfo(StudentEntity studentEntity) {
        llBabyInfo.setVisibility(View.VISIBLE);
        llMyFamily.setVisibility(View.GONE);
        // The invite button shows only for students that StudentDataUtils.isMainAccountBaby
        // accepts.
        if (StudentDataUtils.isMainAccountBaby(studentEntity)) {
            tvInviteFamilyMember.setVisibility(View.VISIBLE);
        } else {
            tvInviteFamilyMember.setVisibility(View.GONE);
        }
    }

    private void showFamilyMember() {
        // This is the reverse of showBabyInfo, so exactly one of the two header blocks is visible.
        llMyFamily.setVisibility(View.VISIBLE);
        llBabyInfo.setVisibility(View.GONE);
    }

    /**
     * 步步为赢（TimeLine）Fragment
     *
     * @param studentEntity
     */
    private void loadTimelineData(StudentEntity studentEntity) {
        // changeFragment ignores a null lookup, so an id with no cached fragment leaves the bottom
        // view unchanged.
        Fragment fragment = mFragmentMap.get(studentEntity.getUser_id());
        changeFragment(fragment);
    }

    /**
     * 家庭成员
     */
    private void loadFamilyMemberData() {
        // Skipped in my-family mode. Each request's callback captures the id it was issued for.
        if (null != mCurrentStudent) {
            mBabyPresenter.getFamilyMembersLN(mCurrentStudent.getUser_id(), new FamilyMemberCallback(mCurrentStudent.getUser_id()));
        }
    }

    /**
     * The student id is captured when the request is made. onSuccess writes the count only if that
     * id still matches mCurrentStudent, so a slow reply for a previously selected student is
     * dropped. onFailed and onEmpty leave the count text unchanged.
     */
    private class FamilyMemberCallback implements IFamilyMemberCallback {
        private String mStudentId;

        public FamilyMemberCallback(String studentId) {
            this.mStudentId = studentId;
        }

        @Override
        public void onSuccess(List<FamilyMemberModel> data) {
            //防止异步错乱
            if (null != mCurrentStudent) {
                if (mCurrentStudent.getUser_id().equals(mStudentId)) {
                    // The count is the size of the returned list. For example, three members fill
                    // the format string with 3.
                    tvFamilyMemberCount.setText(getString(R.string.format_baby_family_member_count, data.size()));
                }
            }
        }

        @Override
        public void onFailed(Throwable e) {

        }

        @Override
        public void onEmpty() {

        }
    }


    /**
     * 加载育儿推荐
     */
    private void loadParentingRecommendedData() {
        // Shows the recommendation fragment stored under the sentinel key.
        Fragment fragment = mFragmentMap.get(MY_FAMILY_STUDENT_ID);
        changeFragment(fragment);
    }


    /**
     * change fragment
     *
     * @param showFragment
     */
    private void changeFragment(Fragment showFragment) {
        // Does nothing for null or for the fragment already shown. Otherwise one transaction hides
        // the previous fragment and either shows the new one or adds it to bottomView, so
        // fragments stay alive in the child manager. mPreFragment is updated before commit.
        // Because commit is asynchronous, onChangeView can run before the transaction has been
        // applied.
        if (null != showFragment) {
            if (null == mPreFragment || mPreFragment != showFragment) {
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                if (null != mPreFragment) {
                    ft.hide(mPreFragment);
                }
                if (showFragment.isAdded()) {
                    ft.show(showFragment);
                } else {
                    ft.add(R.id.bottomView, showFragment);
                }
                mPreFragment = showFragment;
                ft.commit();
                //重新请求刷新
                ((IRefreshListener) showFragment).onChangeView();
            }
        }
    }

    /**
     * Configures clips of 480 by 360 pixels lasting 1.5 to 10 seconds, at 8 to 20 frames per
     * second, with AutoVBRMode H.264 compression. Times are in milliseconds: 1.5 * 1000 gives 1500
     * and 10 * 1000 gives 10000. After launching the recorder, it sets
     * PublishVideoActivity.sPublishType to 1.
     */
    public void initVideoConfig() {
        //配置
        MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                .doH264Compress(new AutoVBRMode())
                .setMediaBitrateConfig(new AutoVBRMode(28))
                .smallVideoWidth(480)
                .smallVideoHeight(360)
                .recordTimeMax(10 * 1000)
                .maxFrameRate(20)
                .minFrameRate(8)
                .captureThumbnailsTime(1)
                .recordTimeMin((int) (1.5 * 1000))
                .build();
        MediaRecorderActivity.goVideoPlayActivity(getActivity(), PublishVideoActivity.class.getName(), config);
        PublishVideoActivity.sPublishType = 1;
    }


    /**
     * Must run before initVideoConfig. It sets VCamera's cache path to the video_file_dir folder
     * in the disk cache, turns off VCamera's logging, and then initializes VCamera.
     * openSmallVideoPage calls the two in this order.
     */
    public static void initSmallVideoPath(Context context) {
        //设置拍摄视频缓存路径
        File dcim = CacheFileUtils.getDiskCacheDir(context, "video_file_dir");
        VCamera.setVideoCachePath(dcim.toString());
        // 关闭log输出
        VCamera.setDebugMode(false);
        // 初始化拍摄SDK，必须
        VCamera.initialize(context);
    }

    private class UnSendMomentsCallback implements IUnSendMoments {
        @Override
        public void onSuccess(List<ClassGroupEntity> datas) {
            // Rebuilds the upload state from storage, so both sets are cleared first. Each moment
            // without a server moment id becomes an event with uploadStatus 5, which
            // changeUploadTips counts as failed. The event is keyed by the moment's native
            // database id, and its unique_id is the moment's user_id.
            mProgressDatas.clear();
            mDeleteProgressDatas.clear();
            for (ClassGroupEntity momentEntity : datas) {
                if (TextUtils.isEmpty(momentEntity.getMoment_id())) {
                    //momentId为空则表示动态没有发出去
                    long dbId = momentEntity.getNative_id();
                    UploadProgressEvent progressEvent = new UploadProgressEvent();
                    progressEvent.processingDBId = dbId;
                    progressEvent.entity = momentEntity;
                    progressEvent.uploadStatus = 5;
                    progressEvent.unique_id = momentEntity.user_id;
                    // totalSize adds up local file lengths so that changeUploadTips can compute a
                    // byte-based percentage. Resource type 0 adds each native image, and type 1
                    // adds the cover and the video. File.length() returns 0 for a missing file.
                    // Example: images of 300 and 200 bytes give 500.
                    long totalSize = 0;
                    if (momentEntity.getResource_type() == 0) {
                        List<String> images = momentEntity.getNative_images();
                        if (images != null && images.size() > 0) {
                            for (String localUrl : momentEntity.getNative_images()) {
                                File file = new File(localUrl);
                                totalSize += file.length();
                            }
                        }
                    } else if (momentEntity.getResource_type() == 1) {
                        VideoEntity video = momentEntity.getVideo();
                        totalSize += new File(video.getLocalCoverUrl()).length();
                        totalSize += new File(video.getLocalVideoUrl()).length();
                    }

                    progressEvent.totalSize = totalSize;
                    // totalProgress comes from the stored entity, so a partly uploaded moment
                    // keeps its saved progress in the bar.
                    progressEvent.totalProgress = momentEntity.getTotalProgress();
                    mProgressDatas.put(dbId, progressEvent);
                }
            }
            // Tips are updated before sendAll, so the bar shows the restored failures even when
            // sendAll returns early.
            changeUploadTips();
            //send all unsendmoments when enter page
            sendAll();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onParentInfoUpdateed(ParentInfoUpdatedEvent infoUpdatedEvent) {
        // Updates only the my-family title line with the active parent's current display name.
        tvParentName.setText(getString(R.string.format_baby_tab_page_my_family_title, ParentConstant.currentActiveParent.getParent_display_name()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onBabyInfoUpdateed(BabyInfoUpdatedEvent babyInfoUpdatedEvent) {
        // Rebuilds the list and the fragment names first. Only if the updated student is the
        // selected one does it re-read the active entity and redraw the header. In my-family mode
        // only the list is rebuilt.
        loadTopBabyListData();
        StudentEntity studentEntity = babyInfoUpdatedEvent.mEntity;
        if (null != mCurrentStudent && studentEntity.getUser_id().equals(mCurrentStudent.getUser_id())) {
            mCurrentStudent = ParentConstant.currentActiveParent.getActiveEntity();
            showTopViewByStudent(mCurrentStudent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    /**更新宝贝动态
     * @param statusEvent
     */
    public void onPublishMoment(PublishStatusEvent statusEvent/*发送过滤的圈子数据*/) {
        // Refreshes the target fragment's local data for every publish_type 1 event, but for
        // publish_type 2 only when uploadStatus is 4. The fragment is found in mFragmentMap by
        // unique_id, the field UnSendMomentsCallback fills from the moment's user_id.
        boolean isRefresh_class = statusEvent.publish_type == 2 && statusEvent.uploadStatus == 4;
        boolean isRefresh_single = statusEvent.publish_type == 1;
        if (isRefresh_class || isRefresh_single) {
            //班级圈
            String baby_user_id = statusEvent.unique_id;
            Fragment fragment = mFragmentMap.get(baby_user_id);
            ((IRefreshListener) fragment).onRefreshLocal();

        }
    }

    /**
     * 发送班级圈
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onPublishMoment(UploadProgressEvent statusEvent/*发送过滤的圈子数据*/) {
        // Events with publish_type 2 are ignored here. For other events, status 4 ends an upload.
        // A first send moves the id from mProgressDatas to mDeleteProgressDatas. A resend goes
        // through deleteProgressData, which also removes the item from its fragment, and then
        // shows the success toast. Any other status stores the event as the item's latest state.
        if (statusEvent.publish_type == 2) {
            //班级圈
        } else {
            //班级圈内容发送成功
            if (statusEvent.uploadStatus == 4) {
                // Scans the values for a matching processingDBId and then removes that entry by
                // its key. A resend leaves the map entry for deleteProgressData to remove.
                for (UploadProgressEvent progressEvent : mProgressDatas.values()) {
                    if (progressEvent.processingDBId == statusEvent.processingDBId) {
                        if (!statusEvent.isResend)/**是否是重发 */ {
                            mProgressDatas.remove(progressEvent.processingDBId);
                            mDeleteProgressDatas.add(statusEvent.processingDBId);
                        }
                        break;
                    }
                }
                /*班级圈-重发*/
                if (statusEvent.isResend) {
                    deleteProgressData(statusEvent.processingDBId);
                    SingletonToastUtils.showLongToast(R.string.toast_publish_success);
                }
            } else {
                //是否已经被删除
                for (long id : mDeleteProgressDatas) {
                    // An id already in mDeleteProgressDatas ends the handler, so a progress event
                    // that arrives after completion or deletion cannot bring the item back.
                    if (id == statusEvent.processingDBId) {
                        return;
                    }
                }
                mProgressDatas.put(statusEvent.processingDBId, statusEvent);
            }
            //修改提示
            changeUploadTips();
        }
    }

    /**
     * 删除上传的圈子
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onDeleteUploadMoment(DeleteUploadEvent deleteUploadEvent) {
        // Removes the item from the upload state, updates the bar and tells the owning fragment to
        // drop it.
        deleteProgressData(deleteUploadEvent.processingDBId);
    }

    /**
     * 网络状态监听
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onNetworkChanged(ConnectivityStatus status) {
        KLog.d("lisinet", "网络变化了:" + status);
        // Only a switch to WIFI_CONNECTED triggers sendAll. Every other status is only logged.
        if (status == ConnectivityStatus.WIFI_CONNECTED) {
            sendAll();
        }
    }

    /**
     * 发送所有失败的圈子
     */
    private void sendAll() {
        // Collects only entries with uploadStatus 5, so items still uploading are left alone. If
        // any collected moment contains resources and the device is not on Wi-Fi, nothing is sent,
        // and text-only moments in the same batch wait as well.
        if (mProgressDatas.size() == 0) {
            return;
        }
        List<ClassGroupEntity> datas = new ArrayList<ClassGroupEntity>();
        for (UploadProgressEvent progressEvent : mProgressDatas.values()) {
            if (progressEvent.uploadStatus == 5) {
                datas.add(progressEvent.entity);
            }
        }
        //含有资源并且网络是非wifi
        if (MomentUtils.isContainsResource(datas) && !NetworkUtils.isWifi(getActivity())) {
            return;
        }
        //重新插序优先最新发送
        Collections.sort(datas, new Comparator<ClassGroupEntity>() {
            @Override
            public int compare(ClassGroupEntity lhs, ClassGroupEntity rhs) {
                // Sorts in descending created_at order. For example, comparing 100 with 200
                // returns 1, so 200 is sent first.
                return lhs.getCreated_at() > rhs.getCreated_at() ? -1 : (lhs.getCreated_at() < rhs.getCreated_at() ? 1 : 0);
            }
        });
        for (ClassGroupEntity momentEntity : datas) {
            // Each resend is issued by native database id with its own callback. A successful
            // resend reloads the selected student's timeline.
            mClassGroupPresenter.resendMomemt(momentEntity.getNative_id(), new OptGroupCallback(OptGroupCallback.TYPE_RESEND, momentEntity));
        }
    }

    /**班级圈-操作动态
     */
    private class OptGroupCallback implements IClassGroupOptView {
        //请求操作的类型 4-重发动作
        private static final int TYPE_RESEND = 4;
        /**
         * Only TYPE_RESEND is checked in onSuccess. Any other value makes success a no-op.
         */
        private int optType;
        private int position;

        public OptGroupCallback(int optType, ClassGroupEntity optMomentEntity) {
            this.optType = optType;
            mOptMomentEntity = optMomentEntity;
        }

        //操作的圈子Entity
        private ClassGroupEntity mOptMomentEntity;

        public OptGroupCallback(int optType, int position) {
            this.optType = optType;
            this.position = position;
        }

        @Override
        public void onSuccess() {
            // After a successful resend it calls loadTimelineData for the selected student. In
            // my-family mode nothing is reloaded.
            if (optType == TYPE_RESEND) {
                //重发了动态
                if (null != mCurrentStudent) {
                    loadTimelineData(mCurrentStudent);
                }
            }
        }

        @Override
        public void onFail(Throwable e) {
            // Failures are shown through DataExceptionUtils. The item stays in mProgressDatas with
            // its current status.
            DataExceptionUtils.showException(e);
        }

        @Override
        public void unreadMessageDataSucess(PushMessageCollection data) {

        }
    }

    /**
     * The id is marked as deleted before it is removed, so a late progress event cannot re-add it.
     * The method then updates the tips and tells the owning fragment, found through unique_id, to
     * drop the item. The id must still be in mProgressDatas when this runs.
     */
    private void deleteProgressData(long dbId) {
        UploadProgressEvent progressEvent = mProgressDatas.get(dbId);
        String user_id = progressEvent.unique_id;
        mDeleteProgressDatas.add(dbId);
        mProgressDatas.remove(dbId);
        changeUploadTips();

        Fragment fragment = mFragmentMap.get(user_id);
        ((IRefreshListener) fragment).delData(dbId);
    }

    /**
     * Combines all pending items. If any has status 2, the bar shows the byte percentage in blue.
     * Otherwise, if any has status 3, the bar is fixed at 99 with an uploading label. Otherwise
     * the bar turns red at 100 with failCount, which counts only status 5. An empty map hides the
     * bar and removes the sticky UploadProgressEvent.
     */
    private void changeUploadTips() {
        int size = mProgressDatas.size();
        if (size > 0) {
            rlPublish.setVisibility(View.VISIBLE);
            //sum
            long sumProcess = 0;
            long sumSize = 0;
            int failCount = 0;
            int uploadingCount = 0;
            int uploadingTextCount = 0;
            for (UploadProgressEvent progressEvent : mProgressDatas.values()) {
                sumProcess += progressEvent.totalProgress;
                sumSize += progressEvent.totalSize;
                if (progressEvent.uploadStatus == 5) {
                    failCount++;
                }
                if (progressEvent.uploadStatus == 2) {
                    uploadingCount++;
                }
                if (progressEvent.uploadStatus == 3) {
                    uploadingTextCount++;
                }
            }
            KLog.d("lisifff", "上传个数:" + size);
            KLog.d("lisifff", "失败个数:" + failCount);
            KLog.d("lisifff", "上传中的包含图片的item个数:" + uploadingCount);
            KLog.d("lisifff", "上传中的纯文本个数:" + uploadingTextCount);
            if (uploadingCount > 0) {
                // The percentage is sumProcess * 100 / sumSize, rounded by adding 0.5 and
                // truncating, then capped at 99. Example: 750 of 1000 bytes gives 75. If sumSize
                // is 0, the float division yields NaN or infinity, and the int cast with the cap
                // turns that into 0 or 99.
                int percent = (int) (sumProcess * 100f / sumSize + 0.5f);
                percent = Math.min(99, percent);
                pbPublishProgress.setProgress(percent);
                pbPublishProgress.setProgressDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layer_blue_progress_2dp_bg));
                String strTip = getString(R.string.format_upload_progress_tips, percent);
                tvPublishTip.setText(strTip);
            } else if (uploadingTextCount > 0) {
                pbPublishProgress.setProgress(99);
                pbPublishProgress.setProgressDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layer_blue_progress_2dp_bg));
                tvPublishTip.setText(R.string.list_title_uploading);
            } else {
                pbPublishProgress.setProgress(100);
                pbPublishProgress.setProgressDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layer_red_progress_2dp_bg));
                tvPublishTip.setText(getString(R.string.format_upload_fail_count_tips, failCount));
            }
        } else {
            EventBus.getDefault().removeStickyEvent(UploadProgressEvent.class);
            rlPublish.setVisibility(View.GONE);
        }
    }

    @Override
    public UploadProgressEvent getUploadStatus(long processingDBId) {
        return mProgressDatas.get(processingDBId);
    }


    void openSmallVideoPage() {
        // Tests camera and audio access by running the probes. Only when both pass does it set up
        // VCamera and open the recorder. A failed probe, or any throwable from the probes or the
        // setup, falls through to the permission dialog.
        try {
            CameraTest cameraTest = new CameraTest(getActivity());
            boolean hasCameraPermission = cameraTest.test();
            RecordAudioTest recordAudioTest = new RecordAudioTest();
            boolean hasAudioPermission = recordAudioTest.test();
            if (hasCameraPermission && hasAudioPermission) {
                BabyFragment.initSmallVideoPath(getActivity());
                initVideoConfig();
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        showSettingDialog(R.string.permission_camera_denied);
    }

    private void showSettingDialog(@StringRes int stringId) {
        // The dialog cannot be cancelled, so the user must choose settings or cancel. Each
        // button's listener receives this fragment and the dialog.
        final MaterialDialog materialDialog = new MaterialDialog(getActivity());
        materialDialog.setMessage(stringId);
        materialDialog.setPositiveButton(R.string.permission_button_setting, new PermissionClickListener(this, materialDialog)).setNegativeButton(R.string.permission_button_cancel, new DismissClickListener(this, materialDialog));
        materialDialog.setCanCelable(false);
        materialDialog.show();
    }
}
