/*
 * Callback base for one network request. Subclasses must implement onSuccess, which receives the
 * response text. onStart, onFinish and both onFailure forms are empty by default, so a subclass
 * overrides only the ones it needs. The context is set by the constructor or by setContext, and
 * stays null otherwise.
 */
package com.beldania.framework.http;

import android.content.Context;

/**
 * 网络请求结果的回调处理
 */
public abstract class BaseResponseHandler {

    /**
     * 上下文
     */
    private Context mContext;

    public void setContext(Context context) {
        this.mContext = context;
    }

    public BaseResponseHandler() {
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public BaseResponseHandler( Context context) {
        mContext = context;
    }


    /**
     * 请求成功之后被回调
     *
     * @param response 响应内容
     */
    public abstract void onSuccess(String response);


    /**
     * 请求失败之后回调
     */
    public void onFailure(String content) {
    }

    /**
     * 请求失败之后回调
     */
    public void onFailure(int statusCode, String content) {
    }


    /**
     * 在请求开始前被回调
     */
    public void onStart() {
    }


    /**
     * 在请求结束后被回调
     */
    public void onFinish() {
    }
}
