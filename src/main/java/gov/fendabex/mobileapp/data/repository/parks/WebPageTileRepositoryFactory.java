package gov.fendabex.mobileapp.data.repository.parks;

import Za.c_2;
import Za.f_2;

import streams.Loader;

import feedback.data.ConfigurationModeRepository;

import app.providers2.StringResources;

/**
 * Builds a new WebPageTileRepository on each get() from a Loader, configuration mode and string
 * resources.
 */
public final class WebPageTileRepositoryFactory implements c_2 {
  private final f_2 loaderProvider;

  private final f_2 configurationModeRepositoryProvider;

  private final f_2 stringResourcesProvider;

  public WebPageTileRepositoryFactory(f_2 loaderProvider,
      f_2 configurationModeRepositoryProvider, f_2 stringResourcesProvider) {
    this.loaderProvider = loaderProvider;
    this.configurationModeRepositoryProvider = configurationModeRepositoryProvider;
    this.stringResourcesProvider = stringResourcesProvider;
  }

  @Override
  public WebPageTileRepository get() {
    // Arguments are fetched in the order loader, configuration mode, strings. Each cast rejects a
    // miswired supplier with ClassCastException.
    return provideWebPageTileRepository((Loader) loaderProvider.get(), (ConfigurationModeRepository) configurationModeRepositoryProvider.get(), (StringResources) stringResourcesProvider.get());
  }

  public static WebPageTileRepositoryFactory create(f_2 loaderProvider,
      f_2 configurationModeRepositoryProvider, f_2 stringResourcesProvider) {
    return new WebPageTileRepositoryFactory(loaderProvider, configurationModeRepositoryProvider, stringResourcesProvider);
  }

  public static WebPageTileRepository provideWebPageTileRepository(Loader loader,
      ConfigurationModeRepository configurationModeRepository, StringResources stringResources) {
    return new WebPageTileRepository(loader, configurationModeRepository, stringResources);
  }
}
