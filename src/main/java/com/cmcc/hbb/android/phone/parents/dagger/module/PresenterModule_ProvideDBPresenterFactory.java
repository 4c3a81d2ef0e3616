/*
 * Exposes PresenterModule.provideDBPresenter through the Factory interface. Each get call asks the
 * module again, so this class keeps no instance between calls.
 */
package com.cmcc.hbb.android.phone.parents.dagger.module;

import com.cmcc.hbb.android.phone.parents.base.presenter.DBPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideDBPresenterFactory implements Factory<DBPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideDBPresenterFactory(PresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DBPresenter get() {
    // If the module returns null, this throws a NullPointerException with the message below
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideDBPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DBPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvideDBPresenterFactory(module);
  }
}
