/*
 * Shows the user's shell total, avatar and a list of shell tasks, and links to the shell detail,
 * rank and teacher-reward screens. Loading goes through refreshData. It marks a load in progress,
 * shows the loading state and asks IntegralPresenter for tasks. IntegralTasksCallback then clears
 * that mark and fills in the total, the reward button, and either the list or the empty or error
 * view. onResume reloads only when no load is in flight, so coming back from another screen
 * refreshes the numbers. The reward path runs from the teacher picker through onActivityResult
 * into RewardsTeacherIntegralActivity, carrying the last loaded total.
 */
package com.cmcc.hbb.android.phone.integral.common.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskEntity;
import com.cmcc.hbb.android.phone.integral.common.adapter.IntegralTaskAdapter;
import com.cmcc.hbb.android.phone.integral.common.base.activity.BaseIntegralActivity;
import com.cmcc.hbb.android.phone.integral.common.presenter.IntegralPresenter;
import com.cmcc.hbb.android.phone.integral.common.util.DataExceptionUtils;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IIntegralTasksCallback;
import com.cmcc.hbb.android.phone.principal.serviceprovider.provider.RoutePathProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.yunshangyun.parents.R;

import java.util.List;

/**
 * Registered under this route path, so the router can open the screen by path as well as through
 * showActivity.
 */
@Route(path = "/integral/task")
public class IntegralTaskActivity extends BaseIntegralActivity {

    private static final String PARAM_IS_GOTO_INTEGRAL_RANK_PAGE = "is_goto_integral_rank_page";

    /**
     * Marks results coming back from the teacher picker, so onActivityResult can tell them apart
     * from other results.
     */
    private static final int REQUEST_CODE_SELECT_TEACHER = 1;

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;

    @BindView(R.id.tvTotalIntegral)
    TextView tvTotalIntegral;

    @BindView(R.id.llShell)
    LinearLayout llShell;


    @BindView(R.id.tvRewardsTeacher)
    TextView tvRewardsTeacher;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private IntegralTaskAdapter mAdapter;

    protected EmptyLayout mEmptyLayout;

    /**
     * True while a task request is out; it starts true so onResume starts no load of its own
     * before the first answer has arrived.
     */
    private boolean mIsLoadingIntegralData = true;

    /**
     * Last total reported by the server; it decides whether the reward button shows and is passed
     * on as the upper limit for a reward.
     */
    private int mIntegralTotal = 0;

    private IntegralPresenter mPresenter;

    public static void showActivity(Context context) {
        Intent intent = new Intent(context, IntegralTaskActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_shell_task;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mAdapter = new IntegralTaskAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this);
        recyclerView.addItemDecoration(recycleViewDivider);
        recyclerView.setAdapter(mAdapter);
        // Wraps the list so it can switch between loading, empty, error and content views; every
        // later state change of the list area goes through it.
        mEmptyLayout = new EmptyLayout(this, recyclerView);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_not_shelltask));
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                } else if (id == R.id.right_layout) {
                    gotoIntegralRankPage();
                }
            }
        });
        llShell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the total text as currently displayed, so the detail screen shows the
                // same value as this header.
                ShellDetailActivity.showActivity(IntegralTaskActivity.this, tvTotalIntegral.getText().toString());
            }
        });
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        mAdapter.setOnItemOptListener(new IntegralTaskAdapter.OnItemOptListener() {
            @Override
            public void onOpt(IntegralTaskEntity entity, int optType, int position) {
                // 没有跳转地址的时候，不处理
                String redirectUrl = entity.getAndroid_redirect();
                if (TextUtils.isEmpty(redirectUrl)) {
                    return;
                }

                // Maps the redirect through the path-map provider, then splits off the query.
                // Example: "/a/b?x=1&y" gives the path "/a/b" and the pair x=1 added as a string
                // extra, while "y" has no value and is skipped. A pair such as "k=v=w" or "k="
                // also fails the two-part check, and with more than one "?" the split has over two
                // parts, so the whole query is dropped.
                String[] urlDatas = ((RoutePathProvider) ARouter.getInstance().
                        build("/route/path_map_provider").navigation()).
                        map(redirectUrl).split("\\?");

                String urlPath = urlDatas[0];
                Uri uriPath = Uri.parse(urlPath);
                Postcard build = ARouter.getInstance().build(uriPath);

                if (urlDatas.length == 2) {
                    String[] queryParamKeyValues = urlDatas[1].split("&");

                    for (String s : queryParamKeyValues) {
                        String[] queryParam = s.split("=");
                        if (queryParam.length != 2) {
                            continue;
                        }

                        build.withString(queryParam[0], queryParam[1]);
                    }
                }

                build.navigation();
            }
        });

        tvRewardsTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked teacher comes back in onActivityResult under this request code.
                ClassTeacherSelectActivity.showActivityForResult(IntegralTaskActivity.this, REQUEST_CODE_SELECT_TEACHER);
            }
        });

    }

    @Override
    protected void bindData() {
        super.bindData();
        // Ties presenter requests to this activity until DESTROY, so answers stop being delivered
        // once the screen is gone; the presenter must exist before refreshData uses it.
        mPresenter = new IntegralPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        refreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Role "1" shows the active parent's name and avatar, and any other role shows the
        // logged-in user's; this is repeated on each resume so a changed profile shows up.
        if ("1".equals(GlobalConstants.client_role)) {
            FrescoImageUtils.loadCircleImage(simpleDraweeView, ParentConstant.currentActiveParent.getParent_display_name(), FileUrlUtils.getImageUrlWithDomain(ParentConstant.currentActiveParent.getAvatar()));
        } else {
            FrescoImageUtils.loadCircleImage(simpleDraweeView, GlobalConstants.user_name, FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
        }
        // Skipped while a load is running, so requests do not pile up.
        if (!mIsLoadingIntegralData) {
            refreshData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_TEACHER) {
            TeacherEntity teacherEntity = (TeacherEntity) data.getSerializableExtra("teacher_entity");
            // Hands on the last loaded total so the reward screen can cap the amount.
            RewardsTeacherIntegralActivity.showActivity(IntegralTaskActivity.this, teacherEntity, mIntegralTotal);
        }

    }

    /**
     * Sets the flag before the request, so onResume will not start another one until a callback
     * clears it.
     */
    private void refreshData() {
        mIsLoadingIntegralData = true;
        mEmptyLayout.showLoading();
        mPresenter.getIntegralTasksLN(new IntegralTasksCallback());
    }

    private void gotoIntegralRankPage() {
        // Role "2" opens IntegralRankYActivity; any other role, including an unset one, opens
        // IntegralRankPTActivity.
        if ("2".equals(GlobalConstants.client_role)) {
            startActivity(new Intent(this, IntegralRankYActivity.class));
        } else {
            startActivity(new Intent(this, IntegralRankPTActivity.class));
        }
    }

    /**
     * Each of the three outcomes clears the loading flag first, so the next onResume may reload.
     */
    private class IntegralTasksCallback implements IIntegralTasksCallback {
        @Override
        public void onSuccess(int total, int finish_total, int unfinish_total, List<IntegralTaskEntity> datas) {
            mIsLoadingIntegralData = false;
            mIntegralTotal = total;
            tvTotalIntegral.setText(total + "");
            // The reward button is shown only for role "1" with a positive total, and hidden
            // otherwise.
            if (mIntegralTotal > 0 && "1".equals(GlobalConstants.client_role)) {
                tvRewardsTeacher.setVisibility(View.VISIBLE);
            } else {
                tvRewardsTeacher.setVisibility(View.GONE);
            }
            // An empty list shows the empty view with its retry button; the adapter is not touched
            // in that case.
            if (datas.size() == 0) {
                mEmptyLayout.showEmpty();
            } else {
                mAdapter.swapData(datas);
                mEmptyLayout.showContent();
            }
        }

        @Override
        public void onEmpty() {
            mIsLoadingIntegralData = false;
            mEmptyLayout.showEmpty();
        }

        @Override
        public void onFailed(Throwable throwable) {
            mIsLoadingIntegralData = false;
            boolean isShowErrorToast = DataExceptionUtils.showException(throwable);
            // With rows already on screen, the old list stays visible and no error view appears.
            // Only an empty adapter switches to the error view, whose message depends on the
            // boolean DataExceptionUtils returned.
            if (mAdapter.getCount() == 0) {
                if (isShowErrorToast) {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                mEmptyLayout.showError();
            }
        }
    }

}
