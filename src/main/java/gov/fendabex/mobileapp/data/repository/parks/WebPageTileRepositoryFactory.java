/*
 * Dagger factory that builds a WebPageTileRepository from a Loader, a ConfigurationModeRepository
 * and StringResources. The constructor stores the three Providers. get() queries them in that
 * order, casts the results and calls provideWebPageTileRepository, which constructs a new
 * repository each time.
 */
package gov.fendabex.mobileapp.data.repository.parks;

import dagger.internal.Factory;
import dagger.internal.Provider;

import streams.Loader;

import feedback.data.ConfigurationModeRepository;

import app.providers2.StringResources;

public final class WebPageTileRepositoryFactory implements Factory {
  private final Provider loaderProvider;

  private final Provider configurationModeRepositoryProvider;

  private final Provider stringResourcesProvider;

  /**
   * All three parameters are raw Provider, so a reordered call still compiles and fails only at
   * the casts in get().
   */
  public WebPageTileRepositoryFactory(Provider loaderProvider,
      Provider configurationModeRepositoryProvider, Provider stringResourcesProvider) {
    this.loaderProvider = loaderProvider;
    this.configurationModeRepositoryProvider = configurationModeRepositoryProvider;
    this.stringResourcesProvider = stringResourcesProvider;
  }

  @Override
  public WebPageTileRepository get() {
    return provideWebPageTileRepository((Loader) loaderProvider.get(), (ConfigurationModeRepository) configurationModeRepositoryProvider.get(), (StringResources) stringResourcesProvider.get());
  }

  public static WebPageTileRepositoryFactory create(Provider loaderProvider,
      Provider configurationModeRepositoryProvider, Provider stringResourcesProvider) {
    return new WebPageTileRepositoryFactory(loaderProvider, configurationModeRepositoryProvider, stringResourcesProvider);
  }

  /**
   * Builds the repository directly when the dependencies are already at hand.
   */
  public static WebPageTileRepository provideWebPageTileRepository(Loader loader,
      ConfigurationModeRepository configurationModeRepository, StringResources stringResources) {
    return new WebPageTileRepository(loader, configurationModeRepository, stringResources);
  }
}
