/*
 * Receives the result of a check-in record fetch: the record list on success, or the error on
 * failure.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.viewinterface;

import com.telvavex.hbb.data.checkin.responseentity.CheckinRecordEntity;

import java.util.List;

public interface IGetView {
    void onSuccess(List<CheckinRecordEntity> data);
    void onFailed(Throwable e);
}
