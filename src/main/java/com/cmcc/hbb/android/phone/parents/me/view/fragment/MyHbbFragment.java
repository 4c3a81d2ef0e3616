/*
 * Drives the parent's personal tab: it shows the user's avatar, the active student's name and
 * class, the integral total and a two-column grid of feature tiles, and routes taps to activities
 * or web pages. initViews binds views, creates the presenter and tile list and registers for
 * EventBus. registerListener needs the adapter that initViews made, and bindData creates the
 * integral presenter that refreshData uses. mIsLoadingIntegralData stays true until a load reports
 * back, which keeps onResume and onFragmentVisible from refreshing before bindData or mid-load.
 * Main-thread events update the badges, the class status line and the avatar.
 */
package com.cmcc.hbb.android.phone.parents.me.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskEntity;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvCommonConstants;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.integral.common.presenter.IntegralPresenter;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IIntegralTasksCallback;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.parents.busattendance.view.BusAttendanceActivity;
import com.cmcc.hbb.android.phone.parents.checkinnew.activity.CheckinNewActivity;
import com.cmcc.hbb.android.phone.parents.collection.view.acitivity.CollectionListActivity;
import com.cmcc.hbb.android.phone.parents.contacts.view.activity.ContactsActivity;
import com.cmcc.hbb.android.phone.parents.familyactivities.activity.FamilyTabActivity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity;
import com.cmcc.hbb.android.phone.parents.me.activity.MessageActivity;
import com.cmcc.hbb.android.phone.parents.me.activity.MessageBoxActivity;
import com.cmcc.hbb.android.phone.parents.me.activity.TimeLineActivity;
import com.cmcc.hbb.android.phone.parents.me.adapter.MeAdapter;
import com.cmcc.hbb.android.phone.parents.me.models.Tools;
import com.cmcc.hbb.android.phone.parents.me.presenter.MyPresentor;
import com.cmcc.hbb.android.phone.parents.me.view.IMeView;
import com.cmcc.hbb.android.phone.parents.me.view.activity.MemberBusinessActivity;
import com.cmcc.hbb.android.phone.parents.me.view.activity.TemperatureActivity;
import com.cmcc.hbb.android.phone.parents.smartlab.view.activity.SmartLabActivity;
import com.cmcc.hbb.android.phone.parents.smartlab.view.activity.VideoControlActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.CompressImageUtils;
import com.telvavex.hbb.android.common.utils.EncryptUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.GridDividerDecoration;
import com.telvavex.hbb.data.classmoment.event.PushMessageEvent;
import com.telvavex.hbb.data.setting.event.PhotoNameUpdateEvent;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyHbbFragment extends BaseHbbFragment {
    @BindView(R.id.me_recyle)
    RecyclerView meRecyler;
    @BindView(R.id.header_layout)
    LinearLayout headerLayout;
    @BindView(R.id.user_name)
    TextView usernameTv;
    @BindView(R.id.user_image)
    SimpleDraweeView imageView;
    @BindView(R.id.text_class_name)
    TextView textClassName;
    @BindView(R.id.setting)
    ImageView setting;
    /**
     * Created in initViews with a MyCallback. onResume, the push handler and two tile clicks call
     * it, so initViews must run before any of them.
     */
    private MyPresentor presentor;
    private CompressImageUtils compressUtils;
    private MeAdapter adapter = null;
    /**
     * Looked up in the host activity's layout rather than this fragment's, so it can be null;
     * every use checks for that.
     */
    private TextView tvTabRedDot;

    @BindView(R.id.llShellTask)
    LinearLayout llShellTask;
    @BindView(R.id.tvTotalIntegral)
    TextView tvTotalIntegral;
    private IntegralPresenter mIntegralPresenter;
    /**
     * Starts true, so neither onResume nor onFragmentVisible refreshes until the first load
     * started by bindData has reported back; each refreshData callback sets it to false.
     */
    private boolean mIsLoadingIntegralData = true;

    /**
     * Holds the grid's tiles; initViews appends to it once and hands this same list to MeAdapter.
     */
    private List<Tools> list = new ArrayList<>();

    private String localUrl = null;


    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Refreshes the integral total each time the fragment becomes visible again, unless a load
        // is still running.
        if (!mIsLoadingIntegralData) {    // 如果不在loading中，再次进入时刷新下
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MyCallback only ever makes the red dot visible, so it is cleared here on each resume.
        if (tvTabRedDot != null) {
            tvTabRedDot.setVisibility(View.GONE);
        }
        // Re-requests both unread states on every resume; this relies on presentor having been
        // created in initViews.
        presentor.hasUnreadCZDA();
        presentor.hasUnreadBehaviorRecordComment();    //检测行为记录评论消息
        if (!mIsLoadingIntegralData) {    // 如果不在loading, 切换页面时刷新下
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initViews, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Binding must happen before any @BindView field below is read, such as usernameTv and
        // textClassName.
        ButterKnife.bind(this, getContentView());
        // Pairs with unregister in onDestroy; the @Subscribe handlers touch views that were bound
        // on the line above.
        EventBus.getDefault().register(this);
        compressUtils = new CompressImageUtils(getActivity());
        presentor = new MyPresentor(new MyCallback());
        tvTabRedDot = (TextView) getActivity().findViewById(R.id.new_activity);
        StudentEntity currentStudent = ParentConstant.currentActiveStudent;
        // With no active student, the avatar is not loaded here and the name and class lines keep
        // whatever the layout holds.
        if (currentStudent != null) {
            updateUserInfo();
            // Overwrites the name that updateUserInfo just set with the student's display name.
            usernameTv.setText(currentStudent.getUser_display_name() + "");
            String status = "";
            // Status "2" appends the msg_terminal_class text to the class name, while "1" and any
            // other value append nothing. For example, class "A" with status "2" shows A followed
            // by that text.
            switch (currentStudent.getStatus()) {
                case "1":
                    status = "";
                    break;
                case "2":
                    status = getString(R.string.msg_terminal_class);
                    break;
            }
            textClassName.setText(currentStudent.getClass_name() + status);
        }
        //考勤签到
        if (!funControll() ||
                !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getAttendance(), null))
            list.add(new Tools(R.mipmap.icon_class_attendance, R.string.checking_in, 0));
        //家校活动
        list.add(new Tools(R.mipmap.icon_class_family_activity, R.string.family_activities, 1));
        //宝宝动态
        list.add(new Tools(R.mipmap.icon_class_exciting_moment, R.string.baby_timeline, 2));
        //行为记录
        if (!funControll() ||
                !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getBehavior_records_view(), null))
            list.add(new Tools(R.mipmap.icon_class_behavior_record, R.string.family_contacts, 3));
        //智能实验室
        list.add(new Tools(R.mipmap.icon_class_lntelligence_laboratory, R.string.smart_lab, 4));
        //视频监控
        if (!funControll() ||
                !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getVideo_monitor(), null))
            list.add(new Tools(R.mipmap.icon_class_lntelligence_laboratory, R.string.video, 5));
        //宝宝成长
        if (!funControll() ||
                !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getBaby_grow(), null))
            list.add(new Tools(R.mipmap.ic_baby_grow, R.string.baby_grow, 6));
        //成长档案
        list.add(new Tools(R.mipmap.icon_class_grow_archives, R.string.pi, 7));
        //家校讯息
        list.add(new Tools(R.mipmap.grid_address_book, R.string.grid_address_book, 9));
        // Each optional tile follows one rule: it is added when no dynamic config is loaded, or
        // when viewControll returns false for its entry. Only a loaded config whose viewControll
        // returns true hides it. The third Tools argument is the number that the click switch in
        // registerListener matches.
        if (!funControll() ||
                !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getPrincipal_mailbox(), null))
            list.add(new Tools(R.mipmap.icon_class_principal_mailbox, R.string.mail_feedback, 10));

        // Because || short-circuits, getMine() is dereferenced only after funControll has
        // confirmed it is non-null.
        if (!funControll() || !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getTemperature(), null))
            list.add(new Tools(R.mipmap.ic_temperature, R.string.title_grid_temperature, 11));
        if (funControll() && !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getCollection(), null)) {
        }
        //成员业务
        if (!funControll() || !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getMember_business(), null))
            list.add(new Tools(R.mipmap.ic_member_business, R.string.member_business, 12));
        //安全乘车
        if (!funControll() || !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getSafe_car(), null))
            list.add(new Tools(R.mipmap.ic_me_safebus, R.string.title_safe_bus, 13));
        //移动直播点播
        list.add(new Tools(R.mipmap.icon_me_he_live_endpoint, R.string.he_live_endpoint, 14));
        //健康宝宝
        if (!funControll() || !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getHealthy_children(), null))
            list.add(new Tools(R.mipmap.icon_class_baby_health, R.string.title_health, 15));
        //学校介绍
        list.add(new Tools(R.mipmap.icon_jieshao, R.string.list_title_school_introductin, 16));
        // registerListener attaches the item listener to this adapter, so it must run after
        // initViews.
        adapter = new MeAdapter(getActivity(), list);
        // Lays the tiles out two per row.
        meRecyler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        meRecyler.setAdapter(adapter);
        meRecyler.addItemDecoration(new GridDividerDecoration(getActivity()));


    }

    @Override
    protected void registerListener() {
        // Avatar clicks open MeSettingActivity and the settings icon opens SettingActivity; each
        // listener drops a repeat click on itself within 1000 ms.
        imageView.setOnClickListener(new MeSettingClickListener(this));
        setting.setOnClickListener(new SettingClickListener(this));

        // The integral task area uses the same fast-click filtering to open IntegralTaskActivity.
        llShellTask.setOnClickListener(new IntegralTaskClickListener(this));
        // Dereferences adapter, so initViews must already have created it.
        adapter.setOnItemClickListener(new MeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int order) {
                // Cases 0, 3, 5, 8, 10, 11, 12 and 13 share one gate: with a loaded config and a
                // non-null entry, functionControll(strategy, activity) returning true ends the
                // case with nothing opened. Otherwise the screen opens, including when no config
                // is loaded. Cases 1, 2, 4, 7, 9, 14 and 16 are not gated.
                switch (order) {
                    case 0: // 考勤签到
                        if (funControll() && GlobalConstants.parentDynamicConfigEntity.getMine().getAttendance() != null) {
                            if (DynamicPresenter.functionControll(GlobalConstants
                                    .parentDynamicConfigEntity.getMine()
                                    .getAttendance().getStrategy(), getActivity())) {
                                break;
                            }
                        }
                        startActivity(new Intent(getActivity(), CheckinNewActivity.class));
                        break;
                    case 1: // 家校活动
                        startActivity(new Intent(getActivity(), FamilyTabActivity.class));
                        break;
                    case 2: // 亲子时间线
                        startActivity(new Intent(getActivity(), TimeLineActivity.class));
                        break;
                    case 3: // 行为记录
                        if (funControll() && GlobalConstants.parentDynamicConfigEntity.getMine().getBehavior_records_view() != null) {
                            if (DynamicPresenter.functionControll(GlobalConstants
                                    .parentDynamicConfigEntity.getMine()
                                    .getBehavior_records_view().getStrategy(), getActivity())) {
                                break;
                            }
                        }
                        startActivity(new Intent(getActivity(), ContactsActivity.class));
                        // The behavior comment state is cleared only after the screen starts, not
                        // when the gate ends the case.
                        presentor.clearBehaviorRecordComment();
                        break;
                    case 4: // 智能实验室
                        startActivity(new Intent(getActivity(), SmartLabActivity.class));
                        break;
                    case 5: // 视频监控
                        if (funControll() && GlobalConstants.parentDynamicConfigEntity.getMine().getVideo_monitor() != null) {
                            if (DynamicPresenter.functionControll(GlobalConstants
                                    .parentDynamicConfigEntity.getMine()
                                    .getVideo_monitor().getStrategy(), getActivity())) {
                                break;
                            }
                        }
                        Intent intent = new Intent(getActivity(), VideoControlActivity.class);
                        startActivity(intent);
                        break;
                    case 6: // 宝宝成长
                        // This gate is inverted compared with the others. The tile opens only when
                        // a config with a baby_grow entry is loaded and functionControll returns
                        // false, so with no config the tap does nothing.
                        if (funControll() && GlobalConstants.parentDynamicConfigEntity.getMine().getBaby_grow() != null) {
                            if (!DynamicPresenter.functionControll(GlobalConstants
                                    .parentDynamicConfigEntity.getMine()
                                    .getBaby_grow().getStrategy(), getActivity())) {

                                // The page URL comes from the strategy's redirect_to and is passed
                                // through getBabyGrowUrlWithParams before opening.
                                String url = GlobalConstants
                                        .parentDynamicConfigEntity.getMine()
                                        .getBaby_grow().getStrategy().getRedirect_to();
                                PureH5Activity.showActivity(getActivity(), UrlConstants.getBabyGrowUrlWithParams(url),
                                        getString(R.string.title_baby_grow));
                            }
                        }
                        break;
                    case 7: // 成长档案
                        // clearCZDAPushMessage runs after the page is opened, on every tap.
                        String url = UrlConstants.getParentCzdaEndpoint();
                        WebH5Activity.showWebActivity(getActivity(), url);
                        presentor.clearCZDAPushMessage();
                        break;
                    case 8: // 家长收藏
                        if (funControll() && GlobalConstants.parentDynamicConfigEntity.getMine().getCollection() != null) {
                            if (DynamicPresenter.functionControll(GlobalConstants
                                    .parentDynamicConfigEntity.getMine()
                                    .getCollection().getStrategy(), getActivity())) {
                                break;
                            }
                        }
                        startActivity(new Intent(getActivity(), CollectionListActivity.class));
                        break;
                    case 9: // 家校讯息
                        startActivity(new Intent(getActivity(), MessageActivity.class));
                        break;

                    case 10://家校信箱
                        if (funControll() && GlobalConstants.parentDynamicConfigEntity.getMine().getPrincipal_mailbox() != null) {
                            if (DynamicPresenter.functionControll(GlobalConstants
                                    .parentDynamicConfigEntity.getMine()
                                    .getPrincipal_mailbox().getStrategy(), getActivity())) {
                                break;
                            }
                        }
                        startActivity(new Intent(getActivity(), MessageBoxActivity.class));
                        break;

                    case 11://体温采集
                        if (funControll() && GlobalConstants.parentDynamicConfigEntity.getMine().getTemperature() != null) {
                            if (DynamicPresenter.functionControll(GlobalConstants
                                    .parentDynamicConfigEntity.getMine()
                                    .getTemperature().getStrategy(), getActivity())) {
                                break;
                            }
                        }
                        startActivity(new Intent(getActivity(), TemperatureActivity.class));
                        break;

                    case 12:   //成员业务
                        if (funControll() && GlobalConstants.parentDynamicConfigEntity.getMine().getMember_business() != null) {
                            if (DynamicPresenter.functionControll(GlobalConstants
                                    .parentDynamicConfigEntity.getMine()
                                    .getMember_business().getStrategy(), getActivity())) {
                                break;
                            }
                        }
                        // Besides the gate, an empty or null payment endpoint also ends the case
                        // with nothing opened; TextUtils.isEmpty covers both.
                        if (TextUtils.isEmpty(UrlConstants.getPackagePaymentEndpoint())) {
                            break;
                        }
                        MemberBusinessActivity.showMemberBusiness(getActivity(), UrlConstants.getPackagePaymentEndpoint());
                        break;
                    case 13: //安全乘车
                        if (funControll() && GlobalConstants.parentDynamicConfigEntity.getMine().getSafe_car() != null) {
                            if (DynamicPresenter.functionControll(GlobalConstants
                                    .parentDynamicConfigEntity.getMine()
                                    .getSafe_car().getStrategy(), getActivity())) {
                                break;
                            }
                        }
                        startActivity(new Intent(getActivity(), BusAttendanceActivity.class));
                        break;
                    case 14: // 移动直播点播
                        PureH5Activity.showActivity(getActivity(), getHeLiveEndpoint(), false);
                        break;
                    case 15://健康宝宝
                        // Like case 6, this opens only when a config with a healthy_children entry
                        // is loaded and functionControll returns false. The URL is built fresh on
                        // each tap, so its timestamp is current.
                        if (funControll() && GlobalConstants.parentDynamicConfigEntity.getMine().getHealthy_children() != null) {
                            if (DynamicPresenter.functionControll(GlobalConstants
                                    .parentDynamicConfigEntity.getMine()
                                    .getHealthy_children().getStrategy(), getActivity())) {
                                break;
                            }
                            PureH5Activity.showActivity(getActivity(), getHealthChildrenUrl(), false);
                        }
                        break;
                    case 16:  // 学校介绍
                        PureH5Activity.showActivity(getActivity(), UrlConstants.getSchoolIntroductionUrl()
                                , getString(R.string.list_title_school_introductin));
                        break;
                }
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Gives the presenter a lifecycle transformer that ends bound streams at DESTROY.
        // refreshData needs this presenter, so bindData must run before any refresh.
        mIntegralPresenter = new IntegralPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        refreshData();
    }

    private void refreshData() {
        // Set before the request so that onResume and onFragmentVisible skip refreshing while it
        // is in flight; every callback sets it back to false.
        mIsLoadingIntegralData = true;
        mIntegralPresenter.getIntegralTasksLN(new IIntegralTasksCallback() {
            @Override
            public void onFailed(Throwable e) {
                mIsLoadingIntegralData = false;
            }

            @Override
            public void onEmpty() {
                mIsLoadingIntegralData = false;
            }

            @Override
            public void onSuccess(int total, final int completedCount, int unCompletedCount,
                                  List<IntegralTaskEntity> datas) {
                // Only the total is shown; the completed and uncompleted counts and the task list
                // are ignored. A failure or empty result leaves the previous total on screen.
                tvTotalIntegral.setText(total + "");
                mIsLoadingIntegralData = false;
            }
        });
    }

    /**
     * 健康宝宝url签名算法
     */
    private static String getHealthChildrenUrl() {
        // The token, timestamp, nonce and userId are signed, and the same timestamp, nonce and
        // userid are appended so the receiver can recompute the signature. The result looks like
        // endpoint + "&signature=S&timestamp=T&nonce=10&userid=U".
        long timestamp = System.currentTimeMillis();
        String nonce = "10";
        String healthChildrenEndpoint = UrlConstants.getHealthChildrenEndpoint();
        // The timestamp is read once and used in both the signature and the query, so the two
        // always agree. For example, timestamp 12345 signs "12345" and appends &timestamp=12345.
        // The token is signed but not appended.
        String signature = EncryptUtils.getEncrypyResult(GlobalConstants.token, timestamp + "", nonce, GlobalConstants.userId);
        // Parameters are joined with '&' directly after the endpoint; no '?' is added here.
        StringBuilder sb = new StringBuilder(healthChildrenEndpoint)
                .append("&signature=").append(signature)
                .append("&timestamp=").append(timestamp)
                .append("&nonce=").append(nonce)
                .append("&userid=").append(GlobalConstants.userId);
        return sb.toString();
    }

    /**
     * 移动直播点播地址
     */
    private static String getHeLiveEndpoint() {
        // The CMS parameters are appended directly, with no separator added here.
        StringBuilder sb = new StringBuilder(EnvUrlConstants.HE_LIVE_ENDPOINT)
                .append(UrlConstants.getParentCMSParams());
        return sb.toString();
    }


    /**
     * True only when both the dynamic config and its getMine() are non-null; every getMine()
     * dereference in this class sits behind this check.
     */
    public boolean funControll() {
        return GlobalConstants.parentDynamicConfigEntity != null && GlobalConstants.parentDynamicConfigEntity.getMine() != null;
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChanged(ConnectivityStatus status) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushMessageControll(PushMessageEvent event) {
        // Routes by service type: 5 re-checks hasUnreadCZDA, 3 re-checks behavior comments only
        // for operate type 2, and 6 changes the class line. Other types are ignored.
        PushMessageEntity pushMessageEntity = event.getMessageEntity();
        int serviceType = pushMessageEntity.getService_type();
        int operateType = pushMessageEntity.getOperate_type();
        if (serviceType == 5) {
            presentor.hasUnreadCZDA();
        } else if (serviceType == 3) {
            if (operateType == 2) {
                presentor.hasUnreadBehaviorRecordComment();
            }
        } else if (serviceType == 6) {//班级停课状态消息通知
            StudentEntity currentStudent = ParentConstant.currentActiveStudent;
            // Without an active student there is no class name to rewrite, so the event is
            // dropped.
            if (currentStudent == null) {
                return;
            }
            // Operate type 3 appends the msg_terminal_class text and 4 restores the plain class
            // name, mirroring the status suffix set in initViews; other values leave the line
            // unchanged.
            if (operateType == 3) {
                textClassName.setText(currentStudent.getClass_name() + getString(R.string.msg_terminal_class));
            } else if (operateType == 4) {
                textClassName.setText(currentStudent.getClass_name());
            }
        }
    }

    /**
     * 更新头像更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void photoUpdate(PhotoNameUpdateEvent event) {
        // Reloads the avatar and resets the name to GlobalConstants.user_name, replacing the
        // student display name set in initViews.
        updateUserInfo();
    }


    /**
     * Passed to MyPresentor in initViews. Its methods turn unread flags into the tab red dot and
     * tile badges, and both do nothing until the adapter exists.
     */
    public class MyCallback implements IMeView {
        @Override
        public void onCZDA(boolean hasUnread) {
            if (adapter != null) {
                // Acts only when CZDA_SWITCHER is on. The red dot is shown on unread but never
                // hidden here, since onResume does the hiding, while setHasNewMessage for 7
                // follows hasUnread both ways.
                if (EnvCommonConstants.CZDA_SWITCHER) {
                    if (hasUnread && tvTabRedDot != null) {
                        tvTabRedDot.setVisibility(View.VISIBLE);
                    }
                    adapter.setHasNewMessage(7, hasUnread);
                }
            }
        }

        @Override
        public void onBehaviorRecordComment(boolean hasUnread) {
            if (adapter != null) {
                if (hasUnread && tvTabRedDot != null) {
                    tvTabRedDot.setVisibility(View.VISIBLE);
                }
                // Unlike onCZDA there is no switcher check, so setHasNewMessage for 3, the
                // behavior-record tile's number, always follows hasUnread.
                adapter.setHasNewMessage(3, hasUnread);
            }
        }
    }

    private void updateUserInfo() {
        // getImageUrlWithDomain turns the stored avatar path into a full URL, which is then loaded
        // as a circular image.
        FrescoImageUtils.loadCircleImage(imageView, GlobalConstants.user_name,
                FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));

        usernameTv.setText(GlobalConstants.user_name);
    }

}
