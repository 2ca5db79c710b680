/*
 * Supplies a GetWebcamsCategoriesUseCase from UseCaseModule.provideWebcamsCategories, fed with a
 * WebcamsRepository from its Provider. It takes the same input type as the park webcams factory
 * but calls a different module method. Each get() reads the repository provider and runs the
 * module method again, holding no result.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import gov.fendabex.mobileapp.webcams.data.repository.WebcamsRepository;
import gov.fendabex.mobileapp.webcams.data.usecase.GetWebcamsCategoriesUseCase;

public final class GetWebcamsCategoriesUseCaseFactory implements Factory<GetWebcamsCategoriesUseCase> {
  private final UseCaseModule module;

  /**
   * Source of the WebcamsRepository, read again on every get().
   */
  private final Provider<WebcamsRepository> provider;

  public GetWebcamsCategoriesUseCaseFactory(UseCaseModule module,
      Provider<WebcamsRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static GetWebcamsCategoriesUseCaseFactory create(UseCaseModule module,
      Provider<WebcamsRepository> provider) {
    return new GetWebcamsCategoriesUseCaseFactory(module, provider);
  }

  public static GetWebcamsCategoriesUseCase provideGetWebcamsCategoriesUseCase(UseCaseModule instance,
      WebcamsRepository webcamsRepository) {
    // Delegates to provideWebcamsCategories and returns its value after Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideWebcamsCategories(webcamsRepository));
  }

  @Override
  public GetWebcamsCategoriesUseCase get() {
    // A null use case from the module becomes a NullPointerException before return.
    return provideGetWebcamsCategoriesUseCase(module, provider.get());
  }
}
