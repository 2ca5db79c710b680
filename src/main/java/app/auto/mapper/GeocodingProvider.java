/*
 * Dagger factory that builds a new TourMapper on every get(), passing it a UrlNormalizer,
 * StringResources and Context drawn from its three providers in that order; provideGeocoder builds
 * one from values already resolved.
 */
package app.auto.mapper;

import app.providers2.StringResources;
import app.tours.UrlNormalizer;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GeocodingProvider implements Factory {

    private final Provider mapProvider;

    private final Provider locatorProvider;

    private final Provider contextProvider;

    public GeocodingProvider(Provider mapProvider, Provider locatorProvider, Provider contextProvider) {
        this.mapProvider = mapProvider;
        this.locatorProvider = locatorProvider;
        this.contextProvider = contextProvider;
    }

    public static GeocodingProvider create(Provider mapProvider, Provider locatorProvider, Provider contextProvider) {
        return new GeocodingProvider(mapProvider, locatorProvider, contextProvider);
    }

    public static TourMapper provideGeocoder(UrlNormalizer urlNormalizer, StringResources stringResources, Context context) {
        return new TourMapper(urlNormalizer, stringResources, context);
    }

    @Override
    public TourMapper get() {
        // The casts bind mapProvider to UrlNormalizer, locatorProvider to StringResources and
        // contextProvider to Context, so create must receive the providers in that same order.
        return provideGeocoder(
                (UrlNormalizer) this.mapProvider.get(),
                (StringResources) this.locatorProvider.get(),
                (Context) this.contextProvider.get());
    }
}
