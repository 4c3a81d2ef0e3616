package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

/**
 * One class group moment fetched again; onEmpty when it no longer exists.
 */
public interface IOneClassGroupCallback {
    void onSuccess(ClassGroupEntity data);
    void onFailed(Throwable throwable);
    void onEmpty();
}
