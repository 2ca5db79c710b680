/*
 * Builds TrailDetailsViewModel instances from eleven stored providers and a Params given per call.
 * The constructor and of only store the providers. get resolves all eleven in field order, casts
 * each result to the matching constructor parameter type and passes them, with Params, through the
 * static create. Nothing is cached here, so every get produces a separate ViewModel, and whether
 * its dependencies are shared depends on how each provider was bound.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details;

import app.trail.details.AlertSectionMapper;

import app.trail.details.TrailDetailsMapper;

import dagger.internal.Provider;

import app.context2.ErrorMapper;

import app.park.repository.ParkCountRepository;

import app.park.screen.ParkRemoteSource;

import app.preferences.Settings;

import tracking.TrailDetailsTracking;

import gov.fendabex.mobileapp.park.data.ParkContainerStore;
import gov.fendabex.mobileapp.park.data.RecentlyViewedTrailsRepository;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByItemIdUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemToFavoritesUseCase;

public final class TrailDetailsFactory {
    /**
     * The fields follow the constructor and create order. Because all of them are raw Provider,
     * swapping two arguments in the constructor or of still compiles and fails only when get casts
     * the result.
     */
    private final Provider storeProvider;
    /**
     * Yields the RecentlyViewedTrailsRepository.
     */
    private final Provider repositoryProvider;
    private final Provider trackerProvider;
    private final Provider addFavoritesProvider;
    private final Provider entriesProvider;
    private final Provider remoteSourceProvider;
    private final Provider countRepositoryProvider;
    private final Provider detailsMapperProvider;
    private final Provider alertMapperProvider;
    /**
     * settingsProvider and trailTrackingProvider are the last two dependencies, and Params follows
     * them in create.
     */
    private final Provider settingsProvider;
    private final Provider trailTrackingProvider;
    public TrailDetailsFactory(Provider storeProvider, Provider repositoryProvider, Provider trackerProvider, Provider addFavoritesProvider, Provider entriesProvider, Provider remoteSourceProvider, Provider countRepositoryProvider, Provider detailsMapperProvider, Provider alertMapperProvider, Provider settingsProvider, Provider trailTrackingProvider) {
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
        // No provider is called during construction, so a null provider would first fail with
        // NullPointerException inside get.
        this.trailTrackingProvider = trailTrackingProvider;
    }

    public static TrailDetailsFactory of(Provider storeProvider, Provider repositoryProvider, Provider trackerProvider, Provider addFavoritesProvider, Provider entriesProvider, Provider remoteSourceProvider, Provider countRepositoryProvider, Provider detailsMapperProvider, Provider alertMapperProvider, Provider settingsProvider, Provider trailTrackingProvider) {
        // A static entry point equal to calling the constructor, with no added checks or caching.
        return new TrailDetailsFactory(storeProvider, repositoryProvider, trackerProvider, addFavoritesProvider, entriesProvider, remoteSourceProvider, countRepositoryProvider, detailsMapperProvider, alertMapperProvider, settingsProvider, trailTrackingProvider);
    }

    /**
     * Argument order mirrors the TrailDetailsViewModel constructor exactly, with Params last.
     * trackerProvider here is the ErrorMapper; TrailDetailsTracking arrives separately as trailTracking.
     */
    public static TrailDetailsViewModel create(ParkContainerStore storeProvider, RecentlyViewedTrailsRepository repositoryProvider, ErrorMapper trackerProvider, AddItemToFavoritesUseCase addFavoritesProvider, GetEntriesByItemIdUseCase entriesProvider, ParkRemoteSource remoteSource, ParkCountRepository countRepository, TrailDetailsMapper detailsMapper, AlertSectionMapper alertMapper, Settings settings, TrailDetailsTracking trailTracking, TrailDetailsViewModel.Params params) {
        // Passes the arguments through unchanged in the same positions, so the ViewModel receives
        // exactly what get resolved, nulls included.
        return new TrailDetailsViewModel(storeProvider, repositoryProvider, trackerProvider, addFavoritesProvider, entriesProvider, remoteSource, countRepository, detailsMapper, alertMapper, settings, trailTracking, params);
    }

    public TrailDetailsViewModel get(TrailDetailsViewModel.Params params) {
        // Java evaluates these get calls left to right, so a failing cast stops resolution before
        // the later providers are asked and no ViewModel is built.
        return TrailDetailsFactory.create((ParkContainerStore) storeProvider.get(), (RecentlyViewedTrailsRepository) repositoryProvider.get(), (ErrorMapper) trackerProvider.get(), (AddItemToFavoritesUseCase) addFavoritesProvider.get(), (GetEntriesByItemIdUseCase) entriesProvider.get(), (ParkRemoteSource) remoteSourceProvider.get(), (ParkCountRepository) countRepositoryProvider.get(), (TrailDetailsMapper) detailsMapperProvider.get(), (AlertSectionMapper) alertMapperProvider.get(), (Settings) settingsProvider.get(), (TrailDetailsTracking) trailTrackingProvider.get(), params);
    }
}
