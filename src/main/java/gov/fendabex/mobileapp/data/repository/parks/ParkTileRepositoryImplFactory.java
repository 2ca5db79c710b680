package gov.fendabex.mobileapp.data.repository.parks;

import Za.c_2;
import Za.f_2;

import android.content.Context;

import gov.fendabex.mobileapp.gtfs.data.repository.config.GtfsTransitConfigSource;

import background.images.BackgroundImageProvider;

import app.providers2.StringResources;

/**
 * Builds a new ParkTileRepositoryImpl per get() from string resources, a Context, background
 * images and the transit config source.
 */
public final class ParkTileRepositoryImplFactory implements c_2 {
  private final f_2 stringResourcesProvider;

  private final f_2 contextProvider;

  private final f_2 backgroundImageProviderProvider;

  private final f_2 transitConfigSourceProvider;

  public ParkTileRepositoryImplFactory(f_2 stringResourcesProvider,
      f_2 contextProvider, f_2 backgroundImageProviderProvider,
      f_2 transitConfigSourceProvider) {
    this.stringResourcesProvider = stringResourcesProvider;
    this.contextProvider = contextProvider;
    this.backgroundImageProviderProvider = backgroundImageProviderProvider;
    this.transitConfigSourceProvider = transitConfigSourceProvider;
  }

  @Override
  public ParkTileRepositoryImpl get() {
    // Argument order is string resources, context, background images, then transit config, and
    // must match provideParkTileRepositoryImpl. Each cast fails with ClassCastException if a
    // supplier is wired to the wrong slot.
    return provideParkTileRepositoryImpl((StringResources) stringResourcesProvider.get(), (Context) contextProvider.get(), (BackgroundImageProvider) backgroundImageProviderProvider.get(), (GtfsTransitConfigSource) transitConfigSourceProvider.get());
  }

  public static ParkTileRepositoryImplFactory create(f_2 stringResourcesProvider,
      f_2 contextProvider, f_2 backgroundImageProviderProvider,
      f_2 transitConfigSourceProvider) {
    return new ParkTileRepositoryImplFactory(stringResourcesProvider, contextProvider, backgroundImageProviderProvider, transitConfigSourceProvider);
  }

  public static ParkTileRepositoryImpl provideParkTileRepositoryImpl(StringResources stringResources, Context context,
      BackgroundImageProvider backgroundImageProvider, GtfsTransitConfigSource transitConfigSource) {
    return new ParkTileRepositoryImpl(stringResources, context, backgroundImageProvider, transitConfigSource);
  }
}
