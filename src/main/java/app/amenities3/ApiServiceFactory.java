/*
 * Builds an AmenitiesLoader around an AmenitiesRepository, which get pulls from the stored
 * provider before calling the static provide.
 */
package app.amenities3;

import app.amenities.data.AmenitiesRepository;

public final class ApiServiceFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider apiProvider;

    public ApiServiceFactory(dagger.internal.Provider provider) {
        this.apiProvider = provider;
    }

    @Override
    public AmenitiesLoader get() {
        // Nothing is cached, so every get asks the provider again and returns a new loader.
        return provide((AmenitiesRepository) this.apiProvider.get());
    }

    public static ApiServiceFactory create(dagger.internal.Provider apiProvider) {
        return new ApiServiceFactory(apiProvider);
    }

    public static AmenitiesLoader provide(AmenitiesRepository apiProvider) {
        return new AmenitiesLoader(apiProvider);
    }
}
