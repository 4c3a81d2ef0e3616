package com.cmcc.hbb.android.phone.parents.smartlab.view;

import java.util.List;
import com.telvavex.hbb.data.smartlab.responseentity.VideoListEntity;

/**
 * The class's video monitors loaded (or none, or a failure).

 */
public interface IGetVideoListView {

    void onSuccess(List<VideoListEntity> list);

    void onFailed(Throwable throwable);

    void onEmpty();
}
