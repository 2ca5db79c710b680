package app.activities;

import Za.c_2;
import Za.f_2;

import app.data.dao.ActivitiesDao;
import app.error.ScreenListener;
import app.network.NpsApi;

/**
 * Field names do not match the types cast in get(): mapProvider yields an NpsApi, layerProvider an
 * ActivitiesDao and tileProvider a ScreenListener. Keep that order when editing.
 */
public final class LayerFactory implements c_2 {
    private final f_2 mapProvider;
    private final f_2 layerProvider;
    private final f_2 tileProvider;

    public LayerFactory(f_2 mapProvider, f_2 layerProvider, f_2 tileProvider) {
        this.mapProvider = mapProvider;
        this.layerProvider = layerProvider;
        this.tileProvider = tileProvider;
    }

    public static LayerFactory create(f_2 mapProvider, f_2 layerProvider, f_2 tileProvider) {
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
