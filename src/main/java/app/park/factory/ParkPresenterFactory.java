/*
 * Acts as a Dagger Factory for ArViewModel that takes no caller input: every dependency comes from
 * one of ten providers stored at construction. Each get() calls get() on all ten providers, casts
 * each value and passes them in order to newPresenter, which only calls the constructor. Nothing
 * is cached here, so each get() builds a new ArViewModel.
 */
package app.park.factory;

import android.content.Context;

import app.ar.sites.ParkDataSource2;
import app.ar.sites.ParkFlagStore;
import app.ar.sites.SiteListener;
import app.ar.sites.SiteObserver;
import app.ar4.Session2;
import app.context2.ErrorMapper;
import app.providers2.StringResources;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.park.data.ParkContainerStore;
import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler;

public final class ParkPresenterFactory implements Factory<ArViewModel> {
    /**
     * The cast in get() sets each provider's type: interactorProvider gives ParkDataSource2,
     * presenterDepsProvider ParkFlagStore, mapProvider StringResources, settingsProvider
     * SiteListener, mapSettingsProvider SiteObserver, analyticsProvider Session2 and
     * resourceProvider ErrorMapper.
     */
    private final Provider contextProvider;

    private final Provider interactorProvider;

    private final Provider presenterDepsProvider;

    private final Provider mapProvider;

    private final Provider storeProvider;

    private final Provider settingsProvider;

    private final Provider mapSettingsProvider;

    private final Provider handlerProvider;

    private final Provider analyticsProvider;

    private final Provider resourceProvider;

    public ParkPresenterFactory(Provider contextProvider, Provider interactorProvider, Provider presenterDepsProvider, Provider mapProvider, Provider storeProvider, Provider settingsProvider, Provider mapSettingsProvider, Provider handlerProvider, Provider analyticsProvider, Provider resourceProvider) {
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

    public static ParkPresenterFactory create(Provider contextProvider, Provider interactorProvider, Provider presenterDepsProvider, Provider mapProvider, Provider storeProvider, Provider settingsProvider, Provider mapSettingsProvider, Provider handlerProvider, Provider analyticsProvider, Provider resourceProvider) {
        return new ParkPresenterFactory(contextProvider, interactorProvider, presenterDepsProvider, mapProvider, storeProvider, settingsProvider, mapSettingsProvider, handlerProvider, analyticsProvider, resourceProvider);
    }

    /**
     * Arguments are positional and must follow the ArViewModel constructor order; the names match
     * the provider fields, not the declared types.
     */
    public static ArViewModel newPresenter(Context context, ParkDataSource2 interactor, ParkFlagStore presenterDeps, StringResources map, ParkContainerStore store, SiteListener settings, SiteObserver mapSettings, DeepLinkHandler handler, Session2 analytics, ErrorMapper resource) {
        return new ArViewModel(context, interactor, presenterDeps, map, store, settings, mapSettings, handler, analytics, resource);
    }

    @Override
    public ArViewModel get() {
        // A provider that returns a value of the wrong type fails here with ClassCastException,
        // before the constructor runs.
        return ParkPresenterFactory.newPresenter((Context) this.contextProvider.get(), (ParkDataSource2) this.interactorProvider.get(), (ParkFlagStore) this.presenterDepsProvider.get(), (StringResources) this.mapProvider.get(), (ParkContainerStore) this.storeProvider.get(), (SiteListener) this.settingsProvider.get(), (SiteObserver) this.mapSettingsProvider.get(), (DeepLinkHandler) this.handlerProvider.get(), (Session2) this.analyticsProvider.get(), (ErrorMapper) this.resourceProvider.get());
    }
}
