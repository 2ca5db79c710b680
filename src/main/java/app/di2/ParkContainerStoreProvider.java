/*
 * Supplies the ParkContainerStore that module.provideParkContainerStore builds from a
 * ParkDataSource, a ParkRelatedLocationsRepository, a RemoveMapPinHiddenAmenitiesUseCase and a
 * ConfigurationModeRepository. Each get() fetches all four from their providers, casts them and
 * passes them through provideParkContainerStore. That method rejects a null module result with
 * NullPointerException. Nothing is cached between calls.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import gov.fendabex.mobileapp.park.data.ParkContainerStore;
import gov.fendabex.mobileapp.park.data.ParkRelatedLocationsRepository;
import gov.fendabex.mobileapp.park.data.RemoveMapPinHiddenAmenitiesUseCase;
import gov.fendabex.mobileapp.park.data.di.ParkDataSource;

import feedback.data.ConfigurationModeRepository;

public final class ParkContainerStoreProvider implements Factory {

    private final AppModule module;
    private final Provider parkDataProvider;
    private final Provider relatedLocationsProvider;
    /**
     * hiddenAmenitiesProvider yields the RemoveMapPinHiddenAmenitiesUseCase and mapPinProvider the
     * ConfigurationModeRepository, as the casts in get() require.
     */
    private final Provider hiddenAmenitiesProvider;
    private final Provider mapPinProvider;

    public ParkContainerStoreProvider(AppModule module, Provider parkDataProvider, Provider relatedLocationsProvider, Provider hiddenAmenitiesProvider, Provider mapPinProvider) {
        this.module = module;
        this.parkDataProvider = parkDataProvider;
        this.relatedLocationsProvider = relatedLocationsProvider;
        this.hiddenAmenitiesProvider = hiddenAmenitiesProvider;
        this.mapPinProvider = mapPinProvider;
    }

    public static ParkContainerStoreProvider create(AppModule module, Provider parkDataProvider, Provider relatedLocationsProvider, Provider hiddenAmenitiesProvider, Provider mapPinProvider) {
        return new ParkContainerStoreProvider(module, parkDataProvider, relatedLocationsProvider, hiddenAmenitiesProvider, mapPinProvider);
    }

    /**
     * The parameters reuse the field names but hold resolved objects, not providers. They reach
     * the module in the same order they arrive.
     */
    public static ParkContainerStore provideParkContainerStore(AppModule module, ParkDataSource parkDataProvider, ParkRelatedLocationsRepository relatedLocationsProvider, RemoveMapPinHiddenAmenitiesUseCase hiddenAmenitiesProvider, ConfigurationModeRepository mapPinProvider) {
        return Preconditions.checkNotNullFromProvides(
                module.provideParkContainerStore(parkDataProvider, relatedLocationsProvider, hiddenAmenitiesProvider, mapPinProvider));
    }

    @Override
    public ParkContainerStore get() {
        // Providers are called left to right, and a ClassCastException from any cast stops the
        // call before the module runs.
        return provideParkContainerStore(module, (ParkDataSource) parkDataProvider.get(), (ParkRelatedLocationsRepository) relatedLocationsProvider.get(), (RemoveMapPinHiddenAmenitiesUseCase) hiddenAmenitiesProvider.get(), (ConfigurationModeRepository) mapPinProvider.get());
    }
}
