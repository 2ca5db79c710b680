/*
 * Supplies a ListUseCase, which UseCaseModule.provideParkPlaces builds from a PlacesRepository
 * that its Provider yields, and rejects null. get() reads the provider and forwards to the static
 * method on every call, and no result is cached.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.usecase.ListUseCase;
import gov.fendabex.mobileapp.park.data.PlacesRepository;

public final class PlacesRepositoryFactory implements Factory<ListUseCase> {
  private final UseCaseModule module;

  private final Provider<PlacesRepository> provider;

  public PlacesRepositoryFactory(UseCaseModule module, Provider<PlacesRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PlacesRepositoryFactory create(UseCaseModule module,
      Provider<PlacesRepository> provider) {
    return new PlacesRepositoryFactory(module, provider);
  }

  public static ListUseCase providePlacesRepositoryUseCase(UseCaseModule instance,
      PlacesRepository placesRepository) {
    // Delegates to provideParkPlaces, and the result passes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideParkPlaces(placesRepository));
  }

  @Override
  public ListUseCase get() {
    // The repository is resolved before the module runs, so a provider failure stops the chain
    // before provideParkPlaces is called.
    return providePlacesRepositoryUseCase(module, provider.get());
  }
}
