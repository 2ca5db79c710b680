/*
 * Supplies WeatherRemoteDataStore objects to Dagger: get resolves an NpsApi and a ScreenListener
 * from the two providers and passes them, in that order, to newInstance, which builds a new store
 * on each call.
 */
package app.routes;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network.NpsApi;

import app.error.ScreenListener;

public final class FeatureFactory implements Factory {
    private final Provider<NpsApi> featureProvider;
    private final Provider<ScreenListener> settingsProvider;

    public FeatureFactory(Provider<NpsApi> featureProvider, Provider<ScreenListener> settingsProvider) {
        this.featureProvider = featureProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Order matters: the first untyped provider must yield NpsApi objects, the second
     * ScreenListener objects.
     */
    public static FeatureFactory create(Provider featureProvider, Provider settingsProvider) {
        return new FeatureFactory(featureProvider, settingsProvider);
    }

    public static WeatherRemoteDataStore newInstance(NpsApi api, ScreenListener screenListener) {
        return new WeatherRemoteDataStore(api, screenListener);
    }

    @Override
    public WeatherRemoteDataStore get() {
        return newInstance(this.featureProvider.get(), this.settingsProvider.get());
    }
}
