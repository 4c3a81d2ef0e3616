/*
 * Sends log requests that report nothing back. saveLog passes a log path to LogUseCase, and
 * sendLogToDingding wraps a title as the text content of a DingdingLogParam for
 * DingdingLogUseCase. Both subscribers defer to FeedSubscriber's default handling, and neither
 * execute call takes the stored transformer.
 */
package com.cmcc.hbb.android.phone.parents.base.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.telvavex.hbb.data.common.interactors.DingdingLogUseCase;
import com.telvavex.hbb.data.common.interactors.LogUseCase;
import com.telvavex.hbb.data.common.requestentity.DingdingLogParam;

import rx.Observable;

public class LogPresenter {
    private Observable.Transformer mTransformer;

    public LogPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }

    /**
     * 保存用户日志
     * @param uLogUrlPath
     */
    public void saveLog(String uLogUrlPath) {
        // The overrides below only call super, so results and errors get FeedSubscriber's defaults
        // and nothing reaches the caller.
        LogUseCase shareUseCase = new LogUseCase(uLogUrlPath);
        shareUseCase.execute(new FeedSubscriber() {

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
            }
        });
    }
    /**
     * 发送日志到钉钉
     */
    public void sendLogToDingding(String title) {
        DingdingLogParam dingdingLogParam = new DingdingLogParam();

        // The title becomes the text bean's content, and no other field of the param is set here.
        DingdingLogParam.TextBean textBean = new DingdingLogParam.TextBean();
        textBean.setContent(title);
        dingdingLogParam.setText(textBean);

        DingdingLogUseCase shareUseCase = new DingdingLogUseCase(dingdingLogParam);
        shareUseCase.execute(new FeedSubscriber() {

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
            }
        });
    }
}
