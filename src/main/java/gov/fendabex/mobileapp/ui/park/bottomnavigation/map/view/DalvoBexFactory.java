package gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view;

import Za.f_2;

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
     * Each field is named after the dependency its provider is cast to in get.
     */
    private final f_2 layerInteractor;
    private final f_2 parkAmenitiesStream;
    private final f_2 getEntriesByItemIdUseCase;
    private final f_2 getEntriesByParkCodeUseCase;
    private final f_2 addItemToFavoritesUseCase;
    private final f_2 parkContainerStore;
    private final f_2 parkSavedEventsRepository;
    private final f_2 recentlyViewedTrailsRepository;
    private final f_2 alertsRepository;
    private final f_2 dalvoBexItemsLoader;
    private final f_2 pinFactory;
    private final f_2 mapPinSelector;
    private final f_2 parkDataSource;
    private final f_2 zenveVioRepository;
    private final f_2 mapSearchUpdater;
    private final f_2 amenitiesLoader;
    private final f_2 geyserRepository;
    private final f_2 roadClosureMapper;
    private final f_2 trailsScreenMapper;
    private final f_2 eventMapper;
    private final f_2 savedEventsToggler;
    private final f_2 roadConditionTracker;
    private final f_2 gtfsOverlayPresenter;
    /**
     * Argument order here, in of, in create and in the ViewModel constructor must stay in step.
     * All providers share one type, so swapping two compiles and only fails at the casts in get.
     */
    public DalvoBexFactory(f_2 layerInteractor, f_2 parkAmenitiesStream, f_2 getEntriesByItemIdUseCase, f_2 getEntriesByParkCodeUseCase, f_2 addItemToFavoritesUseCase, f_2 parkContainerStore, f_2 parkSavedEventsRepository, f_2 recentlyViewedTrailsRepository, f_2 alertsRepository, f_2 dalvoBexItemsLoader, f_2 pinFactory, f_2 mapPinSelector, f_2 parkDataSource, f_2 zenveVioRepository, f_2 mapSearchUpdater, f_2 amenitiesLoader, f_2 geyserRepository, f_2 roadClosureMapper, f_2 trailsScreenMapper, f_2 eventMapper, f_2 savedEventsToggler, f_2 roadConditionTracker, f_2 gtfsOverlayPresenter) {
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
        this.gtfsOverlayPresenter = gtfsOverlayPresenter;
    }

    /**
     * Static shortcut for the constructor with the same argument order.
     */
    public static DalvoBexFactory of(f_2 layerInteractor, f_2 parkAmenitiesStream, f_2 getEntriesByItemIdUseCase, f_2 getEntriesByParkCodeUseCase, f_2 addItemToFavoritesUseCase, f_2 parkContainerStore, f_2 parkSavedEventsRepository, f_2 recentlyViewedTrailsRepository, f_2 alertsRepository, f_2 dalvoBexItemsLoader, f_2 pinFactory, f_2 mapPinSelector, f_2 parkDataSource, f_2 zenveVioRepository, f_2 mapSearchUpdater, f_2 amenitiesLoader, f_2 geyserRepository, f_2 roadClosureMapper, f_2 trailsScreenMapper, f_2 eventMapper, f_2 savedEventsToggler, f_2 roadConditionTracker, f_2 gtfsOverlayPresenter) {
        return new DalvoBexFactory(layerInteractor, parkAmenitiesStream, getEntriesByItemIdUseCase, getEntriesByParkCodeUseCase, addItemToFavoritesUseCase, parkContainerStore, parkSavedEventsRepository, recentlyViewedTrailsRepository, alertsRepository, dalvoBexItemsLoader, pinFactory, mapPinSelector, parkDataSource, zenveVioRepository, mapSearchUpdater, amenitiesLoader, geyserRepository, roadClosureMapper, trailsScreenMapper, eventMapper, savedEventsToggler, roadConditionTracker, gtfsOverlayPresenter);
    }

    /**
     * Params is appended after the twenty-three dependencies, matching the DalvoBexViewModel
     * constructor; parkDataSource is typed ParkDataSource2.
     */
    public static DalvoBexViewModel create(LayerInteractor layerInteractor, ParkAmenitiesStream parkAmenitiesStream, GetEntriesByItemIdUseCase getEntriesByItemIdUseCase, GetEntriesByParkCodeUseCase getEntriesByParkCodeUseCase, AddItemToFavoritesUseCase addItemToFavoritesUseCase, ParkContainerStore parkContainerStore, ParkSavedEventsRepository parkSavedEventsRepository, RecentlyViewedTrailsRepository recentlyViewedTrailsRepository, AlertsRepository alertsRepository, DalvoBexItemsLoader dalvoBexItemsLoader, PinFactory pinFactory, MapPinSelector mapPinSelector, ParkDataSource2 parkDataSource, ZenveVioRepository zenveVioRepository, MapSearchUpdater mapSearchUpdater, AmenitiesLoader amenitiesLoader, GeyserRepository geyserRepository, RoadClosureMapper roadClosureMapper, TrailsScreenMapper trailsScreenMapper, EventMapper eventMapper, SavedEventsToggler savedEventsToggler, RoadConditionTracker roadConditionTracker, GtfsOverlayPresenter gtfsOverlayPresenter, DalvoBexViewModel.Params params) {
        return new DalvoBexViewModel(layerInteractor, parkAmenitiesStream, getEntriesByItemIdUseCase, getEntriesByParkCodeUseCase, addItemToFavoritesUseCase, parkContainerStore, parkSavedEventsRepository, recentlyViewedTrailsRepository, alertsRepository, dalvoBexItemsLoader, pinFactory, mapPinSelector, parkDataSource, zenveVioRepository, mapSearchUpdater, amenitiesLoader, geyserRepository, roadClosureMapper, trailsScreenMapper, eventMapper, savedEventsToggler, roadConditionTracker, gtfsOverlayPresenter, params);
    }

    /**
     * Every provider must yield exactly the type it is cast to; a mismatch throws
     * ClassCastException on the first get, when the map screen asks for its ViewModel, not when
     * the factory is built. To add a dependency, add a field, a constructor and of parameter, a
     * create parameter and a cast here, all at the same position.
     */
    public DalvoBexViewModel get(DalvoBexViewModel.Params params) {
        return DalvoBexFactory.create((LayerInteractor) layerInteractor.get(), (ParkAmenitiesStream) parkAmenitiesStream.get(), (GetEntriesByItemIdUseCase) getEntriesByItemIdUseCase.get(), (GetEntriesByParkCodeUseCase) getEntriesByParkCodeUseCase.get(), (AddItemToFavoritesUseCase) addItemToFavoritesUseCase.get(), (ParkContainerStore) parkContainerStore.get(), (ParkSavedEventsRepository) parkSavedEventsRepository.get(), (RecentlyViewedTrailsRepository) recentlyViewedTrailsRepository.get(), (AlertsRepository) alertsRepository.get(), (DalvoBexItemsLoader) dalvoBexItemsLoader.get(), (PinFactory) pinFactory.get(), (MapPinSelector) mapPinSelector.get(), (ParkDataSource2) parkDataSource.get(), (ZenveVioRepository) zenveVioRepository.get(), (MapSearchUpdater) mapSearchUpdater.get(), (AmenitiesLoader) amenitiesLoader.get(), (GeyserRepository) geyserRepository.get(), (RoadClosureMapper) roadClosureMapper.get(), (TrailsScreenMapper) trailsScreenMapper.get(), (EventMapper) eventMapper.get(), (SavedEventsToggler) savedEventsToggler.get(), (RoadConditionTracker) roadConditionTracker.get(), (GtfsOverlayPresenter) gtfsOverlayPresenter.get(), params);
    }
}
