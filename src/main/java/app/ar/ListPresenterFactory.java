/*
 * Supplies WildlifeSource objects for Dagger-style injection. Three stored providers are queried
 * once per get call, and their values are passed through newInstance to the WildlifeSource
 * constructor, with no caching.
 */
package app.ar;

import app.park.cache.HttpDownloader;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.ar.wildlife.WildlifeDataStore;

import feedback.data.ConfigurationModeRepository;

public final class ListPresenterFactory implements Factory {
  private final Provider mapperProvider;

  private final Provider sourceProvider;

  private final Provider dispatcherProvider;

  public ListPresenterFactory(Provider mapperProvider,
      Provider sourceProvider,
      Provider dispatcherProvider) {
    this.mapperProvider = mapperProvider;
    this.sourceProvider = sourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public WildlifeSource get() {
    // By position, mapperProvider must yield WildlifeDataStore, sourceProvider HttpDownloader and
    // dispatcherProvider ConfigurationModeRepository; any other type throws ClassCastException.
    return newInstance((WildlifeDataStore) mapperProvider.get(), (HttpDownloader) sourceProvider.get(), (ConfigurationModeRepository) dispatcherProvider.get());
  }

  public static ListPresenterFactory create(Provider mapperProvider,
      Provider sourceProvider,
      Provider dispatcherProvider) {
    return new ListPresenterFactory(mapperProvider, sourceProvider, dispatcherProvider);
  }

  /**
   * Builds a WildlifeSource directly from resolved dependencies, without providers.
   */
  public static WildlifeSource newInstance(WildlifeDataStore mapper, HttpDownloader source,
      ConfigurationModeRepository dispatcher) {
    return new WildlifeSource(mapper, source, dispatcher);
  }
}
