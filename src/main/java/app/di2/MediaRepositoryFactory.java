package app.di2;

import app.data.multimedia.MultimediaService;
import app.ui.chart.ChartFormatter;

public final class MediaRepositoryFactory implements Za.c_2<ChartFormatter> {
  private final UseCaseModule module;

  private final Za.f_2<MultimediaService> provider;

  public MediaRepositoryFactory(UseCaseModule module, Za.f_2<MultimediaService> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static MediaRepositoryFactory create(UseCaseModule module,
      Za.f_2<MultimediaService> provider) {
    return new MediaRepositoryFactory(module, provider);
  }

  /**
   * Yields a ChartFormatter from the module's provideGalleryImages, with the result passed through
   * Za.e_2.d.
   */
  public static ChartFormatter provideMediaRepository(UseCaseModule instance,
      MultimediaService multimediaService) {
    return Za.e_2.d(instance.provideGalleryImages(multimediaService));
  }

  @Override
  public ChartFormatter get() {
    // Every call asks the provider again and reruns the module method, so nothing is cached here.
    return provideMediaRepository(module, provider.get());
  }
}
