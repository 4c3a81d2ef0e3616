/*
 * Shows pushed messages of service type 9 as a vertical list whose items open their jump URL in an
 * H5 page when tapped. initViews builds the list, the loading/empty overlay and a presenter tied
 * to the activity lifecycle, then asks the presenter to set type 9 messages as read. Each onResume
 * shows loading and requests the messages again. The callback turns each message's extend JSON
 * into an entity, replaces the adapter contents and switches the overlay between content and
 * empty. The empty-state button posts a SelectIndexEvent and closes the screen.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.main.adapter.CommonBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.event.SelectIndexEvent;
import com.cmcc.hbb.android.phone.parents.main.presenter.MsgPresenter;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICenterMsgCallback;
import com.cmcc.hbb.android.phone.parents.msgcenter.adapter.BusinessExeciseAdapter;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.domain.classmoment.models.BusinessExeciseEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BusinessExeciseActivity extends BaseParentsActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.titleBar)
    ColorTitleBar mTitleBar;
    @BindView(R.id.flContainer)
    FrameLayout flContainer;

    /**
     * Created in initViews over flContainer, so it must exist before registerListener and onResume
     * use it.
     */
    private EmptyLayout mEmptyLayout;

    private BusinessExeciseAdapter mAdapter;
    /**
     * Built with bindUntilEvent(DESTROY), so its Rx work is unsubscribed when the activity is
     * destroyed and callbacks stop reaching a dead screen.
     */
    private MsgPresenter mMsgPresenter;


    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_business_execise;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mAdapter = new BusinessExeciseAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this, 10.0F);
        mRecyclerView.addItemDecoration(recycleViewDivider);
        mRecyclerView.setAdapter(mAdapter);
        mEmptyLayout = new EmptyLayout(this, flContainer);

        mEmptyLayout.setShowEmptyButton(true);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_center_no_data));
        mEmptyLayout.setEmptyButtonText(getString(R.string.action_go_to_find));

        mMsgPresenter = new MsgPresenter(bindUntilEvent(ActivityEvent.DESTROY));

        // Runs once per creation, not on each resume, so messages that arrive while the screen
        // stays open are not covered by this call.
        mMsgPresenter.setAllReadedByServiceTypeOprateTypes(9, null);
    }

    @Override
    protected void registerListener() {

        mTitleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });

        mAdapter.setOnItemOptListener(new CommonBaseAdapter.OnItemOptListener<BusinessExeciseEntity>() {
            @Override
            public void onOpt(View view, BusinessExeciseEntity businessExeciseEntity, int opt, int position) {
                // Only option 1 navigates, and only when the entity has a non-empty jump URL;
                // other options and blank URLs are ignored.
                if (opt == 1 && !TextUtils.isEmpty(businessExeciseEntity.getJump_url())) {
                    PureH5Activity.showActivity(BusinessExeciseActivity.this, businessExeciseEntity.getJump_url(), false);
                }
            }
        });

        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before finish() so listeners can react while this screen
                // closes.
                EventBus.getDefault().post(new SelectIndexEvent(2));
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading shows on every resume, so coming back from the H5 page reloads the list from the
        // presenter.
        mEmptyLayout.showLoading();
        refreshData();
    }

    private void refreshData() {
        mMsgPresenter.getAllMsgByServiceTypeOperateTypes(9, new BusinessCenterMsgCallback());
    }

    private class BusinessCenterMsgCallback implements ICenterMsgCallback {

        @Override
        public void onSuccess(List<PushMsgModel> list) {
            // A null or zero-length list goes straight to the empty state without touching the
            // adapter.
            if (list != null && list.size() > 0) {
                List<BusinessExeciseEntity> modelList = convertPushMsg(list);
                mAdapter.replaceAll(modelList);
                // A non-empty input can still yield no entities: with three messages whose extend
                // fails to parse, modelList is empty, the adapter is cleared by replaceAll and the
                // empty state shows.
                if (modelList.isEmpty()) {
                    mEmptyLayout.showEmpty();
                } else {
                    mEmptyLayout.showContent();
                }
            } else {
                mEmptyLayout.showEmpty();
            }
        }

        @Override
        public void onFailed(Throwable e) {
            // Failure shows the same empty state as no data, with no separate error view.
            mEmptyLayout.showEmpty();
        }

        @Override
        public void onEmpty() {
            mEmptyLayout.showEmpty();
        }
    }

    /**
     * Keeps the input order and drops any message whose extend cannot be parsed, so the result can
     * be shorter than the input.
     */
    private List<BusinessExeciseEntity> convertPushMsg(List<PushMsgModel> list) {

        List<BusinessExeciseEntity> modelList = new ArrayList<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            PushMsgModel pushMsgModel = list.get(i);
            BusinessExeciseEntity entity;
            String extend = pushMsgModel.getExtend();
            try {
                entity = JsonParser.parse(extend, BusinessExeciseEntity.class);
            } catch (Exception e) {
                // Skip messages whose extend data cannot be parsed
                continue;
            }
            modelList.add(entity);
        }
        return modelList;
    }
}
