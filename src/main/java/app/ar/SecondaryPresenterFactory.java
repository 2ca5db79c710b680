/*
 * Supplies ArSceneSource objects for Dagger-style injection. Three stored providers are queried
 * once per get call, and their values are passed through newInstance to the ArSceneSource
 * constructor, with no caching.
 */
package app.ar;

import app.park.cache.HttpDownloader;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.ar2.ArSceneRepository;

import feedback.data.ConfigurationModeRepository;

public final class SecondaryPresenterFactory implements Factory {
  private final Provider mapperProvider;

  private final Provider sourceProvider;

  private final Provider dispatcherProvider;

  public SecondaryPresenterFactory(Provider mapperProvider,
      Provider sourceProvider,
      Provider dispatcherProvider) {
    this.mapperProvider = mapperProvider;
    this.sourceProvider = sourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ArSceneSource get() {
    // By position, mapperProvider must yield ArSceneRepository, sourceProvider HttpDownloader and
    // dispatcherProvider ConfigurationModeRepository; any other type throws ClassCastException.
    return newInstance((ArSceneRepository) mapperProvider.get(), (HttpDownloader) sourceProvider.get(), (ConfigurationModeRepository) dispatcherProvider.get());
  }

  public static SecondaryPresenterFactory create(Provider mapperProvider,
      Provider sourceProvider,
      Provider dispatcherProvider) {
    return new SecondaryPresenterFactory(mapperProvider, sourceProvider, dispatcherProvider);
  }

  /**
   * Builds an ArSceneSource directly from resolved dependencies, without providers.
   */
  public static ArSceneSource newInstance(ArSceneRepository mapper, HttpDownloader source,
      ConfigurationModeRepository dispatcher) {
    return new ArSceneSource(mapper, source, dispatcher);
  }
}
