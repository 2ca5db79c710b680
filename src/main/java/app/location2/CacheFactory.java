/*
 * Supplies UserLocationUseCase to dagger: get() takes a ParkLocationSource from the stored
 * provider and hands it to newInstance, so each call builds a new use case, while of() and the
 * constructor only store the provider.
 */
package app.location2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.park4.ParkLocationSource;

public final class CacheFactory implements Factory<UserLocationUseCase> {
    private final Provider<ParkLocationSource> provider;

    public CacheFactory(Provider<ParkLocationSource> provider) {
        this.provider = provider;
    }

    public static CacheFactory of(Provider<ParkLocationSource> provider) {
        return new CacheFactory(provider);
    }

    public static UserLocationUseCase newInstance(ParkLocationSource parkLocationSource) {
        return new UserLocationUseCase(parkLocationSource);
    }

    @Override
    public UserLocationUseCase get() {
        return newInstance(provider.get());
    }
}
