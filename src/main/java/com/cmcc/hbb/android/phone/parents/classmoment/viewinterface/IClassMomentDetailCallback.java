package com.cmcc.hbb.android.phone.parents.classmoment.viewinterface;

import com.telvavex.hbb.domain.classmoment.models.MomentEntity;

/** One class moment with its likes and comments. */
public interface IClassMomentDetailCallback {
    void onSuccess(MomentEntity entity);

    void onEmpty();

    void onFailed(Throwable throwable);
}
