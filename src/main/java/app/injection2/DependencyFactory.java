package app.injection2;

import app.data.dao.NewsDao;
import app.data.dao.ParksDao2;

import app.error.ScreenListener;

import Za.c_2;
import Za.f_2;

import app.network.NpsApi;

/**
 * Produces a new NewsRepository per get() call. The field names do not match the types they
 * supply: the map provider supplies NpsApi, the settings provider NewsDao, the route provider
 * ParksDao2, and the handler provider ScreenListener.
 */
public final class DependencyFactory implements c_2 {

    private final f_2 mapProvider;

    private final f_2 settingsProvider;

    private final f_2 routeProvider;

    private final f_2 handlerProvider;

    public DependencyFactory(
            f_2 mapProvider,
            f_2 settingsProvider,
            f_2 routeProvider,
            f_2 handlerProvider
    ) {
        this.mapProvider = mapProvider;
        this.settingsProvider = settingsProvider;
        this.routeProvider = routeProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public NewsRepository get() {
        // The argument order must match newInstance, or a cast fails with ClassCastException.
        return newInstance((NpsApi) mapProvider.get(), (NewsDao) settingsProvider.get(), (ParksDao2) routeProvider.get(), (ScreenListener) handlerProvider.get());
    }

    public static DependencyFactory create(
            f_2 mapProvider,
            f_2 settingsProvider,
            f_2 routeProvider,
            f_2 handlerProvider
    ) {
        return new DependencyFactory(mapProvider, settingsProvider, routeProvider, handlerProvider);
    }

    public static NewsRepository newInstance(
            NpsApi npsApi,
            NewsDao newsDao,
            ParksDao2 parksDao,
            ScreenListener screenListener
    ) {
        return new NewsRepository(npsApi, newsDao, parksDao, screenListener);
    }
}
