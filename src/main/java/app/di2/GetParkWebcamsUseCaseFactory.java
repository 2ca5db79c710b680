/*
 * Supplies a GetParkWebcamsUseCase by giving a WebcamsRepository, read from its Provider, to
 * UseCaseModule.provideParkWebcams and rejecting null. The static method allows construction from
 * ready values without a factory. get() combines the stored module with a repository read fresh
 * each time and caches nothing.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import gov.fendabex.mobileapp.webcams.data.repository.WebcamsRepository;
import gov.fendabex.mobileapp.webcams.data.usecase.GetParkWebcamsUseCase;

public final class GetParkWebcamsUseCaseFactory implements Factory<GetParkWebcamsUseCase> {
  private final UseCaseModule module;

  private final Provider<WebcamsRepository> provider;

  public GetParkWebcamsUseCaseFactory(UseCaseModule module,
      Provider<WebcamsRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static GetParkWebcamsUseCaseFactory create(UseCaseModule module,
      Provider<WebcamsRepository> provider) {
    return new GetParkWebcamsUseCaseFactory(module, provider);
  }

  public static GetParkWebcamsUseCase provideGetParkWebcamsUseCase(UseCaseModule instance,
      WebcamsRepository webcamsRepository) {
    // Delegates to provideParkWebcams, and the result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideParkWebcams(webcamsRepository));
  }

  @Override
  public GetParkWebcamsUseCase get() {
    // The provider is read first and the module runs after it. A null result ends in a
    // NullPointerException.
    return provideGetParkWebcamsUseCase(module, provider.get());
  }
}
