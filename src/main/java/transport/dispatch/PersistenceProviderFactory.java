/*
 * Dagger factory for the Persistence value that PersistenceModule.provide builds from a Clock; get
 * reads the Clock from moduleProvider, and provide checks the module's result with
 * Preconditions.checkNotNull before returning it.
 */
package transport.dispatch;

import providers.ViewModelCreator;

import dagger.internal.Factory;
import inject.Preconditions;

import persistence.Persistence;

import time.Clock;

public final class PersistenceProviderFactory implements Factory {
  private final ViewModelCreator moduleProvider;

  public PersistenceProviderFactory(ViewModelCreator moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  public static Persistence provide(Clock module) {
    return (Persistence) Preconditions.checkNotNull(PersistenceModule.provide(module));
  }

  public static PersistenceProviderFactory create(ViewModelCreator moduleProvider) {
    return new PersistenceProviderFactory(moduleProvider);
  }

  @Override
  public Persistence get() {
    return provide((Clock) moduleProvider.get());
  }
}
