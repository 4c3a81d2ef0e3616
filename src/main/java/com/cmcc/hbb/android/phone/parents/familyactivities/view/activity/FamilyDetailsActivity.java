/*
 * Shows one family activity with its homework entries and lets the parent delete an entry or
 * publish photos as a reply. getIntent packs the activity id and a from-notification flag, and
 * initParams reads them back. initViews builds the views, presenters and adapter and starts the
 * first details request; registerListener wires the title bar, retry buttons and row actions;
 * bindData marks the notification read. Results arrive through the IFamilyDetailView and
 * IFamilyPubView callbacks, which switch the EmptyLayout, refresh the adapter or show toasts.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.familyactivities.adapter.FamilyDetailsAdapter;
import com.cmcc.hbb.android.phone.parents.familyactivities.presenter.FamilyDetailsPresenter;
import com.cmcc.hbb.android.phone.parents.familyactivities.presenter.FamilyPubPresenter;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.IFamilyDetailView;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.IFamilyPubView;
import com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.presenter.MsgCenterPresenter;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.CompressImageUtils;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.ItemDivider;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;

public class FamilyDetailsActivity extends BaseParentsActivity implements IFamilyDetailView, IFamilyPubView {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R.id.details_recycler)
    RecyclerView recyclerView;

    /**
     * Package-private so the retry and delete listeners can call getDetails and deleteHomeWork.
     */
    FamilyDetailsPresenter presenter;
    EmptyLayout elayout;

    private FamilyDetailsAdapter adapter;
    private ActivityDetailEntity detailEntity;
    /**
     * Shown during delete and submit and dismissed in the matching success or failure callback,
     * and in onDestroy.
     */
    LoadingDialog ldialog;
    String activityId;
    private FamilyPubPresenter familyPresenter;
    /**
     * Set by the publish option before photo selection starts; passed to submitHomeWork when the
     * photos return.
     */
    boolean isSync;
    /**
     * Row position of the entry being deleted, written by the delete confirm listener and removed
     * from the adapter in deleteSuccess.
     */
    int deleteIndex;
    private CompressImageUtils compressImageUtils;

    //是否是从【通知名称】点击过来
    public static final String PARAM_IS_FROM_NOTIFICATION ="param_is_from_notification";
    //默认值false
    private boolean mIsFromNotification = false;

    /**
     * Static helper with a different signature from Activity.getIntent(). Its extra key must match
     * the one read in initParams and returned in tipUserOnDataDeleted.
     */
    public static Intent getIntent(Context context, String activityId, boolean isFromNotification){
        Intent intent = new Intent(context, FamilyDetailsActivity.class);
        intent.putExtra("family_activity_id", activityId);
        //是否是从【通知名称】点击过来
        intent.putExtra(PARAM_IS_FROM_NOTIFICATION, isFromNotification);
        return intent;
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_familydetails;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        // A missing extra yields a null id, which is then passed to every request.
        activityId = intent.getStringExtra("family_activity_id");
        //是否是从【通知名称】点击过来
        mIsFromNotification = intent.getBooleanExtra(PARAM_IS_FROM_NOTIFICATION, false);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ldialog = new LoadingDialog(this);
        elayout = new EmptyLayout(this, recyclerView);
        elayout.setShowEmptyButton(true);
        elayout.setShowErrorButton(true);
        // Loading is shown before the first request so the list is not drawn empty while details
        // load.
        elayout.showLoading();
        compressImageUtils = new CompressImageUtils(this);

        // Both presenters get an rxlifecycle binding that ends at DESTROY, so their streams stop
        // when the activity is destroyed.
        familyPresenter = new FamilyPubPresenter(this, bindUntilEvent(ActivityEvent.DESTROY));
        presenter = new FamilyDetailsPresenter(this,bindUntilEvent(ActivityEvent.DESTROY));
        presenter.getDetails(activityId);

        adapter = new FamilyDetailsAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemDivider(this, R.drawable.item_divider));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Uses elayout and adapter, so it must run after initViews has created them.
     */
    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener((bar, id) -> {
            if (id == R.id.left_layout) {
                //是否是从【通知名称】点击过来
                if(mIsFromNotification){
                    // Starting MainActivity before finish means the user reaches the main screen
                    // instead of just leaving this one.
                    Intent intent = new Intent(FamilyDetailsActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });

        elayout.setEmptyButtonClickListener(new FamilyDetailsActivity$2(this));

        elayout.setErrorButtonClickListener(new FamilyDetailsActivity$3(this));

        adapter.setOnItemOptionsClicklistener(new FamilyDetailsActivity$4(this));
    }

    @Override
    protected void bindData() {
        //是否是从【通知名称】点击过来
        if(mIsFromNotification){
            //设置通知消息已读
            MsgCenterPresenter presenter = new MsgCenterPresenter(bindUntilEvent(ActivityEvent.DESTROY));
            // Here presenter is the local MsgCenterPresenter, which shadows the details presenter
            // field inside this block.
            presenter.setFamilyActivityReaded(activityId, null);
        }
    }


    final void gotoH5Page(String courseUrl) {
        String url = UrlConstants.appendParamWithUrl(courseUrl,"source_flag=mobile_fav");
        WebH5Activity.showWebActivity(this, url);

    }

    private boolean tipUserOnDataDeleted(Throwable throwable) {
        // Returns true only for a TipException with error code 3, which this screen handles as the
        // record having been deleted. Any other failure returns false and falls through to the
        // normal error view.
        if (throwable instanceof TipException) {
            TipException e = (TipException) throwable;
            if (e.getErrorCode() == 3) {//已删除
                Intent intent = new Intent();
                intent.putExtra("family_activity_id", activityId);
                // The result is set before the dialog, so whenever the activity finishes, the
                // caller gets RESULT_OK with the deleted id.
                setResult(RESULT_OK, intent);

                showTipDialogOnDataDeleted();

                return true;
            }
        }
        return false;
    }

    private void showTipDialogOnDataDeleted() {
        //如果指定活动已经被删除，返回上级页面
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(getString(R.string.toast_common_data_deleted));
        // Touching outside closes the dialog without finishing, leaving the screen on its current
        // view while the result stays set.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(R.string.btn_ok, new FamilyDetailsActivity$5(this, dialog));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is closed and its reference cleared before the base class tears the
        // activity down.
        ldialog.dismiss();
        ldialog = null;
        super.onDestroy();
    }

    //【发送家庭作业】功能开关控制
    public boolean featureControll() {
        // Returns false when the config, its mine section or its home_activity_reply entry is
        // missing; otherwise it returns DynamicPresenter.functionControll for that strategy.
        // Callers publish only on false.
        if (null != GlobalConstants.parentDynamicConfigEntity
                && null != GlobalConstants.parentDynamicConfigEntity.getMine()
                && null != GlobalConstants.parentDynamicConfigEntity.getMine().getHome_activity_reply()) {
            return DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getHome_activity_reply()
                    .getStrategy(), this);
        }
        return false;
    }

    /**
     * 获取家庭作业详情
     */
    @Override
    public void onGetDetailsSuccess(ActivityDetailEntity model) {
        // A null model is ignored, so the EmptyLayout keeps whatever state it was in.
        if (model != null) {
            elayout.showContent();
            // updated_at must hold a decimal long; otherwise Long.parseLong throws
            // NumberFormatException.
            titleBar.setTitle(DateUtils.getFamilyExerciseCreateTime(this, Long.parseLong(model.getUpdated_at())));
            detailEntity = model;
            adapter.bindData(model);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onGetDetailEmpty() {
        elayout.setEmptyMessage(getResources().getString(R.string.empty_message));
        elayout.showEmpty();
    }

    @Override
    public void onGetDetailFail(Throwable throwable) {
        // A deleted record gets the dialog instead of the error view. Otherwise the message
        // depends on network availability, and the error button retries through the error-button
        // listener.
        if (!tipUserOnDataDeleted(throwable)) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                elayout.setErrorMessage(getString(R.string.msg_net_exception));
            } else {
                elayout.setErrorMessage(getString(R.string.msg_load_data_error));
            }
            elayout.showError();
        }
    }

    @Override
    public void deleteSuccess() {
        ldialog.dismiss();
        // Removes the row whose position was stored when the delete was confirmed.
        adapter.remove(deleteIndex);
        SingletonToastUtils.showToast(R.string.delete_success);
    }

    @Override
    public void deleteFail() {
        ldialog.dismiss();
        SingletonToastUtils.showToast(R.string.delete_fail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with request code 22 is handled; other codes and cancelled results do
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 22:
                    ArrayList<String> imgPaths = data.getStringArrayListExtra("output_list");
                    ArrayList<String> beSendImgs = new ArrayList<>();//最终发送的图片路径list
                    int imgSize = imgPaths == null ? 0 : imgPaths.size();
                    // Lists of more than 50 are cut to the first 50 distinct paths in order. For
                    // example, 55 paths where index 3 repeats index 0 keep indexes 0 to 2 and 4 to
                    // 50. Lists of 50 or fewer are passed on unchanged, duplicates included.
                    if (imgSize > 50) {//截
                        int filterCount = 0;
                        for (int i = 0; i < imgSize; i++) {
                            if (filterCount >= 50) {
                                break;
                            }
                            String pathTmp = imgPaths.get(i);
                            if (!beSendImgs.contains(pathTmp)) {
                                beSendImgs.add(pathTmp);
                                filterCount++;
                            }
                        }
                    } else {
                        beSendImgs = imgPaths;
                    }
                    compressImageUtils.doCompress(beSendImgs, new CompressImageUtils.OnCompressListener() {
                        @Override
                        public void onSuccess(ArrayList<String> sourcePaths, ArrayList<String> compressPaths) {
                            ArrayList<String> sourcePathDeletes = new ArrayList<String>();
                            ArrayList<String> compressPathDeletes = new ArrayList<String>();
                            // Source and compressed lists are paired by index. Entries whose
                            // compressed path equals the hbb_bad_img marker are collected during
                            // the scan and removed afterwards, so removal never shifts an index
                            // still being read.
                            int compressSize = compressPaths.size();
                            for (int i = 0; i < compressSize; i++) {
                                String scPath = sourcePaths.get(i);
                                String ccPath = compressPaths.get(i);
                                if ("hbb_bad_img".equals(ccPath)) {
                                    sourcePathDeletes.add(scPath);
                                    compressPathDeletes.add(ccPath);
                                }
                            }
                            if (sourcePathDeletes.size() > 0) {
                                // removeAll drops every equal entry, so a duplicated source path
                                // is removed in all its copies if any copy failed.
                                sourcePaths.removeAll(sourcePathDeletes);
                                compressPaths.removeAll(compressPathDeletes);
                            }

                            // If every image failed, a toast is shown and nothing is submitted.
                            if (sourcePaths.size() == 0) {
                                SingletonToastUtils.showToast(R.string.toast_common_send_bad_img);
                                return;
                            }
                            if (familyPresenter != null) {
                                // The loading dialog stays up until onPostFamilyHomeworkSuccess or
                                // onPostFamilyHomeworkFail dismisses it.
                                ldialog.show(R.string.is_submit);
                                //取压缩图的地址进行发送
                                familyPresenter.submitHomeWork(activityId, isSync, compressPaths, sourcePaths);
                            }
                        }

                        @Override
                        public void onProgress(int count, int total) {

                        }

                        @Override
                        public void onFail() {
                            ldialog.dismiss();
                        }
                    });
            }
        }
    }

    /**
     * 提交家庭作业成功
     */
    @Override
    public void onPostFamilyHomeworkSuccess() {
        ldialog.dismiss();
        SingletonToastUtils.showToast(R.string.publish_homework_success);
        // Reloading the details makes the newly submitted homework appear in the list.
        presenter.getDetails(activityId);
    }

    /**
     * 提交家庭作业失败
     */
    @Override
    public void onPostFamilyHomeworkFail(Throwable throwable) {
        ldialog.dismiss();

        //处理异常提示
        boolean isShowErrorToast = DataExceptionUtils.showException(throwable);
        // showException returns whether it already showed a message; the generic failure toast is
        // used only when it did not.
        if(!isShowErrorToast){
            SingletonToastUtils.showToast(R.string.publish_homework_fail);
        }
    }

}
