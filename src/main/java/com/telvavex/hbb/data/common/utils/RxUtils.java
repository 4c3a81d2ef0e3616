/*
 * Guards Rx responses: a null response or a failing return code is reported to the subscriber's
 * onError.
 */
package com.telvavex.hbb.data.common.utils;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import rx.Subscriber;

/**
 * Rx相关的工具类
 */
public class RxUtils {
    /**
     * 返回为空或者code不是成功的情况下，都统一返回error
     * @param response
     * @param subscriber
     * @return
     */
    public static boolean checkDataNullOrError(BaseResponse response, Subscriber<? super BaseResponse> subscriber) {
        boolean blockFlag = false;
        if (response == null) {
            subscriber.onError(new Exception("数据错误"));
            blockFlag = true;
        } else if (!"0".equals(response.getReturn_code())) {
            subscriber.onError(new Exception(response.getError_msg()));
            blockFlag = true;
        }
        return blockFlag;
    }
}
