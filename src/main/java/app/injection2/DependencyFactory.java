/*
 * Dagger factory that assembles a NewsRepository from four providers. The constructor and create
 * only store the providers, and nothing is resolved until get(). Each get() call reads every
 * provider once and casts the values by position: mapProvider to NpsApi, settingsProvider to
 * NewsDao, routeProvider to ParksDao and handlerProvider to ScreenListener. It then hands them to
 * newInstance, which builds a new repository each time.
 */
package app.injection2;

import app.data.dao.NewsDao;
import app.data.dao.ParksDao;

import app.error.ScreenListener;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network.NpsApi;

public final class DependencyFactory implements Factory {

    private final Provider mapProvider;

    private final Provider settingsProvider;

    private final Provider routeProvider;

    private final Provider handlerProvider;

    public DependencyFactory(
            Provider mapProvider,
            Provider settingsProvider,
            Provider routeProvider,
            Provider handlerProvider
    ) {
        this.mapProvider = mapProvider;
        this.settingsProvider = settingsProvider;
        this.routeProvider = routeProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public NewsRepository get() {
        // A provider whose value is not of its cast type throws ClassCastException here, before
        // any repository is constructed.
        return newInstance((NpsApi) mapProvider.get(), (NewsDao) settingsProvider.get(), (ParksDao) routeProvider.get(), (ScreenListener) handlerProvider.get());
    }

    public static DependencyFactory create(
            Provider mapProvider,
            Provider settingsProvider,
            Provider routeProvider,
            Provider handlerProvider
    ) {
        return new DependencyFactory(mapProvider, settingsProvider, routeProvider, handlerProvider);
    }

    public static NewsRepository newInstance(
            NpsApi npsApi,
            NewsDao newsDao,
            ParksDao parksDao,
            ScreenListener screenListener
    ) {
        return new NewsRepository(npsApi, newsDao, parksDao, screenListener);
    }
}
