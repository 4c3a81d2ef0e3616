/*
 * Shows the class page as one vertically scrolling list: a single-item header from ClassTopAdapter
 * above a four-column grid of entrance tiles from ClassStageEntranceAdapter, both held by one
 * DelegateAdapter on a VirtualLayoutManager. initViews builds the adapters, registerListener wires
 * the title bar, scroll and tile listeners, and bindData fills the grid. Which tiles appear and
 * what a tap does both depend on the shared GlobalConstants.parentDynamicConfigEntity and, for the
 * time card tile, on the active student's own config. A tap either opens a page or screen directly
 * or falls back to routing by the tile's entranceUri.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity;
import com.cmcc.hbb.android.phone.parents.homecontactbook.activity.HomeContactBookActivity;
import com.cmcc.hbb.android.phone.parents.main.adapter.ClassStageEntranceAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.ClassTopAdapter;
import com.cmcc.hbb.android.phone.parents.main.model.ClassEntranceEntity;
import com.cmcc.hbb.android.phone.parents.main.util.CommonUrlUtils;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级(团)
 */
@Route(path = "/baby/class")
public class ClassActivity extends BaseParentsActivity {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ClassTopAdapter mClassTopAdapter ;
    private ClassStageEntranceAdapter mClassStageEntranceAdapter ;

    /**
     * Running sum of the vertical scroll offsets (dy) since the list was set up, so it grows when
     * scrolling down and shrinks when scrolling back up; it decides whether the title bar shows
     * the class name.
     */
    private int overallXScroll = 0;

    /**
     * Starts the screen with an explicit intent and no extras; nothing in this class reads intent
     * extras.
     */
    public static void showActivity(Context context){
        Intent intent = new Intent(context,ClassActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_class;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The two init calls fill the adapter fields that are added to the DelegateAdapter below,
        // so they must run before addAdapter.
        initClassTop();
        initClassStageEntrance();
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
        // The order of addAdapter calls is the display order, which puts the header above the
        // entrance grid.
        delegateAdapter.addAdapter(mClassTopAdapter);
        delegateAdapter.addAdapter(mClassStageEntranceAdapter);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int viewId) {
                switch (viewId) {
                    case R.id.left_layout:
                        finish();
                        break;
                }
            }
        });
        // Beyond the title toggle, nothing here reacts to scrolling.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //竖直滚动
                overallXScroll += dy;
                // The title appears once the list has scrolled at least a third of the bar's
                // height. Example: a bar 150 high gives a threshold of 50; after scrolling 60 down
                // the class name shows, and scrolling back up 20 (sum 40) clears it. The height
                // check stops an unmeasured bar (height 0, threshold 0) from showing the title at
                // a sum of 0.
                if (titleBar.getHeight() > 0 && overallXScroll >= titleBar.getHeight() / 3) {
                    titleBar.setTitle(GlobalConstants.className);
                } else {
                    titleBar.setTitle("");
                }
            }
        });
        // Each tap is dispatched on optType. A branch that returns handles the tap itself; any
        // branch that does not return falls through to ARouter navigation with the tile's
        // entranceUri at the end. For the gated types 7, 5, 12, 10 and 15, a true result from
        // DynamicPresenter.functionControll stops navigation, while false or a missing config lets
        // it go ahead. This uses mClassStageEntranceAdapter, so initViews must have created it
        // before this runs.
        mClassStageEntranceAdapter.setOnItemOptListener(new ClassStageEntranceAdapter.OnItemOptListener() {
            @Override
            public void onOpt(ClassEntranceEntity entity,int optType) {
                if(optType==7){
                    //班级方面的动态配置包括进出校签到
                    if(DynamicPresenter.funControllMineNotNull()){
                        if(GlobalConstants.parentDynamicConfigEntity.getMine().getAttendance()!=null) {
                            if (DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getAttendance().getStrategy(),ClassActivity.this)) {
                                return;
                            }
                        }
                    }
                }else if(optType==5) {
                    //监控控制
                    if (DynamicPresenter.funControllMineNotNull()) {
                        if(GlobalConstants.parentDynamicConfigEntity.getMine().getVideo_monitor()!=null) {
                            if (DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getVideo_monitor().getStrategy(),ClassActivity.this)) {
                                return;
                            }
                        }
                    }

                }else if(optType==14){
                    // Tile 14 always opens the growth endpoint in WebH5Activity and returns, so
                    // its empty entranceUri never reaches the router.
                    String link = UrlConstants.getParentCzdaEndpoint();
                    WebH5Activity.showWebActivity(ClassActivity.this,link);
                    return;
                }else if(optType==9){
                    // Tile 9 does nothing unless the config carries a non-empty redirect_to. Even
                    // then the page opened is CommonUrlUtils.getHealthChildrenUrl(), not
                    // redirect_to itself. Every path returns, so its empty entranceUri never
                    // reaches the router.
                    if(!DynamicPresenter.funControllMineNotNull() || GlobalConstants.parentDynamicConfigEntity.getMine().getHealthy_children()==null || GlobalConstants.parentDynamicConfigEntity.getMine().getHealthy_children().getStrategy()==null|| TextUtils.isEmpty(GlobalConstants.parentDynamicConfigEntity.getMine().getHealthy_children().getStrategy().getRedirect_to())){
                        return;
                    }
                    String healthyChildrenUrl = CommonUrlUtils.getHealthChildrenUrl();
                    PureH5Activity.showActivity(ClassActivity.this, healthyChildrenUrl,false);
                    return;
                }
                else if(optType==12) {
                    //行为录
                    if (DynamicPresenter.funControllMineNotNull()) {
                        if(GlobalConstants.parentDynamicConfigEntity.getMine().getBehavior_records_view()!=null) {
                            if (DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getBehavior_records_view().getStrategy(),ClassActivity.this)) {
                                return;
                            }
                        }
                    }

                }
                else if(optType==10) {
                    //班级方面的动态配置包括校长信箱
                    if (DynamicPresenter.funControllMineNotNull()) {
                        if(GlobalConstants.parentDynamicConfigEntity.getMine().getPrincipal_mailbox()!=null) {
                            if (DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getPrincipal_mailbox().getStrategy(),ClassActivity.this)) {
                                return;
                            }
                        }
                    }

                }
                else if(optType==15){
                    //班级方面的动态配置包括体温检测
                    if (DynamicPresenter.funControllMineNotNull()) {
                        if(GlobalConstants.parentDynamicConfigEntity.getMine().getTemperature()!=null) {
                            if (DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getTemperature().getStrategy(),ClassActivity.this)) {
                                return;
                            }
                        }
                    }
                }
                else if(optType == 17){ // 宝宝生长
                    //班级方面的动态配置包括宝宝生长
                    if (DynamicPresenter.funControllMineNotNull()) {
                        if(GlobalConstants.parentDynamicConfigEntity.getMine().getBaby_grow()!=null) {
                            // With a null strategy the tap falls through to router navigation with
                            // entity.entranceUri; otherwise redirect_to is passed through
                            // getBabyGrowUrlWithParams and opened under the baby grow title.
                            if (GlobalConstants.parentDynamicConfigEntity.getMine().getBaby_grow().getStrategy() != null) {
                                String link = GlobalConstants.parentDynamicConfigEntity.getMine().getBaby_grow().getStrategy().getRedirect_to();
                                PureH5Activity.showActivity(ClassActivity.this, UrlConstants.getBabyGrowUrlWithParams(link),ClassActivity.this.getString(R.string.title_baby_grow));
                                return;
                            }
                        }
                    }

                }else if (optType == 20){//家园联系本
                    // Tile 20 opens the contact book directly and returns, so its entranceUri
                    // string is never passed to the router.
                    HomeContactBookActivity.showActivity(ClassActivity.this,1,"");
                    return;
                }
                else if (optType == 18){
                    // Tile 18 likewise opens the live classroom URL and returns before the router
                    // call.
                    PureH5Activity.showActivity(ClassActivity.this, CommonUrlUtils.getLiveClassRoomUrl(), false);
                    return;
                }
                else if (optType==23){
                    // The page title comes from the tile's own navTitleResId, so the entity must
                    // carry a valid string resource.
                    PureH5Activity.showActivity(ClassActivity.this, UrlConstants.getSchoolIntroductionUrl(),getString(entity.navTitleResId));
                    return;
                }

                // Fallback for every type without its own return, including the gated types whose
                // check passed. entranceUri is an ARouter path such as /attendance/checkin or
                // /baby/class_group?label_type=2.
                ARouter.getInstance().build(entity.entranceUri).navigation();
            }
        });

    }

    @Override
    protected void bindData() {
        super.bindData();
        // Tiles are built here rather than in initViews, so the dynamic config is read at bind
        // time.
        bindClassStageEntranceData();
    }

    private void initClassTop() {
        mClassTopAdapter = new ClassTopAdapter(this, new SingleLayoutHelper());
    }

    private void initClassStageEntrance() {
        // Four columns. With autoExpand off, a short last row keeps normal tile widths instead of
        // stretching them, and the white background fills the grid area.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setBgColor(ContextCompat.getColor(this, R.color.white));
        mClassStageEntranceAdapter = new ClassStageEntranceAdapter(this, gridLayoutHelper);
    }

    /**
     * Builds the tiles in display order, filling the four-column grid row by row. Tiles 2, 6, 1,
     * 20, 3, 4 and 11 are always added. Every other tile is added unless funControllMineNotNull()
     * is true and viewControll reports that feature as hidden, so when funControllMineNotNull() is
     * false all of the global-config tiles show.
     */
    private void bindClassStageEntranceData() {
        List<ClassEntranceEntity> list = new ArrayList<>();
        // Tiles 2, 1, 3 and 4 route to ClassGroupActivity; the label type in the path picks the
        // fragment and title there.
        list.add(new ClassEntranceEntity(2, R.drawable.icon_class_notification, R.string.list_title_class_notification, getClassGroupPath(2)));
        //班级方面的动态配置包括监控
        if (!(DynamicPresenter.funControllMineNotNull() && DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getVideo_monitor(), null))) {
            list.add(new ClassEntranceEntity(5, R.mipmap.icon_class_video_surveillance, R.string.list_title_class_video_surveillance, "/video/monitor"));
        }
        list.add(new ClassEntranceEntity(6, R.mipmap.icon_class_family_activity, R.string.list_title_class_family_activity, "/family/activity"));
        //班级方面的动态配置包括进出校签到
        if (!(DynamicPresenter.funControllMineNotNull() && DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getAttendance(), null))) {
            list.add(new ClassEntranceEntity(7, R.mipmap.icon_class_attendance, R.string.list_title_class_attendance, "/attendance/checkin"));
        }
        list.add(new ClassEntranceEntity(1, R.mipmap.icon_class_exciting_moment, R.string.list_title_class_exciting_moment, getClassGroupPath(1)));
        list.add(new ClassEntranceEntity(20, R.mipmap.icon_class_home_contact_book, R.string.contact_book, "无需路由"));
        //班级方面的动态配置包括请假
        if(!(DynamicPresenter.funControllMineNotNull() && DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getApply_for_leave(), null))) {
            list.add(new ClassEntranceEntity(8, R.drawable.icon_class_leave_application, R.string.list_title_class_leave_application, "/attendance/absence"));
        }
        list.add(new ClassEntranceEntity(3, R.drawable.icon_class_course_plan, R.string.list_title_class_course_plan, getClassGroupPath(3)));
        list.add(new ClassEntranceEntity(4, R.mipmap.icon_class_weekly_cookbook, R.string.list_title_class_weekly_cookbook, getClassGroupPath(4)));
        if(!(DynamicPresenter.funControllMineNotNull() && DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getHealthy_children(), null))) {
            list.add(new ClassEntranceEntity(9, R.mipmap.icon_class_baby_health, R.string.list_title_class_baby_health, ""));
        }
        //班级方面的动态配置包括校长信箱
        if(!(DynamicPresenter.funControllMineNotNull() && DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getPrincipal_mailbox(), null))) {
            list.add(new ClassEntranceEntity(10, R.mipmap.icon_class_principal_mailbox, R.string.list_title_class_principal_mailbox, "/baby/messagebox"));
        }
        list.add(new ClassEntranceEntity(11, R.mipmap.icon_class_mail_list, R.string.list_title_class_mail_list, "/baby/message"));
        //班级方面的动态配置包括行为录
        if(!(DynamicPresenter.funControllMineNotNull() && DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getBehavior_records_view(), null))) {
            list.add(new ClassEntranceEntity(12, R.mipmap.icon_class_behavior_record, R.string.list_title_class_behavior_record, "/behavior/record"));
        }
        //班级方面的动态配置包括智能实验室
        if (!(DynamicPresenter.funControllMineNotNull() && DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getIntelligence_laboratory(), null))) {
            list.add(new ClassEntranceEntity(13, R.mipmap.icon_class_lntelligence_laboratory, R.string.list_title_class_intelligence_laboratory, "/baby/smartlab"));
        }
        //班级方面的动态配置包括成长档案
        if (!(DynamicPresenter.funControllMineNotNull() && DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getGrow_archive(), null))) {
            list.add(new ClassEntranceEntity(14, R.mipmap.icon_class_grow_archives, R.string.list_title_class_grow_archives, ""));
        }

        if (!(DynamicPresenter.funControllMineNotNull() && DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getTemperature(), null))) {
            list.add(new ClassEntranceEntity(15, R.mipmap.icon_class_temperature, R.string.list_title_class_temperature, "/baby/temperature"));
        }

        if (!(DynamicPresenter.funControllMineNotNull() && DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getSafe_car(), null))) {
            list.add(new ClassEntranceEntity(16, R.mipmap.icon_class_safety_school_bus, R.string.list_title_class_fafety_school_bus, "/baby/bus_attendance"));
        }
        //班级方面的动态配置包括直播教室
        if(!(DynamicPresenter.funControllMineNotNull() && DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getLive_classroom(), null))) {
            list.add(new ClassEntranceEntity(18, R.mipmap.icon_me_he_live_endpoint, R.string.he_live_endpoint, "无需路由"));
        }

        // Tile 19 is offered only for a main-account baby and is gated by that student's own
        // config rather than the global one. A null student config leaves it visible whenever
        // isMainAccountBaby accepts the student.
        StudentEntity activeStudent = ParentConstant.currentActiveStudent;
        if (StudentDataUtils.isMainAccountBaby(activeStudent)) {
            if (!(funControllByStudent(activeStudent) && DynamicPresenter.viewControll(activeStudent.parentDynamicConfigEntity.getMine().getAttendance_card(), null))) {
                list.add(new ClassEntranceEntity(19, R.drawable.icon_class_timecard_bind, R.string.list_title_class_timecard, "/baby/timecard"));
            }
        }

        // The grid shows exactly this list, so reordering the add calls above reorders the tiles.
        mClassStageEntranceAdapter.setDatas(list);
    }

    /**
     * Example: label_type 3 gives /baby/class_group?label_type=3, which ClassGroupActivity parses
     * back to 3 and titles as the course plan.
     */
    private String getClassGroupPath(int label_type) {
        return "/baby/class_group?label_type=" + label_type;
    }
    /**
     * Per-student counterpart of funControllMineNotNull: true only when the student, its
     * parentDynamicConfigEntity and its mine section are all non-null. Because && short-circuits,
     * the time card check calls getMine() only after this has passed.
     */
    public boolean funControllByStudent(StudentEntity studentEntity) {
        return studentEntity != null
                && studentEntity.parentDynamicConfigEntity != null
                && studentEntity.parentDynamicConfigEntity.getMine() != null;
    }
}
