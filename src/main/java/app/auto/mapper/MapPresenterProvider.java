package app.auto.mapper;

import app.di.singleton.ImageFileStore;
import app.factories.ParkMediaStorage;
import app.factories.UrlFileNameFormatter;

import android.content.Context;

import Za.c_2;
import Za.f_2;

/**
 * Builds a new TourStopCacheMapper on every get; nothing is cached here.
 */
public final class MapPresenterProvider implements c_2 {

    private final f_2 contextProvider;

    private final f_2 sourceProvider;

    private final f_2 clientProvider;

    private final f_2 settingsProvider;

    /**
     * Order matters: the providers must yield Context, ParkMediaStorage, ImageFileStore and
     * UrlFileNameFormatter, in that order.
     */
    public MapPresenterProvider(f_2 contextProvider, f_2 sourceProvider, f_2 clientProvider, f_2 settingsProvider) {
        this.contextProvider = contextProvider;
        this.sourceProvider = sourceProvider;
        this.clientProvider = clientProvider;
        this.settingsProvider = settingsProvider;
    }

    public static MapPresenterProvider create(f_2 contextProvider, f_2 sourceProvider, f_2 clientProvider, f_2 settingsProvider) {
        return new MapPresenterProvider(contextProvider, sourceProvider, clientProvider, settingsProvider);
    }

    public static TourStopCacheMapper provideMapPresenter(Context mapContext, ParkMediaStorage mediaDownloadManager, ImageFileStore fileStore, UrlFileNameFormatter fileNameFormatter) {
        return new TourStopCacheMapper(mapContext, mediaDownloadManager, fileStore, fileNameFormatter);
    }

    @Override
    public TourStopCacheMapper get() {
        // A provider yielding another type fails here with ClassCastException.
        return provideMapPresenter(
                (Context) this.contextProvider.get(),
                (ParkMediaStorage) this.sourceProvider.get(),
                (ImageFileStore) this.clientProvider.get(),
                (UrlFileNameFormatter) this.settingsProvider.get());
    }
}
