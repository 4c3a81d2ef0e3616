/*
 * Starts an async wipe of the stored data for a given user id, without waiting for the result.
 */
package com.cmcc.hbb.android.phone.parents.base.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.telvavex.hbb.data.common.interactors.ClearAllDataFromDBUseCase;

public class DBPresenter {

    public void clearAllDataFromDB(String current_user_id) {
        ClearAllDataFromDBUseCase useCase = new ClearAllDataFromDBUseCase(current_user_id);
        // Called without a transformer, and every callback is empty, so success or failure never
        // reaches the caller.
        useCase.execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onFailed(Throwable throwable) {
            }

            @Override
            public void onEmpty() {
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
            }
        });
    }
}
