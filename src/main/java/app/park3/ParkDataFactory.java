/*
 * Dagger-style factory producing ParkDataAdapter: get() takes a ParkSyncRepository from the stored
 * provider and passes it to newInstance, which builds a new adapter every call.
 */
package app.park3;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.park.repository.ParkSyncRepository;

public final class ParkDataFactory implements Factory {

    private final Provider parkRepositoryProvider;

    public ParkDataFactory(Provider parkRepositoryProvider) {
        this.parkRepositoryProvider = parkRepositoryProvider;
    }

    public static ParkDataFactory create(Provider parkRepositoryProvider) {
        return new ParkDataFactory(parkRepositoryProvider);
    }

    public static ParkDataAdapter newInstance(ParkSyncRepository parkRepository) {
        return new ParkDataAdapter(parkRepository);
    }

    @Override
    public ParkDataAdapter get() {
        // Resolves the provider per call; a value that is not a ParkSyncRepository throws
        // ClassCastException here.
        return newInstance((ParkSyncRepository) this.parkRepositoryProvider.get());
    }
}
