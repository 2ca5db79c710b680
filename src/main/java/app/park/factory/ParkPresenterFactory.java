package app.park.factory;

import android.content.Context;

import app.ar.sites.ParkDataSource2;
import app.ar.sites.ParkFlagStore;
import app.ar.sites.SiteListener;
import app.ar.sites.SiteObserver;
import app.ar4.Session2;
import app.context2.ErrorMapper;
import app.providers2.StringResources;

import Za.c_2;
import Za.f_2;

import gov.fendabex.mobileapp.park.data.ParkContainerStore;
import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler;

/**
 * Builds an ArViewModel from ten providers; get() constructs a new instance on every call, never a
 * cached one.
 */
public final class ParkPresenterFactory implements c_2 {
    private final f_2 contextProvider;

    private final f_2 interactorProvider;

    private final f_2 presenterDepsProvider;

    private final f_2 mapProvider;

    private final f_2 storeProvider;

    private final f_2 settingsProvider;

    private final f_2 mapSettingsProvider;

    private final f_2 handlerProvider;

    private final f_2 analyticsProvider;

    private final f_2 resourceProvider;

    /**
     * Each provider is stored as given. Nothing is resolved until get() runs.
     */
    public ParkPresenterFactory(f_2 contextProvider, f_2 interactorProvider, f_2 presenterDepsProvider, f_2 mapProvider, f_2 storeProvider, f_2 settingsProvider, f_2 mapSettingsProvider, f_2 handlerProvider, f_2 analyticsProvider, f_2 resourceProvider) {
        this.contextProvider = contextProvider;
        this.interactorProvider = interactorProvider;
        this.presenterDepsProvider = presenterDepsProvider;
        this.mapProvider = mapProvider;
        this.storeProvider = storeProvider;
        this.settingsProvider = settingsProvider;
        this.mapSettingsProvider = mapSettingsProvider;
        this.handlerProvider = handlerProvider;
        this.analyticsProvider = analyticsProvider;
        this.resourceProvider = resourceProvider;
    }

    public static ParkPresenterFactory create(f_2 contextProvider, f_2 interactorProvider, f_2 presenterDepsProvider, f_2 mapProvider, f_2 storeProvider, f_2 settingsProvider, f_2 mapSettingsProvider, f_2 handlerProvider, f_2 analyticsProvider, f_2 resourceProvider) {
        return new ParkPresenterFactory(contextProvider, interactorProvider, presenterDepsProvider, mapProvider, storeProvider, settingsProvider, mapSettingsProvider, handlerProvider, analyticsProvider, resourceProvider);
    }

    /**
     * Arguments pass straight to the ArViewModel constructor by position, so this order must match
     * that constructor's parameter order.
     */
    public static ArViewModel newPresenter(Context context, ParkDataSource2 interactor, ParkFlagStore presenterDeps, StringResources map, ParkContainerStore store, SiteListener settings, SiteObserver mapSettings, DeepLinkHandler handler, Session2 analytics, ErrorMapper resource) {
        return new ArViewModel(context, interactor, presenterDeps, map, store, settings, mapSettings, handler, analytics, resource);
    }

    /**
     * Each provider's result is cast to the type in its slot. A provider wired to a different type
     * fails here with ClassCastException, not at construction. The field names do not govern the
     * types: mapProvider feeds StringResources, and settingsProvider feeds SiteListener.
     */
    @Override
    public ArViewModel get() {
        return ParkPresenterFactory.newPresenter((Context) this.contextProvider.get(), (ParkDataSource2) this.interactorProvider.get(), (ParkFlagStore) this.presenterDepsProvider.get(), (StringResources) this.mapProvider.get(), (ParkContainerStore) this.storeProvider.get(), (SiteListener) this.settingsProvider.get(), (SiteObserver) this.mapSettingsProvider.get(), (DeepLinkHandler) this.handlerProvider.get(), (Session2) this.analyticsProvider.get(), (ErrorMapper) this.resourceProvider.get());
    }
}
