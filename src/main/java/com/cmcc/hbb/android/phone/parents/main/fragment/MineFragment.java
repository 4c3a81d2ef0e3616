/*
 * Runs the parent's "mine" tab: it shows the active parent's avatar, name and phone, shows or
 * hides navigation rows according to the dynamic config, shows points figures, and lets the parent
 * pick, compress and upload a new avatar. initViews reads the global config once, and
 * registerListener wires every click and registers this fragment with EventBus. bindData,
 * onFragmentVisible and onResume then re-run the payment-row check, the mall load and the points
 * refresh. The fragment keeps state between these steps: the mall entity (null, empty or loaded),
 * a flag that stops overlapping points requests, and the last points total, which is handed to the
 * detail page.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.commonalbum.album.AlbumMediaActivity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskEntity;
import com.cmcc.hbb.android.phone.integral.common.activity.IntegralRankPTActivity;
import com.cmcc.hbb.android.phone.integral.common.activity.IntegralTaskActivity;
import com.cmcc.hbb.android.phone.integral.common.activity.ShellDetailActivity;
import com.cmcc.hbb.android.phone.integral.common.presenter.IntegralPresenter;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IIntegralTasksCallback;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.event.ParentInfoUpdatedEvent;
import com.cmcc.hbb.android.phone.parents.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.collection.view.acitivity.CollectionListActivity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.main.activity.CreateBabyActivity;
import com.cmcc.hbb.android.phone.parents.main.activity.MineBabyActivity;
import com.cmcc.hbb.android.phone.parents.main.activity.ParentInfoUpdateActivity;
import com.cmcc.hbb.android.phone.parents.main.presenter.MinePresenter;
import com.cmcc.hbb.android.phone.parents.main.util.CommonUrlUtils;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.cmcc.hbb.android.phone.parents.main.view.NavigationItemLayout;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IIntegralMallCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IParentInfoUpdateCallback;
import com.cmcc.hbb.android.phone.parents.settings.view.activity.SettingActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.CompressImageUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarItemProvider;
import com.telvavex.hbb.data.mine.requestentity.ParentAvatarUpdateParam;
import com.telvavex.hbb.data.mine.responseentity.IntegralMallEntity;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @info 我的 tab
 */
public class MineFragment extends BaseHbbFragment implements ITabBarItemProvider {

    @BindView(R.id.tvParent_display_name)
    TextView tvParent_display_name;

    @BindView(R.id.tvPhone)
    TextView tvPhone;

    @BindView(R.id.sdvUser_avatar)
    SimpleDraweeView sdvUserAvatar;

    @BindView(R.id.ivEdit)
    ImageView ivEdit;

    @BindView(R.id.navMyBaby)
    NavigationItemLayout navMyBaby;

    @BindView(R.id.navBusinessOpen)
    NavigationItemLayout navBusinessOpen;

    @BindView(R.id.navMemberBusiness)
    NavigationItemLayout navMemberBusiness;

    @BindView(R.id.navPayment_manage)
    NavigationItemLayout navPayment_manage;

    @BindView(R.id.navIntegralMall)
    NavigationItemLayout navIntegralMall;

    @BindView(R.id.navMyCollection)
    NavigationItemLayout navMyCollection;

    @BindView(R.id.navSystemSetting)
    NavigationItemLayout navSystemSetting;


    @BindView(R.id.tvIntegralTotal)
    TextView tvIntegralTotal;

    @BindView(R.id.tvIntegralTop)
    TextView tvIntegralTop;

    @BindView(R.id.tvUnFinishTaskCount)
    TextView tvUnFinishTaskCount;

    @BindView(R.id.tvIntegralTotalTag)
    TextView tvIntegralTotalTag;

    @BindView(R.id.tvIntegralTopTag)
    TextView tvIntegralTopTag;

    @BindView(R.id.tvUnFinishTaskCountTag)
    TextView tvUnFinishTaskCountTag;

    @BindView(R.id.navIntegralTask)
    NavigationItemLayout navIntegralTask;

    /**
     * Set only in initViews when the global config is ready, and read by the business-open click
     * handler; the row is made visible only when this is non-empty.
     */
    String mBusinessOpenUrl;
    /**
     * Recomputed by every setPaymentManageStatus call from the current student's config, so the
     * payment click handler opens the URL of whichever student was active at the last check.
     */
    String mPaymentManageUrl;

    /**
     * 控制tab的UI
     */
    private TabBarItem mTabBarItem;

    /**
     * Created lazily by loadIntegralMallData and tied to the DESTROY lifecycle event through
     * bindUntilEvent.
     */
    private MinePresenter mMinePresenter;

    /**
     * Has three states: null means not loaded yet or the last load failed, so loading is tried
     * again; an empty entity means the server had no mall, so it is not fetched again; a filled
     * entity means the mall row is visible and its URL can be built.
     */
    IntegralMallEntity mIntegralMallEntity;

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_mine;
    }

    @Override
    public TabBarItem providerTabBarItem() {
        // The created item is kept in mTabBarItem as well as returned.
        mTabBarItem = new TabBarItem(4,
                R.drawable.sel_tab_mine, R.string.tab_mine, R.color.sel_tabbar_text_color);
        return mTabBarItem;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);


        // Every link of the config chain may be null, so funControll checks them all before the
        // chained getters below run.
        if (funControll()) {
            //初始化商务开通
            String businessOpenUrl = GlobalConstants.parentDynamicConfigEntity.getParent_data().getMine().getBusiness_open();
            // The row is shown only when a non-empty redirect URL results; otherwise its
            // visibility is left as inflated.
            mBusinessOpenUrl = DynamicPresenter.getRedirect_to(businessOpenUrl);

            if (!TextUtils.isEmpty(mBusinessOpenUrl)) { //有跳转连接展示
                navBusinessOpen.setVisibility(View.VISIBLE);
            }
        }

        // The three tag labels act as links to the points pages, so they are underlined to look
        // clickable.
        setUnderline(tvIntegralTotalTag);
        setUnderline(tvIntegralTopTag);
        setUnderline(tvUnFinishTaskCountTag);
    }

    @Override
    public void registerListener() {
        // Paired with the unregister in onDestroy; this registration is what lets
        // onParentInfoUpdated receive events.
        EventBus.getDefault().register(this);
        //选择头像
        sdvUserAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhoto();
            }
        });

        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ParentInfoUpdateActivity.class));
            }
        });

        //我的宝宝
        navMyBaby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MineBabyActivity.class));
            }
        });

        //用户积分
        tvIntegralTotalTag.setOnClickListener(new IntegralViewClickListener());
        // Each view gets its own listener instance, but they all share one class, which picks the
        // target page from the clicked view's id.
        tvIntegralTopTag.setOnClickListener(new IntegralViewClickListener());
        tvUnFinishTaskCountTag.setOnClickListener(new IntegralViewClickListener());

        //未完成积分任务
        navIntegralTask.setOnClickListener(new IntegralViewClickListener());

        //商务会员
        navMemberBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureH5Activity.showActivity(getActivity(), CommonUrlUtils.getMemberBusinessUrl(), false);
            }
        });

        //积分商城
        navIntegralMall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mall row is made visible only in IntegralMallCallback.onSuccess, so when it
                // can be clicked mIntegralMallEntity holds the loaded entity. The display name is
                // URI-encoded because it can hold spaces or non-ASCII text (for example "Dad A"
                // becomes "Dad%20A"); the two numeric values are appended as they are.
                String url = UrlConstants.buildUrlWithParentParams(mIntegralMallEntity.getUrl());
                //params
                url += "&user_display_name=" + Uri.encode(ParentConstant.currentActiveParent.getParent_display_name());
                url += "&change_max=" + mIntegralMallEntity.getChange_max();
                url += "&change_ratio=" + mIntegralMallEntity.getChange_ratio();

                PureH5Activity.showActivity(getActivity(), url, false);
            }
        });

        //开通商务
        navBusinessOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the URL resolved once in initViews; the row is visible only when that URL
                // was non-empty.
                PureH5Activity.showActivity(getActivity(), mBusinessOpenUrl, false);
            }
        });

        //缴费管理
        navPayment_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parent parameters are added each time the row is clicked, on top of the URL
                // chosen by the latest setPaymentManageStatus.
                String url = UrlConstants.buildUrlWithParentParams(mPaymentManageUrl);
                PureH5Activity.showActivity(getActivity(), url, false);
            }
        });

        //我的收藏
        navMyCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //无收藏功能控制或控制未拦截时进入收藏列表
                if (!funControll() || GlobalConstants.parentDynamicConfigEntity.getParent_data().getMine().getCollection() == null ||
                        !DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getParent_data().getMine().getCollection().getStrategy(), getActivity())) {
                    startActivity(new Intent(getActivity(), CollectionListActivity.class));
                }
            }
        });

        //系统设置
        navSystemSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });
    }

    @Override
    protected void bindData() {
        // The first binding sets the payment row and starts the mall load; points are loaded in
        // onResume.
        super.bindData();


        //初始化缴费管理
        setPaymentManageStatus();

        //商城
        loadIntegralMallData();
    }


    @Override
    public void onFragmentVisible() {
        // Runs on every return to this tab because ParentConstant.currentActiveStudent can change
        // while another tab is showing, and the payment row depends on it.
        super.onFragmentVisible();

        //初始化缴费管理
        setPaymentManageStatus();

        //如果数据没在刷新,去刷新积分数据
        if (!mIsLoadingIntegralData) {
            refreshData();
        }

        //商城
        loadIntegralMallData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the global parent on every resume, so edits made in screens launched from here
        // show when the user comes back.
        setUserInfo();

        //如果数据没在刷新,去刷新积分数据,重新获取
        if (!mIsLoadingIntegralData) {
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in registerListener, so the bus stops calling
        // onParentInfoUpdated once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 初始化缴费管理
     */
    private void setPaymentManageStatus() {
        // Skips all the work when the view has not been bound yet.
        if (navPayment_manage != null) {
            StudentEntity studentEntity = ParentConstant.currentActiveStudent;
            // The row is shown only when the student, its config and its mine section exist and a
            // non-empty redirect URL results; every other case hides it.
            if (funControllByStudent(studentEntity)) {
                String paymentManage = studentEntity.parentDynamicConfigEntity.getMine().getPayment_manage();
                mPaymentManageUrl = DynamicPresenter.getRedirect_to(paymentManage);
                if (!TextUtils.isEmpty(mPaymentManageUrl)) { //有跳转 连接展示
                    navPayment_manage.setVisibility(View.VISIBLE);
                } else {
                    navPayment_manage.setVisibility(View.GONE);
                }
            } else {
                navPayment_manage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 加载商城数据
     */
    private void loadIntegralMallData() {
        // A single presenter is reused for all later mall loads.
        if (mMinePresenter == null) {
            mMinePresenter = new MinePresenter(bindUntilEvent(FragmentEvent.DESTROY));
        }

        // An entity left by onEmpty is non-null, so no request is sent again; after onFailed it is
        // null, so the next visibility or bind tries again.
        if (mIntegralMallEntity == null) {
            mMinePresenter.getIntegralMall(new IntegralMallCallback());
        }

    }


    private class IntegralMallCallback implements IIntegralMallCallback {
        @Override
        public void onSuccess(IntegralMallEntity entity) {
            mIntegralMallEntity = entity;
            navIntegralMall.setVisibility(View.VISIBLE);
        }

        @Override
        public void onEmpty() {
            navIntegralMall.setVisibility(View.GONE);
            // A non-null empty entity marks "no mall" so that loadIntegralMallData does not fetch
            // again.
            mIntegralMallEntity = new IntegralMallEntity();
        }

        @Override
        public void onFailed(Throwable throwable) {
            navIntegralMall.setVisibility(View.GONE);
            // Reset to null so that the next loadIntegralMallData call requests the mall again.
            mIntegralMallEntity = null;
        }
    }


    private class IntegralViewClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // All points views share this listener; the view id decides which page opens.
            gotoIntegralPage(v.getId());
        }
    }

    /**
     * 根据事件来源跳转页面
     *
     * @param clickViewId Mine tab 下的事件来源
     */
    private void gotoIntegralPage(@IdRes int clickViewId) {
        // The checks run in order: with no baby the dialog offers to create one; with a baby but
        // no class the dialog depends on the account type; only a baby in a class reaches the id
        // dispatch.
        if (StudentDataUtils.isNotHasBaby()) { //无任何宝宝
            showNavTipDialog(R.string.dialog_not_has_baby, R.string.action_common_create_baby, "/baby/create");
            return;
        }

        if (StudentDataUtils.isCurrentStudentNotBindToClass()) { //没有班级 有宝宝


            if (StudentDataUtils.isMainAccountBaby(ParentConstant.currentActiveStudent)) { //主号宝宝
                showNavTipDialog(R.string.dialog_not_has_class, R.string.action_common_join_class, "/baby/join_class"
                );
            } else { //非主号宝宝
                // A null path gives a dialog with a single OK button that only dismisses it.
                showNavTipDialog(R.string.dialog_not_has_class, R.string.action_alert_dialog_btn_ok, null);
            }

            return;
        }

        if (clickViewId == R.id.tvIntegralTotalTag) { //积分

            // Passes the total from the last successful refresh, or "0" if no refresh has
            // succeeded yet.
            ShellDetailActivity.showActivity(getActivity(), "" + mIntegralTotal);

        } else if (clickViewId == R.id.tvIntegralTopTag) { //排行榜

            IntegralRankPTActivity.showActivity(getActivity());

        } else { //去积分任务

            // Reached by any other id, which covers tvUnFinishTaskCountTag and navIntegralTask.
            IntegralTaskActivity.showActivity(getActivity());
        }
    }


    /**
     * onActivityResult uses this code to tell the avatar picker's result from other results.
     */
    private static final int REQ_CODE_TO_SELECT_PHOTO = 22;

    final void selectPhoto() {
        Intent intent = new Intent(getActivity(), AlbumMediaActivity.class);
        // The result comes back as a string list under "output_list", which onActivityResult
        // reads.
        intent.putExtra("mode", 1);
        intent.putExtra("crop", true);
        openActivityForResult(intent, REQ_CODE_TO_SELECT_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored; only an OK result for the avatar request is
        // processed.
        if (resultCode == Activity.RESULT_OK) {
            //选择头像
            if (requestCode == REQ_CODE_TO_SELECT_PHOTO) {
                ArrayList<String> images = data.getStringArrayListExtra("output_list");
                compressImage(images);
            }
        }
    }

    /**
     * 压缩图片
     *
     * @param src -- 选取的图片
     */
    private void compressImage(ArrayList<String> src) {
        CompressImageUtils compressImageUtil = new CompressImageUtils(getActivity());
        compressImageUtil.doCompress(src, new CompressImageUtils.OnCompressListener() {
            @Override
            public void onSuccess(ArrayList<String> sourceImgs, ArrayList<String> compressImgs) {
                // Only the first compressed path is used, as one avatar is picked. A path equal to
                // the marker string is skipped: no toast, no preview and no upload.
                String imgFilePath = compressImgs.get(0);

                if (!"hbb_bad_img".equals(imgFilePath)) {
                    SingletonToastUtils.showToast(R.string.toast_common_uploading_avatar);

                    //本地展示
                    FrescoImageUtils.loadFileImage(sdvUserAvatar, imgFilePath, sdvUserAvatar.getWidth(), sdvUserAvatar.getHeight());

                    //上传图片展示
                    MinePresenter presenter = new MinePresenter(bindUntilEvent(FragmentEvent.DESTROY));

                    ParentAvatarUpdateParam param = new ParentAvatarUpdateParam();
                    param.photoFileUrl = imgFilePath;
                    presenter.updateParentAvatar(param, new ParentInfoUpdateCallback());

                }
            }

            // Progress is not shown; a single image is compressed.
            @Override
            public void onProgress(int currentIndex, int totalNumber) {
            }

            // On failure the old avatar stays and no message is shown.
            @Override
            public void onFail() {
            }
        });
    }

    /**
     * 自定义更新回调
     */
    private class ParentInfoUpdateCallback implements IParentInfoUpdateCallback {

        @Override
        public void onSuccess() {
            //投送事件通知 修改头像成功
            EventBus.getDefault().post(new ParentInfoUpdatedEvent());
        }

        @Override
        public void onFailed(Throwable throwable) {
            // showException returns whether it showed a message itself; the generic toast is shown
            // only when it did not, so the user gets one message.
            boolean isShowErrorToast = DataExceptionUtils.showException(throwable);
            if (!isShowErrorToast) {
                SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
            }
        }
    }

    /**
     * 设置文字加下画线
     */
    private void setUnderline(TextView textView) {
        // setFlags replaces every existing paint flag with just underline and anti-aliasing.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        textView.getPaint().setAntiAlias(true);//抗锯齿
    }

    private void setUserInfo() {
        // When there is no active parent, the header keeps whatever it showed before.
        AuthParentEntity parentEntity = ParentConstant.currentActiveParent;
        if (parentEntity != null) {
            FrescoImageUtils.loadCircleImage(sdvUserAvatar, FileUrlUtils.getImageUrlWithDomain(parentEntity.getAvatar()), R.mipmap.img_default_photo_plus);

            // The stored display name is shown only once StudentDataUtils says it was changed;
            // otherwise a prompt to complete the profile is shown.
            if (StudentDataUtils.isParentNameChanged()) {
                //设置亲友称呼
                tvParent_display_name.setText(getString(R.string.format_mine_parent_name, parentEntity.getParent_display_name()));
            } else {
                tvParent_display_name.setText(R.string.page_complete_user_info_tip);
            }

            tvPhone.setText(parentEntity.getPhone());
        }
    }

    /*=============================积分=======================================================*/

    /**
     * 是否在刷新数据
     */
    private boolean mIsLoadingIntegralData = false;

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Set before the request so onFragmentVisible and onResume skip a second one while this
        // one is running.
        mIsLoadingIntegralData = true;

        if (mIntegralPresenter == null) {
            mIntegralPresenter = new IntegralPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        }

        mIntegralPresenter.getIntegralTasksLN(new IIntegralTasksCallback() {
            @Override
            public void onSuccess(int total, int integral_top, int unfinish_total, List<IntegralTaskEntity> datas) {

                // Stored so that the points detail page can be opened with this number.
                mIntegralTotal = total;

                // The number is turned into a String so that setText(int), which would treat it as
                // a resource id, is not called.
                tvIntegralTotal.setText("" + total);
                tvIntegralTop.setText("" + integral_top);
                tvUnFinishTaskCount.setText("" + unfinish_total);

                mIsLoadingIntegralData = false;
            }

            @Override
            public void onEmpty() {
                // On an empty result or a failure the labels keep their previous numbers; only the
                // loading flag is cleared.
                mIsLoadingIntegralData = false;
            }

            @Override
            public void onFailed(Throwable throwable) {
                mIsLoadingIntegralData = false;
            }
        });
    }

    private IntegralPresenter mIntegralPresenter;

    /**
     * Stays 0 until the first successful refresh.
     */
    private int mIntegralTotal = 0;


    /*=============================功能控制合集=======================================================*/

    /**
     * 动态配置 是否有数据而且有 mine 字段数据
     *
     * @return 数据就绪 true 反之 false
     */
    final boolean funControll() {
        // True only when the global config, its parent data and its mine section are all non-null.
        return GlobalConstants.parentDynamicConfigEntity != null && GlobalConstants.parentDynamicConfigEntity.getParent_data() != null
                && GlobalConstants.parentDynamicConfigEntity.getParent_data().getMine() != null;
    }

    /**
     * 根据studnet判断
     *
     * @param studentEntity -- 当前学生
     * @return true 不为空 false 空
     */
    public boolean funControllByStudent(StudentEntity studentEntity) {
        // Checks the student's own config, not the global one used by funControll.
        return studentEntity != null && studentEntity.parentDynamicConfigEntity != null &&
                studentEntity.parentDynamicConfigEntity.getMine() != null;
    }


    /**
     * 提示对话框
     *
     * @param tipsResId id
     * @param okBtnResId id
     * @param navPath path
     */
    private void showNavTipDialog(int tipsResId, int okBtnResId, final String navPath) {
        // The OK button always dismisses the dialog first; any navigation happens after that.
        final MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setMessage(tipsResId);
        dialog.setPositiveButton(okBtnResId, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                if (navPath != null) {
                    // "/baby/join_class" opens an H5 page built from the active student's
                    // relation, "/baby/create" opens CreateBabyActivity, and any other path goes
                    // through ARouter.
                    if (navPath.equals("/baby/join_class")) {
                        String applyPageUrl = UrlConstants.getJoinClassEndpoint(ParentConstant.currentActiveStudent.getRelation());
                        PureH5Activity.showActivity(getActivity(), applyPageUrl, false);
                    }else if (navPath.equals("/baby/create")){
                        CreateBabyActivity.showActivity(getActivity());
                    }else {
                        ARouter.getInstance().build(navPath).navigation();
                    }
                }
            }
        });

        // A cancel button is added only when OK leads somewhere; the informational dialog has just
        // one button.
        if (navPath != null) {
            dialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }


        dialog.show();
    }

    /*=============================事件=======================================================*/

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onParentInfoUpdated(ParentInfoUpdatedEvent entity) {
        // Called on the main thread because it updates views; it re-reads the global parent after
        // an avatar upload or another update event.
        setUserInfo();
    }

}
