package com.cmcc.hbb.android.phone.parents.dagger.component;

import com.cmcc.hbb.android.phone.parents.dagger.module.AppModule;
import com.cmcc.hbb.android.phone.parents.dagger.module.PresenterModule;
import com.cmcc.hbb.android.phone.parents.dagger.module.RepositoryModule;

import dagger.Component;

/**
 * The application's component (ParentApplication keeps it); each plus opens a subcomponent around
 * the module it is given.
 */
@Component(modules = AppModule.class)
public interface AppComponent {

    PresenterComponent plus(PresenterModule presenterModule);

    RepositoryComponent plus(RepositoryModule repositoryModule);
}
