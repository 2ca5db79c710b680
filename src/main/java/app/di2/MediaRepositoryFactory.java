/*
 * Supplies a ChartFormatter, produced by UseCaseModule.provideGalleryImages from a
 * MultimediaService drawn from its Provider. get() reads the provider and forwards both values to
 * the static method, so every call runs the module method again with no caching.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.data.multimedia.MultimediaService;
import app.ui.chart.ChartFormatter;

public final class MediaRepositoryFactory implements Factory<ChartFormatter> {
  private final UseCaseModule module;

  private final Provider<MultimediaService> provider;

  public MediaRepositoryFactory(UseCaseModule module, Provider<MultimediaService> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static MediaRepositoryFactory create(UseCaseModule module,
      Provider<MultimediaService> provider) {
    return new MediaRepositoryFactory(module, provider);
  }

  /**
   * Yields a ChartFormatter from the module's provideGalleryImages, with the result passed through
   * Preconditions.checkNotNullFromProvides.
   */
  public static ChartFormatter provideMediaRepository(UseCaseModule instance,
      MultimediaService multimediaService) {
    // A null from provideGalleryImages raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGalleryImages(multimediaService));
  }

  @Override
  public ChartFormatter get() {
    return provideMediaRepository(module, provider.get());
  }
}
