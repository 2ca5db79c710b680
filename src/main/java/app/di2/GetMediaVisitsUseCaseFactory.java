/*
 * Supplies a MediaRescanUseCase built by UseCaseModule.provideMediaVisits from a
 * MediaVisitsRepository that comes from a Provider. The static method does the work, and get()
 * only feeds it the module and a freshly read repository, so every get() invokes the module method
 * anew.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.debugtools.domain.MediaRescanUseCase;
import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository;

public final class GetMediaVisitsUseCaseFactory implements Factory<MediaRescanUseCase> {
  private final UseCaseModule module;

  /**
   * Source of the MediaVisitsRepository, read once per get().
   */
  private final Provider<MediaVisitsRepository> provider;

  public GetMediaVisitsUseCaseFactory(UseCaseModule module,
      Provider<MediaVisitsRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static GetMediaVisitsUseCaseFactory create(UseCaseModule module,
      Provider<MediaVisitsRepository> provider) {
    return new GetMediaVisitsUseCaseFactory(module, provider);
  }

  /**
   * Produces a MediaRescanUseCase by calling provideMediaVisits with the MediaVisitsRepository,
   * then passes it through Preconditions.checkNotNullFromProvides.
   */
  public static MediaRescanUseCase provideGetMediaVisitsUseCase(UseCaseModule instance,
      MediaVisitsRepository mediaVisitsRepository) {
    // A null from provideMediaVisits is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaVisits(mediaVisitsRepository));
  }

  @Override
  public MediaRescanUseCase get() {
    return provideGetMediaVisitsUseCase(module, provider.get());
  }
}
