/*
 * Shows a points ranking for parents or for teachers, chosen by a client-role string that the
 * getFragment factory puts into the fragment arguments. initParams reads the role, and initViews
 * sets the header texts and the list. bindData creates the presenter and starts the first load.
 * loadIntegralRankData picks the parent or teacher request, and IntegralRankCallback moves
 * mEmptyLayout between loading, content, empty and error states. initViews must run before
 * registerListener and bindData, because both use the mEmptyLayout that initViews creates.
 */
package com.cmcc.hbb.android.phone.integral.common.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralRankEntity;
import com.cmcc.hbb.android.phone.integral.common.adapter.IntegralRankAdapter;
import com.cmcc.hbb.android.phone.integral.common.base.activity.BaseIntegralFragment;
import com.cmcc.hbb.android.phone.integral.common.presenter.IntegralPresenter;
import com.cmcc.hbb.android.phone.integral.common.util.DataExceptionUtils;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IIntegralRankCallback;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.yunshangyun.parents.R;

import java.util.List;

public class IntegralRankPTYFragment extends BaseIntegralFragment {
    /**
     * Key of the argument bundle entry that getFragment writes and initParams reads.
     */
    private static final String PARAM_CLIENT_ROLE = "param_client_role";

    /**
     * "1" selects the parent ranking and "0" the teacher ranking; any other value makes
     * loadIntegralRankData show the error state without a request.
     */
    private String mClientRole;
    private IntegralRankAdapter mAdapter;

    @BindView(R.mipmap.icon_home_list_family_course)
    RecyclerView recyclerView;

    @BindView(com.cmcc.hbb.android.phone.integral.R.mipmap.img_placehold_bg)
    TextView tvRankMiddleDesc;

    @BindView(R.mipmap.img_publish_add_placehold)
    TextView tvRankRightDesc;

    /**
     * Wraps recyclerView so the screen can switch between loading, content, empty and error
     * states.
     */
    private EmptyLayout mEmptyLayout;
    private IntegralPresenter mPresenter;

    /**
     * The role travels in the arguments Bundle rather than a field, so Android restores it when it
     * recreates the fragment.
     */
    public static Fragment getFragment(String client_role) {
        IntegralRankPTYFragment fragment = new IntegralRankPTYFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_CLIENT_ROLE, client_role);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initParams() {
        super.initParams();

        // Must be read before initViews, which picks the header texts from it.
        mClientRole = (String) getArguments().get(PARAM_CLIENT_ROLE);
    }

    @Override
    protected int onLayoutInflater() {
        return com.cmcc.hbb.android.phone.integral.R.layout.fragment_integral_rank;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Created here because registerListener and every load call use it.
        mEmptyLayout = new EmptyLayout(getContext(), recyclerView);

        // Only the two known roles change the header texts; any other role keeps whatever the
        // layout defines.
        if ("1".equals(mClientRole)) {
            tvRankMiddleDesc.setText(com.cmcc.hbb.android.phone.integral.R.string.static_integral_rank_parent_middledesc);
            tvRankRightDesc.setText(com.cmcc.hbb.android.phone.integral.R.string.static_integral_rank_parent_rightdesc);
        } else if ("0".equals(mClientRole)) {
            tvRankMiddleDesc.setText(com.cmcc.hbb.android.phone.integral.R.string.static_integral_rank_teacher_middledesc);
            tvRankRightDesc.setText(com.cmcc.hbb.android.phone.integral.R.string.static_integral_rank_teacher_rightdesc);
        }

        mAdapter = new IntegralRankAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), 0));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        // Retry from the empty and the error state both rerun the same role-based load.
        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadIntegralRankData();
            }
        });
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadIntegralRankData();
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();

        // The transformer ends each request's subscription when the fragment reaches DESTROY, so
        // callbacks stop touching views after that.
        mPresenter = new IntegralPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        loadIntegralRankData();
    }

    /**
     * Shows loading first and then starts one request. Its callback later replaces the loading
     * state with content, empty or error.
     */
    public void loadIntegralRankData() {
        mEmptyLayout.showLoading();

        if (mClientRole.equals("1")) {
            mPresenter.getIntegralParentTop(new IntegralRankCallback());
        } else if (mClientRole.equals("0")) {
            mPresenter.getIntegralTeacherTop(new IntegralRankCallback());
        } else {
            mEmptyLayout.showError();
        }
    }

    /**
     * Inner class so it can reach mAdapter and mEmptyLayout. A fresh instance is passed for every
     * request.
     */
    class IntegralRankCallback implements IIntegralRankCallback {
        @Override
        public void onSuccess(List<IntegralRankEntity> integralRankEntities) {
            // The adapter's data is replaced by the new list before the content view is shown.
            mAdapter.swapData(integralRankEntities);
            mEmptyLayout.showContent();
        }

        @Override
        public void onEmpty() {
            mEmptyLayout.showEmpty();
        }

        @Override
        public void onFailed(Throwable throwable) {
            // The boolean from showException chooses the message. With true, the network-exception
            // text is shown. With false, a TipException with error code 15200010 shows its own
            // message, and any other failure shows the generic load-error text.
            final boolean isShowErrorToast = DataExceptionUtils.showException(throwable);
            if (isShowErrorToast) {
                mEmptyLayout.setErrorMessage(getString(com.cmcc.hbb.android.phone.integral.R.string.msg_net_exception));
            } else {
                if (throwable instanceof TipException) {
                    TipException tipException = (TipException) throwable;
                    if (tipException.getErrorCode() == 15200010) {
                        mEmptyLayout.setErrorMessage(tipException.getMessage());
                    } else {
                        mEmptyLayout.setErrorMessage(getString(com.cmcc.hbb.android.phone.integral.R.string.msg_load_data_error));
                    }
                } else {
                    mEmptyLayout.setErrorMessage(getString(com.cmcc.hbb.android.phone.integral.R.string.msg_load_data_error));
                }
            }
            // Runs after every branch above, so the error view always shows the message just set.
            mEmptyLayout.showError();
        }
    }
}
