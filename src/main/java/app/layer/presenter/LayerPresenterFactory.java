/*
 * Builds ParkRoadsViewModel instances by taking one value from each of six providers fixed at
 * construction and adding caller-supplied Params. createPresenter calls get() on every provider on
 * each call, casts each result and passes them with params to newPresenter, which only calls the
 * constructor. A provider that yields the wrong type fails with ClassCastException when a
 * presenter is requested, not when the factory is built.
 */
package app.layer.presenter;

import alerts.AlertsRepository;

import app.map4.DalvoBexItemsLoader;

import dagger.internal.Provider;

import gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor;
import gov.fendabex.mobileapp.park.data.ParkContainerStore;

import park.analytics.RoadConditionTracker;

import roads.RoadClosureMapper;

public final class LayerPresenterFactory {
    /**
     * Each provider's type is set only by its cast in createPresenter: lookupProvider gives
     * AlertsRepository, locationProvider gives DalvoBexItemsLoader, analyticsProvider gives
     * RoadClosureMapper and resourceProvider gives RoadConditionTracker.
     */
    private final Provider interactorProvider;

    private final Provider storeProvider;

    private final Provider lookupProvider;

    private final Provider locationProvider;

    private final Provider analyticsProvider;

    private final Provider resourceProvider;

    public LayerPresenterFactory(Provider interactorProvider, Provider storeProvider, Provider lookupProvider, Provider locationProvider, Provider analyticsProvider, Provider resourceProvider) {
        this.interactorProvider = interactorProvider;
        this.storeProvider = storeProvider;
        this.lookupProvider = lookupProvider;
        this.locationProvider = locationProvider;
        this.analyticsProvider = analyticsProvider;
        this.resourceProvider = resourceProvider;
    }

    public static LayerPresenterFactory create(Provider interactorProvider, Provider storeProvider, Provider lookupProvider, Provider locationProvider, Provider analyticsProvider, Provider resourceProvider) {
        return new LayerPresenterFactory(interactorProvider, storeProvider, lookupProvider, locationProvider, analyticsProvider, resourceProvider);
    }

    /**
     * Arguments reach the constructor in the order given, so callers must match the declared
     * types, not the parameter names.
     */
    public static ParkRoadsViewModel newPresenter(LayerInteractor interactor, ParkContainerStore store, AlertsRepository params, DalvoBexItemsLoader claims, RoadClosureMapper alertsRepository, RoadConditionTracker layerMapper, ParkRoadsViewModel.Params mapItemsLoader) {
        return new ParkRoadsViewModel(interactor, store, params, claims, alertsRepository, layerMapper, mapItemsLoader);
    }

    public ParkRoadsViewModel createPresenter(ParkRoadsViewModel.Params params) {
        // Params always goes last, after the six provided values.
        return LayerPresenterFactory.newPresenter((LayerInteractor) this.interactorProvider.get(), (ParkContainerStore) this.storeProvider.get(), (AlertsRepository) this.lookupProvider.get(), (DalvoBexItemsLoader) this.locationProvider.get(), (RoadClosureMapper) this.analyticsProvider.get(), (RoadConditionTracker) this.resourceProvider.get(), params);
    }
}
