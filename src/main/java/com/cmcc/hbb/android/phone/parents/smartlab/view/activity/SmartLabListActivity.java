/*
 * Screen that lists smart-lab devices in a pull-to-refresh RecyclerView and wraps it in an
 * EmptyLayout for loading, content, empty and error states. initViews creates the presenter,
 * layout helper and adapter. registerListener then uses adapter and elayout, so it relies on
 * initViews having run first. Resume, pull-to-refresh and both EmptyLayout buttons all call
 * initData, and the presenter answers through onSuccess, onFail or onEmpty. A tapped device opens
 * MyDeviceActivity when it is bound, or ScanTipActivity to bind it first. onActivityResult then
 * updates that row and, after a scan, opens the device page.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.smartlab.adapter.SmartLabListAdapter;
import com.cmcc.hbb.android.phone.parents.smartlab.presenter.SmartLabPresenter;
import com.cmcc.hbb.android.phone.parents.smartlab.view.ISmartLabListView;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.DpUtil;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.domain.smartlab.reponseentity.DeviceWrapper;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.pulltorefresh.PtrFrameLayout;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;
import in.srain.cube.ultra.pulltorefresh.util.DefaultRecylerViewHandler;

import java.util.ArrayList;
import java.util.List;

public class SmartLabListActivity extends BaseParentsActivity implements ISmartLabListView {

    public static final int REQUEST_JUMP_WEB = 45;
    /**
     * The item-click path passes the literal 46, which equals this value, so scan results take the
     * scan branch of onActivityResult.
     */
    public static final int REQUEST_JUMP_QRCODE = 46;

    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;
    @BindView(R.id.lab_refresh)
    RecylerViewRefreshLayout refreshLayout;
    @BindView(R.id.lab_recyler)
    RecyclerView recyclerView;

    /**
     * Left package-private because the retry listener classes read it directly from their click
     * bodies.
     */
    EmptyLayout elayout;

    private SmartLabListAdapter adapter;
    private SmartLabPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_smartlab;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one and returns from child screens, so changes
        // to device binding show up without a manual refresh.
        initData();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // bindUntilEvent gives the presenter an rxlifecycle transformer that ends bound streams
        // when the activity reaches DESTROY.
        presenter = new SmartLabPresenter(this, bindUntilEvent(ActivityEvent.DESTROY));
        elayout = new EmptyLayout(this, refreshLayout);
        elayout.setShowEmptyButton(true);
        elayout.setShowErrorButton(true);
        // The spinner stays until the first presenter callback replaces it.
        elayout.showLoading();

        titleBar.addLeftItem(R.id.left_layout, new TitleBarItem(getResources().getDrawable(R.mipmap.icon_back)));
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(getString(R.string.smart_lab)));
        titleBar.showDivider();

        adapter = new SmartLabListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemDivider(this));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void registerListener() {

        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar bar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });


        // A type "5" tap is consumed when the config check passes, a wearable-device entry exists
        // and functionControll returns true. In every other case bound devices go to jumpWeb and
        // unbound ones to ScanTipActivity. funControll guards the chained config calls against a
        // null config or getMine.
        adapter.setOnItemClickListener(new SmartLabListAdapter.OnItemClickListener() {
            @Override
            public void onOnItemClick(DeviceWrapper wrapper, boolean isBind) {
                // 可穿戴设备功能控制
                if ("5".equals(wrapper.getType()) && funControll() && GlobalConstants.parentDynamicConfigEntity.getMine().getSmart_lab_wearable_device() != null && DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getSmart_lab_wearable_device().getStrategy(), SmartLabListActivity.this)) {
                    // do nothing
                } else {
                    if (isBind) {
                        jumpWeb(wrapper);
                    } else {
                        Intent intent = new Intent(SmartLabListActivity.this, ScanTipActivity.class);
                        intent.putExtra("device_wrapper_obj", wrapper);
                        startActivityForResult(intent, 46);
                    }
                }

            }
        });

        refreshLayout.setPtrHandler(new DefaultRecylerViewHandler(recyclerView) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Each result callback calls refreshComplete, which ends this pull gesture.
                initData();
            }
        });

        elayout.setEmptyButtonClickListener(new SmartLabListActivity$4(this));

        elayout.setErrorButtonClickListener(new SmartLabListActivity$5(this));


    }


    public void initData() {
        // Only starts the request; the list comes back through onSuccess, onFail or onEmpty.
        presenter.getDeviceList();
    }

    @Override
    public void onSuccess(List<DeviceWrapper> list) {
        // An empty list from onSuccess shows the error view, not the empty view, with a message
        // chosen by network availability.
        if (list.size() == 0) {
            refreshLayout.refreshComplete();
            if (!NetworkUtils.isNetworkAvailable(this)) {
                elayout.setErrorMessage(getString(R.string.msg_net_exception));
            } else {
                elayout.setErrorMessage(getString(R.string.msg_load_data_error));
            }
            elayout.showError();
        } else {
            refreshLayout.refreshComplete();
            List<DeviceWrapper> datas = new ArrayList<>();
            //过滤掉类型为2和6的设备
            for (DeviceWrapper deviceWrapper : list) {
                // Skips null entries and types "2" and "6": types 1, 2, 5, 6 leave 1 and 5.
                if (deviceWrapper != null && !"2".equals(deviceWrapper.getType()) && !"6".equals(deviceWrapper.getType())) {
                    datas.add(deviceWrapper);
                }
            }
            // If filtering removes every entry, the empty view is shown and the adapter is not
            // rebound.
            if (datas.size() == 0) {
                elayout.showEmpty();
            } else {
                elayout.showContent();
                adapter.bindData(datas);
            }
        }

    }

    @Override
    public void onFail() {
        refreshLayout.refreshComplete();
        if (!NetworkUtils.isNetworkAvailable(this)) {
            elayout.setErrorMessage(getString(R.string.msg_net_exception));
        } else {
            elayout.setErrorMessage(getString(R.string.msg_load_data_error));
        }
        elayout.showError();
        // Unlike an empty list, a failed request also shows a toast.
        SingletonToastUtils.showToast(R.string.get_device_list_fail);
    }

    @Override
    public void onEmpty() {
        refreshLayout.refreshComplete();
        elayout.showEmpty();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Expects the child screen to return the wrapper under the same "device_wrapper_obj" key
        // it was given.
        if (resultCode == RESULT_OK) {
            DeviceWrapper deviceWrapper = (DeviceWrapper) data.getSerializableExtra("device_wrapper_obj");
            adapter.updateStatus(deviceWrapper);
            // After a scan the device is bound, so its page opens straight away.
            if (requestCode == REQUEST_JUMP_QRCODE) {
                adapter.updateStatus(deviceWrapper);
                jumpWeb(deviceWrapper);
            }
        }
    }

    public void jumpWeb(DeviceWrapper wrapper) {
        // Only types "1" and "5" have a device page; a tap on any other bound type does nothing.
        if ("1".equals(wrapper.getType()) || "5".equals(wrapper.getType())) {
            Intent intent = new Intent(this, MyDeviceActivity.class);
            intent.putExtra("device_wrapper_obj", wrapper);
            startActivityForResult(intent, REQUEST_JUMP_WEB);
        }
    }

    public class ItemDivider extends RecyclerView.ItemDecoration {

        private Context context;
        private int spac = 0;

        public ItemDivider(Context context) {
            this.context = context;
            // Converts 10 dp to pixels once, so each item offset reuses the stored value.
            spac = DpUtil.dip2px(context, 10f);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent) {
        }

        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            // The first item gets the gap above and below and every later item only below, so all
            // rows are one gap apart. If spac is 20 px, item 0 gets 20/20 and item 3 gets 0/20.
            if (itemPosition == 0) {
                outRect.set(0, spac, 0, spac);
            } else {
                outRect.set(0, 0, 0, spac);
            }
        }
    }


    /**
     * True only when both the global config and its getMine() are non-null.
     */
    public boolean funControll() {
        if (GlobalConstants.parentDynamicConfigEntity != null && GlobalConstants.parentDynamicConfigEntity.getMine() != null) {
            return true;
        }
        return false;
    }

}
