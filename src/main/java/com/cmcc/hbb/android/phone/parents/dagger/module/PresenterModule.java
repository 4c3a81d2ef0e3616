/*
 * Dagger module that returns a new DBPresenter on each injection, because the provider has no
 * scope.
 */
package com.cmcc.hbb.android.phone.parents.dagger.module;

import com.cmcc.hbb.android.phone.parents.base.presenter.DBPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PresenterModule {

    @Provides
    public DBPresenter provideDBPresenter() {
        return new DBPresenter();
    }
}
