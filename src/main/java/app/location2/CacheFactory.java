package app.location2;

import Za.c_2;
import Za.f_2;

import app.park4.ParkLocationSource;

/**
 * Each get() builds a new UserLocationUseCase from whatever the provider returns at that moment.
 * No instance is kept.
 */
public final class CacheFactory implements c_2<UserLocationUseCase> {
    private final f_2<ParkLocationSource> provider;

    public CacheFactory(f_2<ParkLocationSource> provider) {
        this.provider = provider;
    }

    public static CacheFactory of(f_2<ParkLocationSource> provider) {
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
