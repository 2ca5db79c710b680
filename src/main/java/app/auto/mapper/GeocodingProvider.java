package app.auto.mapper;

import app.providers2.StringResources;
import app.tours.UrlNormalizer;

import android.content.Context;

import Za.c_2;
import Za.f_2;

/**
 * Builds a new TourMapper on every get, with no caching.
 */
public final class GeocodingProvider implements c_2 {

    private final f_2 mapProvider;

    private final f_2 locatorProvider;

    private final f_2 contextProvider;

    /**
     * Providers must yield UrlNormalizer, StringResources and Context, in that order.
     */
    public GeocodingProvider(f_2 mapProvider, f_2 locatorProvider, f_2 contextProvider) {
        this.mapProvider = mapProvider;
        this.locatorProvider = locatorProvider;
        this.contextProvider = contextProvider;
    }

    public static GeocodingProvider create(f_2 mapProvider, f_2 locatorProvider, f_2 contextProvider) {
        return new GeocodingProvider(mapProvider, locatorProvider, contextProvider);
    }

    public static TourMapper provideGeocoder(UrlNormalizer urlNormalizer, StringResources stringResources, Context context) {
        return new TourMapper(urlNormalizer, stringResources, context);
    }

    @Override
    public TourMapper get() {
        // A mismatched provider type fails here with ClassCastException.
        return provideGeocoder(
                (UrlNormalizer) this.mapProvider.get(),
                (StringResources) this.locatorProvider.get(),
                (Context) this.contextProvider.get());
    }
}
