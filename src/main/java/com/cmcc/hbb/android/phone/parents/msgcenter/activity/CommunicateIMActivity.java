/*
 * Screen that lists teachers grouped by class in an expandable list and opens a one-to-one chat
 * with the tapped teacher. Data arrives through MessagePresenter, which reports back through the
 * inner CommunicateView. CommunicateView switches the EmptyLayout between loading, content, empty
 * and error states and stops the swipe spinner. The adapter and EmptyLayout are built in initViews
 * before registerListener attaches listeners to them. The presenter is only created in bindData,
 * and the refresh and retry listeners read mPresenter when they fire, not when they are attached.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.message.presenter.MessagePresenter;
import com.cmcc.hbb.android.phone.parents.msgcenter.adapter.CommunicateImAdapter;
import com.cmcc.hbb.android.phone.parents.msgcenter.model.ContactTeacherEntity;
import com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface.ICommunicateView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hyphenate.chat.EMConversation;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.trello.rxlifecycle.android.ActivityEvent;

/**
 * ARouter path under which other screens can open this activity.
 */
@Route(path = "/contact/teacher")
public class CommunicateIMActivity extends BaseParentsActivity {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.expandListView)
    ExpandableListView expandListView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Wraps swipeRefreshLayout so the list area can be swapped for loading, empty or error views.
     */
    private EmptyLayout mEmptyLayout;

    private CommunicateImAdapter mAdapter;
    /**
     * Bound with bindUntilEvent(DESTROY), so presenter streams are cut off when the activity is
     * destroyed.
     */
    MessagePresenter mPresenter;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_communicate_im;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mAdapter = new CommunicateImAdapter(this);
        expandListView.setAdapter(mAdapter);

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.refresh_layout_bg));
        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
        // Loading stays visible until the first CommunicateView callback replaces it.
        mEmptyLayout.showLoading();

    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getImMessageInfoN();
            }
        });

        // Repeated clicks on these buttons are filtered by FastClickBlockAspect
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getImMessageInfoN();
            }
        });
        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getImMessageInfoN();
            }
        });
        mAdapter.setOnItemListener(new CommunicateImAdapter.OnItemListener() {
            @Override
            public void onClick(TeacherEntity entity) {
                // The conversation type is passed as the ordinal of EMConversationType.Chat rather
                // than the enum itself.
                HuanxinChatActivity.showActivity(CommunicateIMActivity.this, EMConversation.EMConversationType.Chat.ordinal(),
                        entity.getUser_id(), entity.getUser_display_name(), entity.getUser_avatar()
                );
                // The activity closes once the chat screen is launched.
                finish();
            }
        });
    }

    @Override
    protected void bindData() {
        mPresenter = new MessagePresenter(bindUntilEvent(ActivityEvent.DESTROY), new CommunicateView());
        // The first load calls getImMessageInfoLN, while swipe-refresh and both retry buttons call
        // getImMessageInfoN.
        mPresenter.getImMessageInfoLN();
    }


    /**
     * Presenter callbacks; every branch stops the refresh spinner.
     */
    class CommunicateView implements ICommunicateView {

        @Override
        public void onSuccess(ContactTeacherEntity data, boolean isFromNet) {
            mEmptyLayout.showContent();
            swipeRefreshLayout.setRefreshing(false);
            mAdapter.swapData(data.getTeacherEntity(), data.getClassEntities());
            // Only the first class group is expanded, and only when at least one class exists.
            // With an empty list, expandGroup(0) would point at a group that does not exist.
            if (data.getClassEntities().size() >= 1)
                expandListView.expandGroup(0);
        }

        @Override
        public void onEmpty(boolean isFromNet) {
            // An empty result that is not from the network keeps the loading view instead of
            // showing the empty view.
            if (isFromNet) {
                mEmptyLayout.showEmpty();
            } else {
                mEmptyLayout.showLoading();
            }
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFail(Throwable e, boolean isFromNet) {
            // The returned flag chooses the message: true shows the network-exception text, false
            // shows the generic load-error text.
            boolean isShowNetErro = DataExceptionUtils.showException(e);
            if (isFromNet) {
                // The error view only replaces the list when the adapter holds no rows. A failed
                // refresh over existing data leaves those rows on screen.
                if (mAdapter.getDataSize() == 0) {
                    if (isShowNetErro) {
                        mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                    } else {
                        mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                    }
                    mEmptyLayout.showError();
                }
            } else {
                // A failure that is not from the network keeps the loading view instead of an
                // error.
                mEmptyLayout.showLoading();
            }
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
