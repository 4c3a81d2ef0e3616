/*
 * Dagger module that binds RegisterRepository to RegisterRepositoryImpl, a new instance per
 * injection because the provider has no scope.
 */
package com.cmcc.hbb.android.phone.parents.dagger.module;

import com.telvavex.hbb.data.auth.repository.RegisterRepository;
import com.telvavex.hbb.data.auth.repository.impl.RegisterRepositoryImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class RepositoryModule {

    @Provides
    public RegisterRepository provideRegisterRepository() {
        return new RegisterRepositoryImpl();
    }
}
