/*
 * A subcomponent opened through AppComponent.plus with a RepositoryModule; inject fills a
 * RegisterPresenter's injectable fields from that module's bindings.
 */
package com.cmcc.hbb.android.phone.parents.dagger.component;

import com.cmcc.hbb.android.phone.parents.dagger.module.RepositoryModule;
import com.cmcc.hbb.android.phone.parents.loginandregister.presenter.RegisterPresenter;

import dagger.Subcomponent;

/**
 * Repositories for the presenters.
 */
@Subcomponent(modules = RepositoryModule.class)
public interface RepositoryComponent {

    void inject(RegisterPresenter registerPresenter);
}
