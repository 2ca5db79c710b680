/*
 * Builds NonGeoTourViewModel instances from five stored providers plus Params given per call. get
 * resolves each provider, casts it and passes the results, with Params last, to the static create,
 * which only invokes the ViewModel constructor. No instance is kept between calls.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.nongeo;

import dagger.internal.Provider;

import app.context2.ErrorMapper;

import app.media.player.MediaPlaybackController;

import app.tour.analytics.TourScreenTracking;

import gov.fendabex.mobileapp.park.data.ParkContainerStore;

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.mapper.TourMapper;

public final class NonGeoTourFactory {
    /**
     * The names don't reflect the contents: repositoryProvider yields the MediaPlaybackController,
     * useCaseProvider the TourScreenTracking and dataProvider the ErrorMapper.
     */
    private final Provider storeProvider;
    private final Provider mapperProvider;
    private final Provider repositoryProvider;
    private final Provider useCaseProvider;
    private final Provider dataProvider;
    public NonGeoTourFactory(Provider storeProvider, Provider mapperProvider, Provider repositoryProvider, Provider useCaseProvider, Provider dataProvider) {
        this.storeProvider = storeProvider;
        this.mapperProvider = mapperProvider;
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
        this.dataProvider = dataProvider;
    }

    public static NonGeoTourFactory of(Provider storeProvider, Provider mapperProvider, Provider repositoryProvider, Provider useCaseProvider, Provider dataProvider) {
        return new NonGeoTourFactory(storeProvider, mapperProvider, repositoryProvider, useCaseProvider, dataProvider);
    }

    public static NonGeoTourViewModel create(ParkContainerStore storeProvider, TourMapper mapperProvider, MediaPlaybackController repositoryProvider, TourScreenTracking useCaseProvider, ErrorMapper dataProvider, NonGeoTourViewModel.Params params) {
        // The static create reuses the provider names for already resolved instances, so
        // storeProvider here is a ParkContainerStore, not a Provider.
        return new NonGeoTourViewModel(storeProvider, mapperProvider, repositoryProvider, useCaseProvider, dataProvider, params);
    }

    public NonGeoTourViewModel get(NonGeoTourViewModel.Params params) {
        // Providers are read left to right, so if one cast fails with ClassCastException, the
        // later providers are never asked.
        return NonGeoTourFactory.create((ParkContainerStore) storeProvider.get(), (TourMapper) mapperProvider.get(), (MediaPlaybackController) repositoryProvider.get(), (TourScreenTracking) useCaseProvider.get(), (ErrorMapper) dataProvider.get(), params);
    }
}
