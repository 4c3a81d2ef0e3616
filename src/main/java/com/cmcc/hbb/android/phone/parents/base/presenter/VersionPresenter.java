/*
 * Fetches the latest version through VersionUseCase and forwards either the VersionEntity or the
 * error to the given IVersionView.
 */
package com.cmcc.hbb.android.phone.parents.base.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.base.IVersionView;
import com.telvavex.hbb.data.common.interactors.VersionUseCase;
import com.telvavex.hbb.data.common.responseentity.VersionEntity;

public class VersionPresenter {

    public VersionPresenter() {

    }

    /**
     * iVersionView is used without a null check, so it must be non-null.
     */
    public void getLatestVersion(final IVersionView iVersionView) {
        VersionUseCase useCase = new VersionUseCase();
        useCase.execute(new FeedSubscriber<VersionEntity>() {
            // An empty result is swallowed: the view then gets neither onSuccess nor onFail.
            @Override
            public void onEmpty() {

            }

            @Override
            public void onFailed(Throwable e) {
                iVersionView.onFail(e);
            }

            @Override
            public void onSuccess(VersionEntity versionEntity) {
                iVersionView.onSuccess(versionEntity);
            }
        });
    }
}
