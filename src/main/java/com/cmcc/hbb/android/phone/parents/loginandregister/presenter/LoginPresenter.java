/*
 * Runs the parent login and the fetch of remote configuration, reporting each outcome to a view.
 * The login view is fixed at construction, while the config view is passed in per call. Both
 * requests run through a use case executed with the shared transformer and an anonymous
 * FeedSubscriber, and both treat an empty result as a failure.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.envconfigs.entity.ConfigDataEntity;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.IConfigView;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.ILoginView;
import com.telvavex.hbb.data.auth.repository.impl.AuthRepoImpl;
import com.telvavex.hbb.data.config.interactors.ConfigUseCase;
import com.telvavex.hbb.domain.auth.AuthRepo;
import com.telvavex.hbb.domain.auth.interactors.ParentLoginUseCase;

import rx.Observable;

public class LoginPresenter {
    private Observable.Transformer mTransformer;
    private ILoginView iLoginView;
    public LoginPresenter(ILoginView iLoginView, Observable.Transformer transformer) {
        this.iLoginView = iLoginView;
        this.mTransformer = transformer;
    }

    public void parentsLogin(String phone, String pwd) {
        // A new repository instance is built on every login attempt and handed to the use case
        // together with the raw phone and password.
        AuthRepo authRepo = new AuthRepoImpl();
        ParentLoginUseCase parentLoginUseCase = new ParentLoginUseCase(phone, pwd, authRepo);
        parentLoginUseCase.execute(new FeedSubscriber<AuthParentEntity>() {
            // Overriding with an empty body replaces whatever FeedSubscriber does on completion
            // for this request.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailed(Throwable throwable) {
                iLoginView.loginFail(throwable);
            }

            @Override
            public void onEmpty() {
                // The parent handling runs first, then the empty result is reported as a login
                // failure carrying an EmptyException.
                super.onEmpty();
                iLoginView.loginFail(new EmptyException());
            }

            @Override
            public void onSuccess(AuthParentEntity parentEntity) {
                // The returned AuthParentEntity is not passed on; the view is only told that login
                // succeeded.
                iLoginView.loginSuccess();
            }

        }, mTransformer);
    }

    public void getConfigData(final IConfigView iConfigView) {
        ConfigUseCase configUseCase=new ConfigUseCase();
        configUseCase.execute(new FeedSubscriber<ConfigDataEntity>() {
            @Override
            public void onFailed(Throwable throwable) {
                iConfigView.onGetConfigFailed();
            }

            // Empty config uses the same callback as onFailed, so the view cannot tell the two
            // outcomes apart.
            @Override
            public void onEmpty() {
                iConfigView.onGetConfigFailed();
            }

            @Override
            public void onSuccess(ConfigDataEntity configDataEntity) {
                iConfigView.onGetConfigSuccess(configDataEntity);
            }
        },mTransformer);
    }
}
