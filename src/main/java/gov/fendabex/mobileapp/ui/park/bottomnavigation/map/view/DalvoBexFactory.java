/*
 * Resolves the dependencies of DalvoBexViewModel and combines them with per-call Params. get calls
 * get on each stored provider in field order, casts every result to the matching constructor
 * parameter type, and passes them to the static create, which forwards them by position to the
 * ViewModel constructor. The factory keeps no ViewModel and no resolved dependency, so two get
 * calls give two ViewModels. Whether those share a repository or mapper depends entirely on how
 * each provider was bound. Position is the only link between a provider and its parameter, so the
 * field, constructor, of, create and get lists must stay in the same order.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view;

import dagger.internal.Provider;

import alerts.AlertsRepository;

import app.amenities3.AmenitiesLoader;

import app.ar.sites.ParkDataSource2;

import app.geyser2.GeyserRepository;

import app.map4.MapPinSelector;

import app.map4.MapSearchUpdater;

import app.map4.DalvoBexItemsLoader;

import app.park.repository.ParkAmenitiesStream;

import app.pins.PinFactory;

import app.trails.mapper.TrailsScreenMapper;

import app.park.SavedEventsToggler;

import park.analytics.RoadConditionTracker;

import gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor;
import gov.fendabex.mobileapp.feature.layer.repository.ZenveVioRepository;
import gov.fendabex.mobileapp.park.data.ParkContainerStore;
import gov.fendabex.mobileapp.park.data.ParkSavedEventsRepository;
import gov.fendabex.mobileapp.park.data.RecentlyViewedTrailsRepository;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByItemIdUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByParkCodeUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemToFavoritesUseCase;

import park.events.EventMapper;

import roads.RoadClosureMapper;

import gtfs.overlay.GtfsOverlayPresenter;

/**
 * Builds a DalvoBexViewModel from twenty-three providers plus caller-supplied Params. The
 * constructor only stores the providers, so building the factory resolves no dependency; each get
 * reads every provider again.
 */
public final class DalvoBexFactory {
    /**
     * A raw Provider carries no compile-time type, so the cast in get is the only check that this
     * yields a LayerInteractor, and that check runs on every call.
     */
    private final Provider layerInteractor;
    private final Provider parkAmenitiesStream;
    /**
     * These three userlists use cases sit together in the order ById, ByParkCode, then
     * AddItemToFavorites. Their types differ, so a swap between them fails at the cast in get.
     */
    private final Provider getEntriesByItemIdUseCase;
    private final Provider getEntriesByParkCodeUseCase;
    private final Provider addItemToFavoritesUseCase;
    private final Provider parkContainerStore;
    private final Provider parkSavedEventsRepository;
    private final Provider recentlyViewedTrailsRepository;
    private final Provider alertsRepository;
    /**
     * dalvoBexItemsLoader, pinFactory and mapPinSelector must yield DalvoBexItemsLoader,
     * PinFactory and MapPinSelector respectively. Each is checked only by its cast in get.
     */
    private final Provider dalvoBexItemsLoader;
    private final Provider pinFactory;
    private final Provider mapPinSelector;
    /**
     * Must yield a ParkDataSource2. A provider bound to any other type compiles here but fails at
     * get.
     */
    private final Provider parkDataSource;
    private final Provider zenveVioRepository;
    private final Provider mapSearchUpdater;
    private final Provider amenitiesLoader;
    private final Provider geyserRepository;
    private final Provider roadClosureMapper;
    private final Provider trailsScreenMapper;
    /**
     * Like every field here, it is final and set once in the constructor, so a factory cannot be
     * rewired after creation.
     */
    private final Provider eventMapper;
    private final Provider savedEventsToggler;
    private final Provider roadConditionTracker;
    /**
     * This is the last provider, and Params comes after it in create, so a new dependency added
     * here must also go before Params in create and get.
     */
    private final Provider gtfsOverlayPresenter;
    public DalvoBexFactory(Provider layerInteractor, Provider parkAmenitiesStream, Provider getEntriesByItemIdUseCase, Provider getEntriesByParkCodeUseCase, Provider addItemToFavoritesUseCase, Provider parkContainerStore, Provider parkSavedEventsRepository, Provider recentlyViewedTrailsRepository, Provider alertsRepository, Provider dalvoBexItemsLoader, Provider pinFactory, Provider mapPinSelector, Provider parkDataSource, Provider zenveVioRepository, Provider mapSearchUpdater, Provider amenitiesLoader, Provider geyserRepository, Provider roadClosureMapper, Provider trailsScreenMapper, Provider eventMapper, Provider savedEventsToggler, Provider roadConditionTracker, Provider gtfsOverlayPresenter) {
        this.layerInteractor = layerInteractor;
        this.parkAmenitiesStream = parkAmenitiesStream;
        this.getEntriesByItemIdUseCase = getEntriesByItemIdUseCase;
        this.getEntriesByParkCodeUseCase = getEntriesByParkCodeUseCase;
        this.addItemToFavoritesUseCase = addItemToFavoritesUseCase;
        this.parkContainerStore = parkContainerStore;
        this.parkSavedEventsRepository = parkSavedEventsRepository;
        this.recentlyViewedTrailsRepository = recentlyViewedTrailsRepository;
        this.alertsRepository = alertsRepository;
        this.dalvoBexItemsLoader = dalvoBexItemsLoader;
        this.pinFactory = pinFactory;
        this.mapPinSelector = mapPinSelector;
        this.parkDataSource = parkDataSource;
        this.zenveVioRepository = zenveVioRepository;
        this.mapSearchUpdater = mapSearchUpdater;
        this.amenitiesLoader = amenitiesLoader;
        this.geyserRepository = geyserRepository;
        this.roadClosureMapper = roadClosureMapper;
        this.trailsScreenMapper = trailsScreenMapper;
        this.eventMapper = eventMapper;
        this.savedEventsToggler = savedEventsToggler;
        this.roadConditionTracker = roadConditionTracker;
        // The constructor only assigns. No provider is invoked or null-checked, so a null provider
        // fails with NullPointerException on the first get rather than here.
        this.gtfsOverlayPresenter = gtfsOverlayPresenter;
    }

    public static DalvoBexFactory of(Provider layerInteractor, Provider parkAmenitiesStream, Provider getEntriesByItemIdUseCase, Provider getEntriesByParkCodeUseCase, Provider addItemToFavoritesUseCase, Provider parkContainerStore, Provider parkSavedEventsRepository, Provider recentlyViewedTrailsRepository, Provider alertsRepository, Provider dalvoBexItemsLoader, Provider pinFactory, Provider mapPinSelector, Provider parkDataSource, Provider zenveVioRepository, Provider mapSearchUpdater, Provider amenitiesLoader, Provider geyserRepository, Provider roadClosureMapper, Provider trailsScreenMapper, Provider eventMapper, Provider savedEventsToggler, Provider roadConditionTracker, Provider gtfsOverlayPresenter) {
        // Equivalent to the constructor, offering a static creation path with the identical
        // argument order.
        return new DalvoBexFactory(layerInteractor, parkAmenitiesStream, getEntriesByItemIdUseCase, getEntriesByParkCodeUseCase, addItemToFavoritesUseCase, parkContainerStore, parkSavedEventsRepository, recentlyViewedTrailsRepository, alertsRepository, dalvoBexItemsLoader, pinFactory, mapPinSelector, parkDataSource, zenveVioRepository, mapSearchUpdater, amenitiesLoader, geyserRepository, roadClosureMapper, trailsScreenMapper, eventMapper, savedEventsToggler, roadConditionTracker, gtfsOverlayPresenter);
    }

    /**
     * Params is appended after the twenty-three dependencies, matching the DalvoBexViewModel
     * constructor; parkDataSource is typed ParkDataSource2.
     */
    public static DalvoBexViewModel create(LayerInteractor layerInteractor, ParkAmenitiesStream parkAmenitiesStream, GetEntriesByItemIdUseCase getEntriesByItemIdUseCase, GetEntriesByParkCodeUseCase getEntriesByParkCodeUseCase, AddItemToFavoritesUseCase addItemToFavoritesUseCase, ParkContainerStore parkContainerStore, ParkSavedEventsRepository parkSavedEventsRepository, RecentlyViewedTrailsRepository recentlyViewedTrailsRepository, AlertsRepository alertsRepository, DalvoBexItemsLoader dalvoBexItemsLoader, PinFactory pinFactory, MapPinSelector mapPinSelector, ParkDataSource2 parkDataSource, ZenveVioRepository zenveVioRepository, MapSearchUpdater mapSearchUpdater, AmenitiesLoader amenitiesLoader, GeyserRepository geyserRepository, RoadClosureMapper roadClosureMapper, TrailsScreenMapper trailsScreenMapper, EventMapper eventMapper, SavedEventsToggler savedEventsToggler, RoadConditionTracker roadConditionTracker, GtfsOverlayPresenter gtfsOverlayPresenter, DalvoBexViewModel.Params params) {
        // There are no null checks or conversions, and each argument lands in the ViewModel
        // parameter at the same position.
        return new DalvoBexViewModel(layerInteractor, parkAmenitiesStream, getEntriesByItemIdUseCase, getEntriesByParkCodeUseCase, addItemToFavoritesUseCase, parkContainerStore, parkSavedEventsRepository, recentlyViewedTrailsRepository, alertsRepository, dalvoBexItemsLoader, pinFactory, mapPinSelector, parkDataSource, zenveVioRepository, mapSearchUpdater, amenitiesLoader, geyserRepository, roadClosureMapper, trailsScreenMapper, eventMapper, savedEventsToggler, roadConditionTracker, gtfsOverlayPresenter, params);
    }

    public DalvoBexViewModel get(DalvoBexViewModel.Params params) {
        // Arguments are evaluated left to right, so layerInteractor is resolved first and
        // gtfsOverlayPresenter last. If any provider throws or any cast fails, the remaining
        // providers are not asked and no ViewModel is returned.
        return DalvoBexFactory.create((LayerInteractor) layerInteractor.get(), (ParkAmenitiesStream) parkAmenitiesStream.get(), (GetEntriesByItemIdUseCase) getEntriesByItemIdUseCase.get(), (GetEntriesByParkCodeUseCase) getEntriesByParkCodeUseCase.get(), (AddItemToFavoritesUseCase) addItemToFavoritesUseCase.get(), (ParkContainerStore) parkContainerStore.get(), (ParkSavedEventsRepository) parkSavedEventsRepository.get(), (RecentlyViewedTrailsRepository) recentlyViewedTrailsRepository.get(), (AlertsRepository) alertsRepository.get(), (DalvoBexItemsLoader) dalvoBexItemsLoader.get(), (PinFactory) pinFactory.get(), (MapPinSelector) mapPinSelector.get(), (ParkDataSource2) parkDataSource.get(), (ZenveVioRepository) zenveVioRepository.get(), (MapSearchUpdater) mapSearchUpdater.get(), (AmenitiesLoader) amenitiesLoader.get(), (GeyserRepository) geyserRepository.get(), (RoadClosureMapper) roadClosureMapper.get(), (TrailsScreenMapper) trailsScreenMapper.get(), (EventMapper) eventMapper.get(), (SavedEventsToggler) savedEventsToggler.get(), (RoadConditionTracker) roadConditionTracker.get(), (GtfsOverlayPresenter) gtfsOverlayPresenter.get(), params);
    }
}
