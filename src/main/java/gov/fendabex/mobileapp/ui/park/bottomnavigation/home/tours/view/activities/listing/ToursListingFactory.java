/*
 * Builds ToursListingViewModel instances by pairing six stored providers with Params supplied at
 * call time. The constructor and of only keep the providers. get resolves each one, casts it to
 * the type the ViewModel expects and hands everything to the static create, which calls the
 * ViewModel constructor. Nothing is cached, so each get call yields a new ViewModel.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing;

import dagger.internal.Provider;

import app.context2.ErrorMapper;

import app.location2.UserLocationUseCase;

import app.tour.analytics.ToursListingTracking;

import app.tours3.TourListFilter;

import gov.fendabex.mobileapp.park.data.ParkContainerStore;

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.mapper.TelteTraMapper;

public final class ToursListingFactory {
    /**
     * The field names don't match what they yield: repositoryProvider gives the
     * UserLocationUseCase, useCaseProvider the TourListFilter, dataProvider the
     * ToursListingTracking and schedulerProvider the ErrorMapper.
     */
    private final Provider storeProvider;
    private final Provider mapperProvider;
    private final Provider repositoryProvider;
    private final Provider useCaseProvider;
    private final Provider dataProvider;
    private final Provider schedulerProvider;
    public ToursListingFactory(Provider storeProvider, Provider mapperProvider, Provider repositoryProvider, Provider useCaseProvider, Provider dataProvider, Provider schedulerProvider) {
        this.storeProvider = storeProvider;
        this.mapperProvider = mapperProvider;
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
        this.dataProvider = dataProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static ToursListingFactory of(Provider storeProvider, Provider mapperProvider, Provider repositoryProvider, Provider useCaseProvider, Provider dataProvider, Provider schedulerProvider) {
        return new ToursListingFactory(storeProvider, mapperProvider, repositoryProvider, useCaseProvider, dataProvider, schedulerProvider);
    }

    public static ToursListingViewModel create(ParkContainerStore store, TelteTraMapper mapper, UserLocationUseCase userLocationUseCase, TourListFilter tourListFilter, ToursListingViewModel.Params params, ToursListingTracking tracking, ErrorMapper errorMapper) {
        // Params sits fifth, between TourListFilter and ToursListingTracking, following the
        // ViewModel constructor, rather than last as in the other factories here.
        return new ToursListingViewModel(store, mapper, userLocationUseCase, tourListFilter, params, tracking, errorMapper);
    }

    public ToursListingViewModel get(ToursListingViewModel.Params params) {
        // With raw Provider types, a provider bound to the wrong type still compiles and only
        // fails here with ClassCastException.
        return ToursListingFactory.create((ParkContainerStore) storeProvider.get(), (TelteTraMapper) mapperProvider.get(), (UserLocationUseCase) repositoryProvider.get(), (TourListFilter) useCaseProvider.get(), params, (ToursListingTracking) dataProvider.get(), (ErrorMapper) schedulerProvider.get());
    }
}
