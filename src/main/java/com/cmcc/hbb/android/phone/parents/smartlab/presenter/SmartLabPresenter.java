/*
 * Connects the smart-lab screens to their use cases. Each public method builds a fresh use case
 * and runs it with a FeedSubscriber, whose success, empty and failure callbacks are forwarded to a
 * view. The device-list view is held in a field. The bind, unbind, video-list and video-open calls
 * take their view as an argument instead. Every call except getIsVideoOpen passes the shared
 * mTransformer to execute.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.smartlab.view.IBindView;
import com.cmcc.hbb.android.phone.parents.smartlab.view.IGetVideoIfOpenView;
import com.cmcc.hbb.android.phone.parents.smartlab.view.IGetVideoListView;
import com.cmcc.hbb.android.phone.parents.smartlab.view.ISmartLabListView;
import com.cmcc.hbb.android.phone.parents.smartlab.view.IUnbindView;
import com.telvavex.hbb.data.smartlab.interactors.GetIsVideoOpenUseCase;
import com.telvavex.hbb.data.smartlab.repository.impl.SmartlabRepoImpl;
import com.telvavex.hbb.data.smartlab.responseentity.VideoListEntity;
import com.telvavex.hbb.data.smartlab.responseentity.VideoOpenEntity;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.smartlab.SmartlabRepo;
import com.telvavex.hbb.domain.smartlab.interactors.BindDeviceUseCase;
import com.telvavex.hbb.domain.smartlab.interactors.GetDeviceListUseCase;
import com.telvavex.hbb.domain.smartlab.interactors.GetVideoListUseCase;
import com.telvavex.hbb.domain.smartlab.interactors.UnbindDeviceUseCase;
import com.telvavex.hbb.domain.smartlab.reponseentity.BindDeviceEntity;
import com.telvavex.hbb.domain.smartlab.reponseentity.DeviceWrapper;

import java.util.List;

import rx.Observable;

public class SmartLabPresenter {
    private ISmartLabListView iView;
    /**
     * Passed unchanged to each execute call except the one in getIsVideoOpen. It is a raw type, so
     * the types of the streams it transforms are not checked at compile time.
     */
    private Observable.Transformer mTransformer;

    /**
     * Leaves iView null, so a presenter made this way suits only the methods that take their view
     * as an argument. A callback reaching getDeviceList would dereference the null field.
     */
    public SmartLabPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }

    public SmartLabPresenter(ISmartLabListView iView, Observable.Transformer transformer) {
        this.iView = iView;
        mTransformer = transformer;
    }

    /**
     * Reports to the iView field, so it needs the two-argument constructor. A new repository and
     * use case are built on every call, so nothing is shared or cached between calls.
     */
    public void getDeviceList() {
        SmartlabRepoImpl repo = new SmartlabRepoImpl();
        GetDeviceListUseCase getDeviceListUseCase = new GetDeviceListUseCase(repo);
        getDeviceListUseCase.execute(new FeedSubscriber<List<DeviceWrapper>>() {
            @Override
            public void onFailed(Throwable throwable) {
                iView.onFail();
            }

            @Override
            public void onEmpty() {
                iView.onEmpty();
            }

            @Override
            public void onSuccess(List<DeviceWrapper> deviceWrappers) {
                iView.onSuccess(deviceWrappers);
            }
        }, mTransformer);

    }

    /**
     * Results go to the iBindView given here rather than to iView. An empty result reaches no
     * callback, so the caller hears nothing in that case.
     */
    public void bindDevice(String type, String deviceId, final IBindView iBindView) {
        SmartlabRepo repo = new SmartlabRepoImpl();
        BindDeviceUseCase bindUseCase = new BindDeviceUseCase(repo, type, deviceId);
        bindUseCase.execute(new FeedSubscriber<BindDeviceEntity>() {
            @Override
            public void onFailed(Throwable throwable) {
                iBindView.onFail(throwable);
            }

            @Override
            public void onEmpty() {
            }

            @Override
            public void onSuccess(BindDeviceEntity bindDeviceEntity) {
                iBindView.onSuccess(bindDeviceEntity);
            }
        }, mTransformer);
    }

    public void unbind(final IUnbindView iUnbindView, String id, String type) {
        SmartlabRepo repo = new SmartlabRepoImpl();
        UnbindDeviceUseCase unbindDeviceUseCase = new UnbindDeviceUseCase(repo, id, type);
        unbindDeviceUseCase.execute(new FeedSubscriber<ResponseEntity>() {
            @Override
            public void onFailed(Throwable throwable) {
                // Concatenating with an empty string turns a null message into the text "null"
                // rather than passing null to the view.
                iUnbindView.onFail(throwable.getMessage() + "");
            }

            @Override
            public void onEmpty() {
                iUnbindView.onEmpty();
            }

            @Override
            public void onSuccess(ResponseEntity responseEntity) {
                // Only a return code of 0 counts as success. Any other code, for example 1, ends
                // the call with no callback to iUnbindView at all.
                if (responseEntity.getReturn_code() == 0) {
                    iUnbindView.onSuccess();
                }
            }
        }, mTransformer);
    }

    public void getVideoList(final IGetVideoListView iGetVideoListView) {
        SmartlabRepoImpl repo = new SmartlabRepoImpl();
        GetVideoListUseCase videoListUseCase = new GetVideoListUseCase(repo);
        videoListUseCase.execute(new FeedSubscriber<List<VideoListEntity>>() {
            @Override
            public void onFailed(Throwable throwable) {
                iGetVideoListView.onFailed(throwable);
            }

            @Override
            public void onEmpty() {
                iGetVideoListView.onEmpty();
            }

            @Override
            public void onSuccess(List<VideoListEntity> videoListEntities) {
                iGetVideoListView.onSuccess(videoListEntities);
            }
        }, mTransformer);
    }

    /**
     * Unlike the other methods, no repository is built here and execute is called without
     * mTransformer. onEmpty is not overridden, so this subscriber sends the view no empty
     * callback.
     */
    public void getIsVideoOpen(String id, final IGetVideoIfOpenView iGteVideoIfOpenView) {
        GetIsVideoOpenUseCase useCase = new GetIsVideoOpenUseCase(id);
        useCase.execute(new FeedSubscriber<VideoOpenEntity>() {

            @Override
            public void onSuccess(VideoOpenEntity videoOpenEntity) {
                iGteVideoIfOpenView.onSuccess(videoOpenEntity);
            }

            @Override
            public void onFailed(Throwable throwable) {
                iGteVideoIfOpenView.onFailed(throwable);
            }
        });
    }
}
