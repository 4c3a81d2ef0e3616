/*
 * Shows the parent's list of teachers for messaging, with pull-to-refresh and a tap-to-call action
 * on each entry. bindData creates a MessagePresenter tied to the activity's DESTROY event and
 * starts the first load. Pull-to-refresh and any connectivity change posted on EventBus both call
 * getMessageInfoN. MessageCallback turns each presenter result into an EmptyLayout state and
 * adapter data, and every callback ends the refresh animation. The activity registers with
 * EventBus in registerListener and unregisters in onDestroy.
 */
package com.cmcc.hbb.android.phone.parents.me.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.message.adapter.MessageAdapter;
import com.cmcc.hbb.android.phone.parents.message.presenter.MessagePresenter;
import com.cmcc.hbb.android.phone.parents.message.view.IMessageView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.utils.ToolPhone;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.pulltorefresh.PtrFrameLayout;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;
import in.srain.cube.ultra.pulltorefresh.util.DefaultRecylerViewHandler;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc:    消息 - 老师列表
 */
@Route(path = "/baby/message")
public class MessageActivity extends BaseParentsActivity {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.recylerViewRefreshLayout)
    RecylerViewRefreshLayout recylerViewRefreshLayout;

    /**
     * Built over recylerViewRefreshLayout in initViews; MessageCallback switches it between
     * loading, empty and content.
     */
    private EmptyLayout emptyLayout;
    private MessageAdapter adapter;
    /**
     * Null until bindData runs, yet onRefreshBegin and onNetworkChanged dereference it.
     */
    private MessagePresenter presenter;

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_message;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in registerListener, so a destroyed activity stops
        // receiving connectivity events.
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        adapter = new MessageAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this));
        recyclerView.setAdapter(adapter);
        emptyLayout = new EmptyLayout(this, recylerViewRefreshLayout);
        emptyLayout.setShowErrorButton(true);
        emptyLayout.setShowEmptyButton(true);
        // The list starts in the loading state and stays there until a MessageCallback method
        // changes it.
        emptyLayout.showLoading();
    }

    @Override
    protected void registerListener() {
        EventBus.getDefault().register(this);

        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int itemId) {
                if (itemId == R.id.left_layout) {
                    finish();
                }
            }
        });

        recylerViewRefreshLayout.setPtrHandler(new DefaultRecylerViewHandler(recyclerView) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh uses the same request as a network change; the animation is
                // stopped by refreshComplete in MessageCallback.
                presenter.getMessageInfoN();
            }
        });

        adapter.setOnItemOptListener(new MessageAdapter.OnItemOptListener() {
            @Override
            public void onBodyOpt(TeacherEntity teachersEntity, int optType, int position) {
                // Only optType 2 (phone call) is handled; any other type does nothing.
                switch (optType) {
                    case 2://拨打电话
                        String mobile = teachersEntity.getPhone();
                        // A teacher with no phone number is skipped, so no dial is attempted with
                        // an empty number.
                        if (!TextUtils.isEmpty(mobile)) {
                            ToolPhone.callPhone(MessageActivity.this, mobile);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void bindData() {
        // bindUntilEvent(DESTROY) binds the presenter's streams to the activity lifecycle, so
        // results stop arriving after destroy.
        presenter = new MessagePresenter(bindUntilEvent(ActivityEvent.DESTROY), new MessageCallback());
        // The first load calls getMessageInfoLN rather than getMessageInfoN; callbacks report
        // through isFromNet whether a result came from the network.
        presenter.getMessageInfoLN();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChanged(ConnectivityStatus status) {
        // Runs on the main thread for every ConnectivityStatus value, including a lost connection,
        // and always issues a new request.
        presenter.getMessageInfoN();
    }

    private class MessageCallback implements IMessageView {

        @Override
        public void onSuccess(List<TeacherEntity> datas, boolean isFromNet) {
            // Any success shows the list and replaces the adapter contents, whatever state was
            // shown before.
            emptyLayout.showContent();
            adapter.swapBodyDatas(datas);
            recylerViewRefreshLayout.refreshComplete();
        }

        @Override
        public void onEmpty(boolean isFromNet) {
            // Only an empty network result shows the empty view; a non-network empty result keeps
            // the loading view instead.
            if (isFromNet) {
                emptyLayout.showEmpty();
            } else {
                emptyLayout.showLoading();
            }
            recylerViewRefreshLayout.refreshComplete();
        }

        @Override
        public void onFail(Throwable e, boolean isFromNet) {
            // A failure leaves whatever the adapter already holds on screen rather than showing an
            // error view.
            emptyLayout.showContent();
            recylerViewRefreshLayout.refreshComplete();
        }
    }
}
