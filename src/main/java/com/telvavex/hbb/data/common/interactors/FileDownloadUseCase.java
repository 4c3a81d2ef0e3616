/*
 * Wraps a file download as a use case: each build makes a new CommonRepoImpl and returns an
 * Observable that, once subscribed, emits the unread response body for fileUrl.
 */
package com.telvavex.hbb.data.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.common.net.CommonRepoImpl;

import rx.Observable;

public class FileDownloadUseCase extends BaseUseCase {

    private String fileUrl;
    public FileDownloadUseCase(String fileUrl){
        this.fileUrl = fileUrl;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        CommonRepoImpl commonRepository = new CommonRepoImpl();
        return commonRepository.downloadFile(fileUrl);
    }
}
