package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import java.util.List;

/**
 * One page of the home feed. onRequestFailed carries the server codes for "no baby" (70200001)
 * and "no class" (70200002).
 */
public interface IHomeListCallback {
    void onSuccess(List<HomeAggregationEntity> datas);
    void onRequestFailed(int errorCode);
    void onFailed(Throwable throwable);
    void onEmpty();
}
