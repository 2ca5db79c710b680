/*
 * Dagger factory that builds a new TourStopCacheMapper on every get(), wiring it with a Context, a
 * ParkMediaStorage, an ImageFileStore and a UrlFileNameFormatter taken from its four providers.
 * The static provideMapPresenter does the same construction for callers that already hold the four
 * values.
 */
package app.auto.mapper;

import app.di.singleton.ImageFileStore;
import app.factories.ParkMediaStorage;
import app.factories.UrlFileNameFormatter;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapPresenterProvider implements Factory {

    private final Provider contextProvider;

    private final Provider sourceProvider;

    private final Provider clientProvider;

    private final Provider settingsProvider;

    public MapPresenterProvider(Provider contextProvider, Provider sourceProvider, Provider clientProvider, Provider settingsProvider) {
        this.contextProvider = contextProvider;
        this.sourceProvider = sourceProvider;
        this.clientProvider = clientProvider;
        this.settingsProvider = settingsProvider;
    }

    public static MapPresenterProvider create(Provider contextProvider, Provider sourceProvider, Provider clientProvider, Provider settingsProvider) {
        return new MapPresenterProvider(contextProvider, sourceProvider, clientProvider, settingsProvider);
    }

    public static TourStopCacheMapper provideMapPresenter(Context mapContext, ParkMediaStorage mediaDownloadManager, ImageFileStore fileStore, UrlFileNameFormatter fileNameFormatter) {
        return new TourStopCacheMapper(mapContext, mediaDownloadManager, fileStore, fileNameFormatter);
    }

    @Override
    public TourStopCacheMapper get() {
        // Provider order matters: contextProvider must yield a Context, sourceProvider a
        // ParkMediaStorage, clientProvider an ImageFileStore and settingsProvider a
        // UrlFileNameFormatter, or the casts throw ClassCastException.
        return provideMapPresenter(
                (Context) this.contextProvider.get(),
                (ParkMediaStorage) this.sourceProvider.get(),
                (ImageFileStore) this.clientProvider.get(),
                (UrlFileNameFormatter) this.settingsProvider.get());
    }
}
