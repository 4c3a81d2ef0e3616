/*
 * Shows a vertical list of push messages fetched through MsgPresenter for service type 1 and
 * operate type 3, inside an EmptyLayout that switches between loading, empty and content views
 * over flContainer. initViews builds the adapter, divider, EmptyLayout and presenter, and
 * registerListener relies on those already existing. bindData starts the load and marks the same
 * messages read. The result comes back through MyLiveCenterMsgCallback, which either fills the
 * adapter or shows the empty view. Tapping a row opens ClassGroupDetailActivity for that message's
 * item id.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.main.activity.ClassGroupDetailActivity;
import com.cmcc.hbb.android.phone.parents.main.adapter.CommonBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.presenter.MsgPresenter;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICenterMsgCallback;
import com.cmcc.hbb.android.phone.parents.msgcenter.adapter.MyLoveAdapter;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

/*****************************************
 * 源文件名：   MyLiveActivity
 * 模块名：     msgcenter
 *
 ****************************************/

public class MyLiveActivity extends BaseParentsActivity {

    /**
     * Holds the fetched PushMsgModel rows and is replaced wholesale on each non-empty load.
     */
    private MyLoveAdapter mAdapter;

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.flContainer)
    FrameLayout flContainer;

    /**
     * Created in initViews and used by the listeners, loadMyLiveData and the callback, so
     * initViews must run before any of them.
     */
    private EmptyLayout mEmptyLayout;

    private MsgPresenter mPresenter;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_mylive;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mAdapter = new MyLoveAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this, 10f);
        recyclerView.addItemDecoration(recycleViewDivider);
        recyclerView.setAdapter(mAdapter);
        mEmptyLayout = new EmptyLayout(this, flContainer);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_msgcenter_no_data));
        mEmptyLayout.setShowEmptyButton(false);
        // The RxLifecycle transformer ends the presenter's subscriptions when the activity reaches
        // DESTROY.
        mPresenter = new MsgPresenter(bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {

            @Override
            public void onItemClick(ColorTitleBar titleBar, int itemId) {
                // Only the left title item closes the screen; any other item id is ignored.
                if (itemId == R.id.left_layout) {
                    finish();
                }
            }
        });

        // The empty-view button retries through loadMyLiveData, which puts the layout back into
        // its loading state first.
        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadMyLiveData();
            }
        });

        mAdapter.setOnItemOptListener(new CommonBaseAdapter.OnItemOptListener<PushMsgModel>() {
            @Override
            public void onOpt(View view, PushMsgModel entity, int resultType, int position) {
                // Only the tapped entity's item id is used; resultType and position are ignored.
                ClassGroupDetailActivity.showActivity(MyLiveActivity.this, entity.getItem_id());
            }
        });

    }

    @Override
    protected void bindData() {
        super.bindData();
        // Marking read uses the same service type 1 and operate type 3 pair as the load, with null
        // as the second argument.
        loadMyLiveData();
        // 标记已读
        mPresenter.setAllReadedByServiceTypeOprateTypes(1, null, 3);
    }

    /**
     * Shows loading, then requests with a new callback instance; every callback branch leaves the
     * loading state.
     */
    final void loadMyLiveData() {
        mEmptyLayout.showLoading();
        mPresenter.getAllMsgByServiceTypeOperateTypes(1, new MyLiveCenterMsgCallback(), 3);
    }

    /**
     * A non-static inner class, so it can reach mAdapter and mEmptyLayout of the enclosing
     * activity.
     */
    class MyLiveCenterMsgCallback implements ICenterMsgCallback {
        @Override
        public void onSuccess(List<PushMsgModel> data) {
            // A null or zero-size list is treated like onEmpty, and the adapter keeps its previous
            // rows unchanged.
            if(data == null || data.size() <= 0) {
                mEmptyLayout.showEmpty();
            } else {
                mAdapter.replaceAll(data);
                mEmptyLayout.showContent();
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            // A failure shows the same empty view as no data; there is no separate error state.
            mEmptyLayout.showEmpty();
        }

        @Override
        public void onEmpty() {
            mEmptyLayout.showEmpty();
        }
    }

}
