/*
 * A subcomponent opened through AppComponent.plus with a PresenterModule; inject fills a
 * LoginActivity's injectable fields from those bindings.
 */
package com.cmcc.hbb.android.phone.parents.dagger.component;

import com.cmcc.hbb.android.phone.parents.dagger.module.PresenterModule;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;

import dagger.Subcomponent;

/**
 * Presenters for the screens.
 */
@Subcomponent(modules = PresenterModule.class)
public interface PresenterComponent {

    void inject(LoginActivity loginActivity);
}
