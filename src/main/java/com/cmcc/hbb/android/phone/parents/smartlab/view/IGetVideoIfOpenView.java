package com.cmcc.hbb.android.phone.parents.smartlab.view;

import com.telvavex.hbb.data.smartlab.responseentity.VideoOpenEntity;

/**
 * Whether a monitor can be watched now.

 */
public interface IGetVideoIfOpenView {

    void onSuccess(VideoOpenEntity entity);

    void onFailed(Throwable throwable);
}
