/*
 * Shows the current student's time cards in a swipe-to-refresh list, with empty and error states
 * provided by an EmptyLayout. The base-class hooks run in a fixed order: initViews builds the
 * adapter and EmptyLayout, registerListener attaches handlers to them, and bindData creates the
 * presenter and starts the first load. Loads go through refreshData, and RefreshCallback moves the
 * screen into content, empty or error state. Binding a card returns through onActivityResult to a
 * reload. Report-loss and unbind go from a menu dialog to a confirm dialog, then to the presenter,
 * and TimecardOptCallback patches the list without reloading it.
 */
package com.cmcc.hbb.android.phone.parents.timecard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.main.adapter.CommonBaseAdapter;
import com.cmcc.hbb.android.phone.parents.timecard.adapter.TimecardListAdapter;
import com.cmcc.hbb.android.phone.parents.timecard.presenter.TimecardPresenter;
import com.cmcc.hbb.android.phone.parents.timecard.viewinterface.ITimecardListCallback;
import com.cmcc.hbb.android.phone.parents.timecard.viewinterface.ITimecardOptCallback;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.greendaodb.TimecardModel;
import com.telvavex.hbb.data.timecard.requestentity.TimecardOptParam;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

/**
 * 打卡器首页列表
 */
@Route(path = "/baby/timecard")
public class TimecardListActivity extends BaseParentsActivity {
    /**
     * Passed as the request code when the title bar opens the bind screen.
     */
    private static final int REQUEST_CODE_BIND = 1;
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TimecardListAdapter mAdapter;
    private TimecardPresenter mPresenter;
    /**
     * Protected so the same-package click listeners can switch it to loading.
     */
    protected EmptyLayout mEmptyLayout;
    private LinearLayoutManager mLinearLayoutManager;
    private String mStudentId;
    private String mStudentName;
    /**
     * Shown before each report-loss or unbind request; TimecardOptCallback dismisses it on both
     * success and failure.
     */
    protected LoadingDialog mLoadingDialog;

    @Override protected int onLayoutInflater() {
        return R.layout.activity_timecard_list;
    }

    @Override protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // titlebar
        titleBar.addRightItem(new TitleBarItem(ContextCompat.getDrawable(this, R.drawable.icon_titlebar_add)));
        // 数据
        StudentEntity mainBaby = ParentConstant.currentActiveStudent;
        // Reads from ParentConstant.currentActiveStudent, which must be set before this screen
        // opens. The id goes into each card request, and the name goes into the adapter and the
        // dialog title.
        mStudentId = mainBaby.getUser_id();
        mStudentName = mainBaby.getUser_display_name();
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.refresh_layout_bg));
        mAdapter = new TimecardListAdapter(this, mStudentName);
        mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this, 10.0F);
        recyclerView.addItemDecoration(recycleViewDivider);
        recyclerView.setAdapter(mAdapter);
        // The EmptyLayout is given the swipe layout, so the empty, error and loading states act on
        // the list area. It must exist before registerListener attaches button listeners to it.
        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
        mEmptyLayout.setEmptyButtonText(getString(R.string.action_empty_layout_timecard_bind));
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_not_bind_timecard));
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override protected void registerListener() {
        super.registerListener();
        // 设置监听器
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override public void onItemClick(ColorTitleBar titleBar, int id) {
                // The left item closes the screen. The right item opens the bind screen directly,
                // without the repeat-click filter that guards the empty-state buttons.
                if (id == R.id.left_layout) {
                    finish();
                } else if (id == R.id.right_layout) {
                    BindTimecardActivity.showActivityForResult(TimecardListActivity.this, REQUEST_CODE_BIND);
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                // A swipe already shows the spinner, so only the request is started; every
                // RefreshCallback path turns the spinner off.
                refreshData();
            }
        });
        // The retry and bind buttons get the filtering listeners from this package rather than
        // anonymous ones.
        mEmptyLayout.setErrorButtonClickListener(new RetryClickListener(TimecardListActivity.this));
        mEmptyLayout.setEmptyButtonClickListener(new BindClickListener(TimecardListActivity.this));
        mAdapter.setOnItemOptListener(new CommonBaseAdapter.OnItemOptListener<TimecardModel>() {
            @Override public void onOpt(View view, TimecardModel entity, int optType, int position) {
                // Only the adapter's "more" action opens the report-loss/unbind menu. Any other
                // action is ignored.
                if (optType == TimecardListAdapter.OPT_TYPE_MORE) {
                    showOptTipDialog(entity);
                }
            }
        });
    }

    @Override protected void bindData() {
        super.bindData();
        // The presenter receives a transformer that ends streams on DESTROY. refreshData depends
        // on mPresenter, so no load can start before this line.
        mPresenter = new TimecardPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        // 加载数据
        mEmptyLayout.showLoading();
        refreshData();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK reloads the list, so a successful bind shows the new
        // card.
        if (resultCode == RESULT_OK) {
            refreshData();
        }
    }

    final void refreshData() {
        // Each call builds a fresh RefreshCallback. The same path serves the first load, swipes,
        // retries and returns from binding.
        mPresenter.getDatasLN(new RefreshCallback());
    }

    private void showOptTipDialog(final TimecardModel entity) {
        // The title combines the student name and card title. The third item matches neither
        // branch below, so choosing it only dismisses the menu.
        new MaterialDialog.Builder(this)
                .title(getString(R.string.format_timecard_list_title, mStudentName, entity.getTitle()))
                .items("挂失", "解绑", "取消")
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override public void onSelection(MaterialDialog dialog, View itemView, int i, CharSequence s) {
                        dialog.dismiss();
                        // The selection is matched by item text, so these literals must stay
                        // identical to those passed to items().
                        if ("挂失".equals(s)) {
                            showConfirmDialog(TimecardOptCallback.OPT_TYPE_REPORT_LOSS, R.string.dialog_timecard_report_losss_tips, entity);
                        } else if ("解绑".equals(s)) {
                            showConfirmDialog(TimecardOptCallback.OPT_TYPE_UNBIND, R.string.dialog_timecard_unbind_tips, entity);
                        }
                    }
                }).show();
    }

    private void showConfirmDialog(final int optType, @StringRes int contentMsgRes, final TimecardModel entity) {
        new MaterialDialog.Builder(this)
                .content(contentMsgRes)
                .positiveText(R.string.action_common_ok)
                .negativeText(R.string.action_common_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        // The request names the card by its number and the student by mStudentId
                        // from initViews.
                        TimecardOptParam param = new TimecardOptParam();
                        param.setCard_no(entity.getCardNo());
                        param.setUser_id(mStudentId);
                        if (optType == TimecardOptCallback.OPT_TYPE_REPORT_LOSS) {
                            // The loading dialog is shown just before the request is sent, and the
                            // callback built with the same type and card number dismisses it.
                            mLoadingDialog.show();
                            mPresenter.reportLoss(param, new TimecardOptCallback(TimecardOptCallback.OPT_TYPE_REPORT_LOSS, entity.getCardNo()));
                        } else if (optType == TimecardOptCallback.OPT_TYPE_UNBIND) {
                            mLoadingDialog.show();
                            mPresenter.unBind(param, new TimecardOptCallback(TimecardOptCallback.OPT_TYPE_UNBIND, entity.getCardNo()));
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private class RefreshCallback implements ITimecardListCallback {
        @Override public void onSuccess(List<TimecardModel> data) {
            // The whole list is replaced and scrolled to the top, then the content view replaces
            // any loading, empty or error state.
            mAdapter.replaceAll(data);
            mLinearLayoutManager.scrollToPosition(0);
            mEmptyLayout.showContent();
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override public void onEmpty() {
            mEmptyLayout.showEmpty();
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override public void onFailed(Throwable throwable) {
            // The returned flag picks the error text: true selects the network message, and false
            // selects the generic load-error message.
            boolean isShowErrorToast = DataExceptionUtils.showException(throwable);
            if (isShowErrorToast) {
                mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
            } else {
                mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
            }
            // The swipe spinner is cleared on every outcome, whether the load was started by a
            // swipe, a retry or the first load.
            mEmptyLayout.showError();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private class TimecardOptCallback implements ITimecardOptCallback {
        /**
         * Values 2 and 3 are matched in showConfirmDialog to choose the presenter call, and
         * matched here to choose how the list is patched.
         */
        public static final int OPT_TYPE_REPORT_LOSS = 2;
        public static final int OPT_TYPE_UNBIND = 3;
        private int optType;
        private String cardNo;

        public TimecardOptCallback(int optType, String cardNo) {
            this.optType = optType;
            this.cardNo = cardNo;
        }

        @Override public void onSuccess() {
            mLoadingDialog.dismiss();
            if (optType == OPT_TYPE_REPORT_LOSS) {
                // Report-loss keeps the row and updates the one matching cardNo in place with the
                // value 2.
                mAdapter.updateById(cardNo, 2);
            } else if (optType == OPT_TYPE_UNBIND) {
                mAdapter.deleteById(cardNo);
                // Unbind removes the row locally without reloading. When the last card goes, the
                // screen switches to the empty state so the bind button appears.
                if (mAdapter.getDataSize() == 0) {
                    mEmptyLayout.showEmpty();
                }
            }
        }

        @Override public void onFailed(Throwable throwable) {
            mLoadingDialog.dismiss();
            boolean isShowErrorToast = DataExceptionUtils.showException(throwable);
            // The generic failure toast appears only when showException returns false.
            if (!isShowErrorToast) {
                SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
            }
        }
    }
}
