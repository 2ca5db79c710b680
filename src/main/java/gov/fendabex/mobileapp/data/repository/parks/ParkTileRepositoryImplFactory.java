/*
 * Dagger factory for ParkTileRepositoryImpl, whose dependencies are StringResources, a Context, a
 * BackgroundImageProvider and a GtfsTransitConfigSource. The constructor only keeps the four
 * Providers. get() resolves them in that order, casts each result and hands them to the static
 * provideParkTileRepositoryImpl, which builds a fresh instance per call.
 */
package gov.fendabex.mobileapp.data.repository.parks;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import gov.fendabex.mobileapp.gtfs.data.repository.config.GtfsTransitConfigSource;

import background.images.BackgroundImageProvider;

import app.providers2.StringResources;

public final class ParkTileRepositoryImplFactory implements Factory {
  private final Provider stringResourcesProvider;

  private final Provider contextProvider;

  /**
   * The name says Provider twice because the object this supplies is itself a
   * BackgroundImageProvider.
   */
  private final Provider backgroundImageProviderProvider;

  /**
   * Supplies the GtfsTransitConfigSource, which is the fourth and last argument passed to the
   * repository.
   */
  private final Provider transitConfigSourceProvider;

  public ParkTileRepositoryImplFactory(Provider stringResourcesProvider,
      Provider contextProvider, Provider backgroundImageProviderProvider,
      Provider transitConfigSourceProvider) {
    this.stringResourcesProvider = stringResourcesProvider;
    this.contextProvider = contextProvider;
    this.backgroundImageProviderProvider = backgroundImageProviderProvider;
    this.transitConfigSourceProvider = transitConfigSourceProvider;
  }

  @Override
  public ParkTileRepositoryImpl get() {
    // A Provider that yields an object of the wrong type throws ClassCastException at its cast,
    // and no tile repository is built.
    return provideParkTileRepositoryImpl((StringResources) stringResourcesProvider.get(), (Context) contextProvider.get(), (BackgroundImageProvider) backgroundImageProviderProvider.get(), (GtfsTransitConfigSource) transitConfigSourceProvider.get());
  }

  public static ParkTileRepositoryImplFactory create(Provider stringResourcesProvider,
      Provider contextProvider, Provider backgroundImageProviderProvider,
      Provider transitConfigSourceProvider) {
    return new ParkTileRepositoryImplFactory(stringResourcesProvider, contextProvider, backgroundImageProviderProvider, transitConfigSourceProvider);
  }

  public static ParkTileRepositoryImpl provideParkTileRepositoryImpl(StringResources stringResources, Context context,
      BackgroundImageProvider backgroundImageProvider, GtfsTransitConfigSource transitConfigSource) {
    return new ParkTileRepositoryImpl(stringResources, context, backgroundImageProvider, transitConfigSource);
  }
}
