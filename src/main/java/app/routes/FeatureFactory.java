package app.routes;

import Za.c_2;
import Za.f_2;

import app.network.NpsApi;

import app.error.ScreenListener;

public final class FeatureFactory implements c_2 {
    private final f_2<NpsApi> featureProvider;
    private final f_2<ScreenListener> settingsProvider;

    public FeatureFactory(f_2<NpsApi> featureProvider, f_2<ScreenListener> settingsProvider) {
        this.featureProvider = featureProvider;
        this.settingsProvider = settingsProvider;
    }

    public static FeatureFactory create(f_2 featureProvider, f_2 settingsProvider) {
        return new FeatureFactory(featureProvider, settingsProvider);
    }

    public static WeatherRemoteDataStore newInstance(NpsApi api, ScreenListener screenListener) {
        return new WeatherRemoteDataStore(api, screenListener);
    }

    @Override
    public WeatherRemoteDataStore get() {
        // Reads the API and screen listener from their providers on each call; each
        // WeatherRemoteDataStore returned is new.
        return newInstance(this.featureProvider.get(), this.settingsProvider.get());
    }
}
