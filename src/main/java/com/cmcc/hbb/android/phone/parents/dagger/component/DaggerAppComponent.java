/*
 * Builds the application's root dependency graph and hands out two child graphs, one for each
 * module passed to plus. A caller gets the root from builder().build() or create(), calls plus
 * with a presenter or repository module, and then calls inject on the returned child with the
 * target object. The root holds no state of its own. Each plus call makes a new child, so two
 * calls give two separate children.
 */
package com.cmcc.hbb.android.phone.parents.dagger.component;

import com.cmcc.hbb.android.phone.parents.dagger.module.AppModule;
import com.cmcc.hbb.android.phone.parents.dagger.module.PresenterModule;
import com.cmcc.hbb.android.phone.parents.dagger.module.RepositoryModule;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.parents.loginandregister.presenter.RegisterPresenter;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerAppComponent implements AppComponent {

  public static Builder builder() {
    return new Builder();
  }

  public static AppComponent create() {
    return new Builder().build();
  }

  private DaggerAppComponent(Builder builder) {
    // No modules are stored, so the builder is only checked for null, and that check runs only
    // when the JVM has assertions enabled.
    assert builder != null;
  }

  @Override
  public PresenterComponent plus(PresenterModule presenterModule) {
    return new PresenterComponentImpl(presenterModule);
  }

  @Override
  public RepositoryComponent plus(RepositoryModule repositoryModule) {
    return new RepositoryComponentImpl(repositoryModule);
  }

  public static final class Builder {

    private Builder() {}

    public AppComponent build() {
      return new DaggerAppComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * This is an inner (non-static) class, so each child keeps a reference to the root that created
   * it.
   */
  private final class PresenterComponentImpl implements PresenterComponent {
    private final PresenterModule presenterModule;

    private PresenterComponentImpl(PresenterModule presenterModule) {
      // A null module fails here with a NullPointerException as soon as plus is called, not later
      // during injection.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      // The activity's fields receive no values from this call; it returns with the activity's
      // members as they were.
      MembersInjectors.<LoginActivity>noOp().injectMembers(loginActivity);
    }
  }

  private final class RepositoryComponentImpl implements RepositoryComponent {
    private final RepositoryModule repositoryModule;

    private RepositoryComponentImpl(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
    }

    @Override
    public void inject(RegisterPresenter registerPresenter) {
      // As with the login activity, the presenter is handed to a members injector that sets none
      // of its fields.
      MembersInjectors.<RegisterPresenter>noOp().injectMembers(registerPresenter);
    }
  }
}
