package com.cmcc.hbb.android.phone.parents.base;

import okhttp3.ResponseBody;

/**
 * Hears how a file download through FilePresenter ends. An empty reply calls neither method.
 */
public interface IDownloadFileView {

    void onSuccess(ResponseBody body);

    void onFail(Throwable e);
}
