/*
 * Exposes RepositoryModule.provideRegisterRepository through the Factory interface. Every get call
 * goes back to the module, so whether instances are shared depends on the module, not on this
 * class.
 */
package com.cmcc.hbb.android.phone.parents.dagger.module;

import com.telvavex.hbb.data.auth.repository.RegisterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideRegisterRepositoryFactory implements Factory<RegisterRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideRegisterRepositoryFactory(RepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RegisterRepository get() {
    // A null repository from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideRegisterRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterRepository> create(RepositoryModule module) {
    return new RepositoryModule_ProvideRegisterRepositoryFactory(module);
  }
}
