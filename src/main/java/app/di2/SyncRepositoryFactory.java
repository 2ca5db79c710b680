/*
 * Supplies a NewsRepository by passing an NpsApi from its Provider to
 * ParkCategoriesModule.provideCampgroundCategories and rejecting a null return. Each get() reads
 * the NpsApi provider and calls the module method again, and this class stores no instance.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.network.NpsApi;
import app.news3.NewsRepository;

public final class SyncRepositoryFactory implements Factory<NewsRepository> {
  private final ParkCategoriesModule module;

  private final Provider<NpsApi> provider;

  public SyncRepositoryFactory(ParkCategoriesModule module, Provider<NpsApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SyncRepositoryFactory create(ParkCategoriesModule module,
      Provider<NpsApi> provider) {
    return new SyncRepositoryFactory(module, provider);
  }

  /**
   * Produces a NewsRepository from provideCampgroundCategories on ParkCategoriesModule, passed
   * through Preconditions.checkNotNullFromProvides.
   */
  public static NewsRepository provideSyncRepository(ParkCategoriesModule instance, NpsApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideCampgroundCategories(api));
  }

  @Override
  public NewsRepository get() {
    // A null NewsRepository from the module ends in a NullPointerException before it can be
    // injected.
    return provideSyncRepository(module, provider.get());
  }
}
