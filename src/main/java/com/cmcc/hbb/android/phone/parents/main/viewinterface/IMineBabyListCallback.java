package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.cmcc.hbb.android.phone.parents.main.model.MineBabyDataModel;

import java.util.List;

/**
 * The babies of the parent, main-account babies first.
 */
public interface IMineBabyListCallback {
    void onSuccess(List<MineBabyDataModel> datas);
    void onFailed(Throwable throwable);
    void onEmpty();
}
