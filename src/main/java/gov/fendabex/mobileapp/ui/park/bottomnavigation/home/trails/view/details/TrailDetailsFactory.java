package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details;

import app.trail.details.AlertSectionMapper;

import app.trail.details.TrailDetailsMapper;

import Za.f_2;

import app.context2.ErrorMapper;

import app.park.repository.ParkCountRepository;

import app.park.screen.ParkRemoteSource;

import app.preferences.Settings;

import trailanalytics.TrailTracking;

import gov.fendabex.mobileapp.park.data.ParkContainerStore;
import gov.fendabex.mobileapp.park.data.RecentlyViewedTrailsRepository;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByItemIdUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemToFavoritesUseCase;

/**
 * Builds a TrailDetailsViewModel from eleven providers and caller-supplied Params; every provider
 * is read again on each get.
 */
public final class TrailDetailsFactory {
    private final f_2 storeProvider;
    private final f_2 repositoryProvider;
    private final f_2 trackerProvider;
    private final f_2 addFavoritesProvider;
    private final f_2 entriesProvider;
    private final f_2 remoteSourceProvider;
    private final f_2 countRepositoryProvider;
    private final f_2 detailsMapperProvider;
    private final f_2 alertMapperProvider;
    private final f_2 settingsProvider;
    private final f_2 trailTrackingProvider;
    /**
     * Providers are stored in the same order get later reads them. All share one type, so swapping
     * two arguments compiles and only fails at the casts.
     */
    public TrailDetailsFactory(f_2 storeProvider, f_2 repositoryProvider, f_2 trackerProvider, f_2 addFavoritesProvider, f_2 entriesProvider, f_2 remoteSourceProvider, f_2 countRepositoryProvider, f_2 detailsMapperProvider, f_2 alertMapperProvider, f_2 settingsProvider, f_2 trailTrackingProvider) {
        this.storeProvider = storeProvider;
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
        this.addFavoritesProvider = addFavoritesProvider;
        this.entriesProvider = entriesProvider;
        this.remoteSourceProvider = remoteSourceProvider;
        this.countRepositoryProvider = countRepositoryProvider;
        this.detailsMapperProvider = detailsMapperProvider;
        this.alertMapperProvider = alertMapperProvider;
        this.settingsProvider = settingsProvider;
        this.trailTrackingProvider = trailTrackingProvider;
    }

    public static TrailDetailsFactory of(f_2 storeProvider, f_2 repositoryProvider, f_2 trackerProvider, f_2 addFavoritesProvider, f_2 entriesProvider, f_2 remoteSourceProvider, f_2 countRepositoryProvider, f_2 detailsMapperProvider, f_2 alertMapperProvider, f_2 settingsProvider, f_2 trailTrackingProvider) {
        return new TrailDetailsFactory(storeProvider, repositoryProvider, trackerProvider, addFavoritesProvider, entriesProvider, remoteSourceProvider, countRepositoryProvider, detailsMapperProvider, alertMapperProvider, settingsProvider, trailTrackingProvider);
    }

    /**
     * Argument order mirrors the TrailDetailsViewModel constructor exactly, with Params last.
     * trackerProvider here is the ErrorMapper; TrailTracking arrives separately as trailTracking.
     */
    public static TrailDetailsViewModel create(ParkContainerStore storeProvider, RecentlyViewedTrailsRepository repositoryProvider, ErrorMapper trackerProvider, AddItemToFavoritesUseCase addFavoritesProvider, GetEntriesByItemIdUseCase entriesProvider, ParkRemoteSource remoteSource, ParkCountRepository countRepository, TrailDetailsMapper detailsMapper, AlertSectionMapper alertMapper, Settings settings, TrailTracking trailTracking, TrailDetailsViewModel.Params params) {
        return new TrailDetailsViewModel(storeProvider, repositoryProvider, trackerProvider, addFavoritesProvider, entriesProvider, remoteSource, countRepository, detailsMapper, alertMapper, settings, trailTracking, params);
    }

    /**
     * Each provider must yield the type it is cast to: repositoryProvider a
     * RecentlyViewedTrailsRepository, trackerProvider an ErrorMapper, remoteSourceProvider a
     * ParkRemoteSource. A mismatch throws ClassCastException here, when a ViewModel is requested,
     * not when the factory is built.
     */
    public TrailDetailsViewModel get(TrailDetailsViewModel.Params params) {
        return TrailDetailsFactory.create((ParkContainerStore) storeProvider.get(), (RecentlyViewedTrailsRepository) repositoryProvider.get(), (ErrorMapper) trackerProvider.get(), (AddItemToFavoritesUseCase) addFavoritesProvider.get(), (GetEntriesByItemIdUseCase) entriesProvider.get(), (ParkRemoteSource) remoteSourceProvider.get(), (ParkCountRepository) countRepositoryProvider.get(), (TrailDetailsMapper) detailsMapperProvider.get(), (AlertSectionMapper) alertMapperProvider.get(), (Settings) settingsProvider.get(), (TrailTracking) trailTrackingProvider.get(), params);
    }
}
