/*
 * Reports one of three outcomes of loading the newest article: its entity, the failure, or that
 * there is none.
 */
package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.baby.responseentity.NewestEntity;

/**
 * The newest parenting article.
 */
public interface INewestCallback {
    void onSuccess(NewestEntity data);
    void onFailed(Throwable throwable);
    void onEmpty();
}
