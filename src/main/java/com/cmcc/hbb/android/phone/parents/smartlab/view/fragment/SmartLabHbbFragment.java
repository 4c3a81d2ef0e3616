/*
 * Shows the smart lab device list in a pull-to-refresh RecyclerView, with an EmptyLayout switching
 * between loading, error, empty and content states. initViews builds the presenter, EmptyLayout
 * and adapter, and registerListener relies on those objects when it attaches the item, refresh and
 * retry handlers. Each resume, pull-down or retry calls initData, which asks the presenter for
 * devices. The presenter answers through onSuccess, onFail or onEmpty, and each of these ends the
 * refresh and picks a layout state. A tap on a bound device opens the device page, and a tap on an
 * unbound one opens the scan tip page.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.fragment;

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
import com.cmcc.hbb.android.phone.parents.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.smartlab.adapter.SmartLabListAdapter;
import com.cmcc.hbb.android.phone.parents.smartlab.presenter.SmartLabPresenter;
import com.cmcc.hbb.android.phone.parents.smartlab.view.ISmartLabListView;
import com.cmcc.hbb.android.phone.parents.smartlab.view.activity.MyDeviceActivity;
import com.cmcc.hbb.android.phone.parents.smartlab.view.activity.ScanTipActivity;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.telvavex.hbb.android.common.utils.DpUtil;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.domain.smartlab.reponseentity.DeviceWrapper;
import com.trello.rxlifecycle.android.FragmentEvent;

import in.srain.cube.ultra.pulltorefresh.PtrFrameLayout;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;
import in.srain.cube.ultra.pulltorefresh.util.DefaultRecylerViewHandler;

import java.util.ArrayList;
import java.util.List;

public class SmartLabHbbFragment extends BaseHbbFragment implements ISmartLabListView {


    /**
     * Request code passed when jumpWeb opens MyDeviceActivity.
     */
    public static final int REQUEST_JUMP_WEB = 45;
    /**
     * Request code passed when an unbound device opens ScanTipActivity.
     */
    public static final int REQUEST_JUMP_QRCODE = 46;

    @BindView(R.id.lab_recyler)
    RecyclerView recyclerView;
    @BindView(R.id.lab_refresh)
    RecylerViewRefreshLayout refreshLayout;

    /**
     * Package-visible so the retry listeners can call showLoading on it; created in initViews
     * around refreshLayout.
     */
    EmptyLayout elayout;

    private SmartLabListAdapter adapter;
    private SmartLabPresenter presenter;

    public static SmartLabHbbFragment newInstence() {
        SmartLabHbbFragment instance = new SmartLabHbbFragment();
        return instance;
    }


    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_smartlab;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The transformer bound to DESTROY ends the presenter's subscriptions when the fragment is
        // destroyed, so results do not reach a dead view.
        presenter = new SmartLabPresenter(this, SmartLabHbbFragment.this.bindUntilEvent(FragmentEvent.DESTROY));
        elayout = new EmptyLayout(getContext(), refreshLayout);
        elayout.setShowEmptyButton(true);
        elayout.setShowErrorButton(true);
        // Loading stays visible until the first presenter callback picks another state.
        elayout.showLoading();
        adapter = new SmartLabListAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ItemDivider(getContext()));
        recyclerView.setAdapter(adapter);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from MyDeviceActivity or ScanTipActivity,
        // so binding changes appear without a manual pull.
        initData();
    }

    @Override
    public void registerListener() {

        adapter.setOnItemClickListener(new SmartLabListAdapter.OnItemClickListener() {
            @Override
            public void onOnItemClick(DeviceWrapper item, boolean isBind) {

                // 功能开关

                if("5".equals(item.getType()) && funControll() &&
                        (GlobalConstants.parentDynamicConfigEntity.getMine().getSmart_lab_wearable_device()!=null)&&
                        DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getSmart_lab_wearable_device().getStrategy(),getContext()) ){
                    // A type 5 tap is swallowed only when the config and its mine section exist,
                    // the wearable-device entry is set, and functionControll returns true for its
                    // strategy. funControll is checked first so getMine() is never called on a
                    // null config.
                    return;
                }

                // jumpWeb only acts on types 1, 5 and 7, so a bound item of any other type does
                // nothing here.
                if (isBind){
                    // 已绑定
                    jumpWeb(item);
                }else {
                    // The tapped item travels as the device_wrapper_obj extra so the scan page
                    // knows which device to bind.
                    Intent intent = new Intent(getContext(), ScanTipActivity.class);
                    intent.putExtra("device_wrapper_obj", item);
                    startActivityForResult(intent,REQUEST_JUMP_QRCODE);
                }
            }
        });

        refreshLayout.setPtrHandler(new DefaultRecylerViewHandler(recyclerView) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initData();
            }
        });

        // Both retry buttons go through separate listener classes that share the same reload
        // behavior.
        elayout.setEmptyButtonClickListener(new EmptyButtonClickListener(SmartLabHbbFragment.this));
        elayout.setErrorButtonClickListener(new ErrorButtonClickListener(SmartLabHbbFragment.this));
    }

    // 功能开关
    public boolean funControll(){
        // True only when both the dynamic config and its mine section are non-null; it guards
        // later getMine() calls.
        if(GlobalConstants.parentDynamicConfigEntity != null && GlobalConstants.parentDynamicConfigEntity.getMine() != null){
            return true;
        }else{
            return false;
        }
    }
    /**
     * Adds vertical space without drawing a line: the first item gets space above and below, and
     * each later item gets space only below, so every gap is one spac.
     */
    public class ItemDivider extends RecyclerView.ItemDecoration {
        private Context context;
        private int spac = 0;

        public ItemDivider(Context ctx) {
            this.context = ctx;
            // 10dp is converted to pixels once here, so the offsets match the screen density.
            spac = DpUtil.dip2px(context, 10.0F);
        }

        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            // With spac = 30, item 0 gets 30 above and 30 below, and item 1 gets 0 above and 30
            // below, so every gap between items stays 30.
            if (itemPosition == 0)
                outRect.set(0, spac, 0, spac);
            else
                outRect.set(0, 0, 0, spac);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent) {
        }
    }

    /**
     * Only starts the request; the result arrives later through onSuccess, onFail or onEmpty. The
     * presenter is created in initViews, so this must not run before it.
     */
    public void initData(){
        presenter.getDeviceList();
    }

    @Override
    public void onSuccess(List<DeviceWrapper> list) {
        // An empty list here is shown as a load error, not as the empty state. The message depends
        // on whether the network is reachable.
        if (list.size() ==0){
            refreshLayout.refreshComplete();
            //获取数据异常
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                elayout.setErrorMessage(getString(R.string.msg_net_exception));
            } else {
                elayout.setErrorMessage(getString(R.string.msg_load_data_error));
            }
            elayout.showError();
        }else {
            refreshLayout.refreshComplete();
            // Drops null entries and types 2 and 6; for example, types [1, 2, 6, 5] leave [1, 5].
            List<DeviceWrapper> datas = new ArrayList<>();
            for (DeviceWrapper item : list){
                if (item != null && !"2".equals(item.getType()) && !"6".equals(item.getType()))
                    datas.add(item);
            }
            // If filtering removed every item, the empty state is shown and the adapter is not
            // given new data.
            if (datas.size() ==0){
                elayout.showEmpty();
            }  else {
                elayout.showContent();
                adapter.bindData(datas);
            }
        }

    }

    @Override
    public void onFail() {
        refreshLayout.refreshComplete();
        // Same message choice as the empty-list case in onSuccess, plus a toast saying the device
        // list failed to load.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            elayout.setErrorMessage(getString(R.string.msg_net_exception));
        } else {
            elayout.setErrorMessage(getString(R.string.msg_load_data_error));
        }
        elayout.showError();
        SingletonToastUtils.showToast(R.string.get_device_list_fail);
    }

    @Override
    public void onEmpty() {
        refreshLayout.refreshComplete();
        elayout.showEmpty();
    }

    public void jumpWeb(DeviceWrapper deviceWrapper){
            // Only types 1, 5 and 7 open MyDeviceActivity; other types are ignored.
            if ("1".equals(deviceWrapper.getType()) || "5".equals(deviceWrapper.getType()) || "7".equals(deviceWrapper.getType())){
                Intent intent = new Intent(getContext(), MyDeviceActivity.class);
                intent.putExtra("device_wrapper_obj", deviceWrapper);
                startActivityForResult(intent,REQUEST_JUMP_WEB);
            }
    }
}
