/*
 * Dagger factory that builds an ActivitiesSyncer. get() pulls one object from each of the three
 * providers, casts them, and passes them to provideLayer, which constructs a new syncer on every
 * call.
 */
package app.activities;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.data.dao.ActivitiesDao;
import app.error.ScreenListener;
import app.network.NpsApi;

public final class LayerFactory implements Factory {
    /**
     * By the casts in get(), not the names: mapProvider must yield an NpsApi, layerProvider an
     * ActivitiesDao and tileProvider a ScreenListener, or get() throws ClassCastException.
     */
    private final Provider mapProvider;
    private final Provider layerProvider;
    private final Provider tileProvider;

    public LayerFactory(Provider mapProvider, Provider layerProvider, Provider tileProvider) {
        this.mapProvider = mapProvider;
        this.layerProvider = layerProvider;
        this.tileProvider = tileProvider;
    }

    public static LayerFactory create(Provider mapProvider, Provider layerProvider, Provider tileProvider) {
        return new LayerFactory(mapProvider, layerProvider, tileProvider);
    }

    public static ActivitiesSyncer provideLayer(NpsApi mapApi, ActivitiesDao layerDao, ScreenListener tileDao) {
        return new ActivitiesSyncer(mapApi, layerDao, tileDao);
    }

    @Override
    public ActivitiesSyncer get() {
        return provideLayer((NpsApi) mapProvider.get(), (ActivitiesDao) layerProvider.get(), (ScreenListener) tileProvider.get());
    }
}
