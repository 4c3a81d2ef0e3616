/*
 * An implementer receives the CommendEntity list in onSuccess, the error in onFailed, or a call to
 * onEmpty.
 */
package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.baby.responseentity.CommendEntity;

import java.util.List;

/**
 * One page of parenting recommendations.
 */
public interface ICommendCallback {
    void onSuccess(List<CommendEntity> entities);
    void onFailed(Throwable throwable);
    void onEmpty();
}
