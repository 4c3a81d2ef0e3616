/*
 * Base for the app's fragments: it inflates the subclass layout once and caches it, then binds
 * views and runs the setup hooks. It registers a network receiver on the first view creation and
 * unregisters it in onDestroy. Visibility changes go to the onFragmentVisible and
 * onFragmentInvisible hooks. Nested fragments can start activities for results through the
 * outermost parent fragment.
 */
package com.telvavex.hbb.android.common.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.receiver.NetWorkReceiver;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.trello.rxlifecycle.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment implements NetWorkReceiver.OnNetworkChangeListener {

    private NetWorkReceiver receiver;

    protected View contentView;
    public boolean isViewInit = false;
    public boolean isDataChanged = false;

    public boolean mIsVisibleToUser = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only on the first call. Later calls, such as returning from the back
        // stack, reuse it, so the receiver and the hooks below run once per instance.
        if (contentView == null) {
            contentView = inflater.inflate(onLayoutInflater(), container, false);

            receiver = new NetWorkReceiver();
            receiver.registerReceiver(getActivity(), this);

            // Binding comes before the hooks so that bound fields are already set when initParams,
            // initViews, registerListener and bindData run, in that order.
            ButterKnife.bind(this, contentView);
            initParams();
            initViews(savedInstanceState);
            registerListener();
            bindData();
        }
        //缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除要不然内容会重复
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    /**
     * Subclasses return the layout resource id that is inflated on the first onCreateView.
     */
    protected abstract int onLayoutInflater();

    /**
     * 注册监听器
     */
    protected void registerListener() {

    }

    /**
     * 绑定数据
     */
    protected void bindData() {

    }

    /**
     * 初始化View们
     */
    protected void initViews(Bundle savedInstanceState) {

    }

    /**
     * 初始化基类的参数
     */
    protected void initParams() {

    }

    /**
     * contentView is null until onCreateView has run, so this lookup only works after that point.
     */
    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    /**
     * Only sets the flag; any actual loading is left to subclasses.
     */
    public void loadData() {
        isDataChanged = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set after onActivityCreated, which comes after onCreateView, so a true value means the
        // cached view exists.
        isViewInit = true;
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hooks run before mIsVisibleToUser is updated, so inside them the field still holds
        // the previous visibility.
        if (isVisibleToUser)
            onFragmentVisible();
        else
            onFragmentInvisible();
        mIsVisibleToUser = isVisibleToUser;
    }

    /*
        通过getParentFragment查找最上层fragment，从而startActivityForResult
        */
    protected void openActivityForResult(Intent intent, int requestCode) {
        getRootFragment().startActivityForResult(intent, requestCode);
    }

    protected Fragment getRootFragment() {
        Fragment fragment = this;
        // Climbs parent fragments until one has no parent. For a child nested two levels deep,
        // this returns the top-level fragment hosted by the activity.
        while (fragment.getParentFragment() != null) {
            fragment = fragment.getParentFragment();
        }
        return fragment;
    }

    @Override
    public void onNetworkChange(NetworkUtils.NetworkStatus networkStatus) {
    }

    public void onNetworkChanged(ConnectivityStatus connectivityStatus) {
    }

    public void onFragmentInvisible() {
    }

    public void onFragmentVisible() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // receiver is created only in the first onCreateView. A fragment destroyed without ever
        // creating its view has nothing to unregister.
        if (receiver != null)
            receiver.unRegisterReceiver(getActivity());
    }
}
