package app.amenities3;

import app.amenities.data.AmenitiesRepository;

/**
 * Builds an AmenitiesLoader around the AmenitiesRepository its provider yields.
 */
public final class ApiServiceFactory implements Za.c_2 {
    private final Za.f_2 apiProvider;

    public ApiServiceFactory(Za.f_2 provider) {
        this.apiProvider = provider;
    }

    @Override
    public AmenitiesLoader get() {
        // Queries the provider on every call; the cast fails if another type comes back.
        return provide((AmenitiesRepository) this.apiProvider.get());
    }

    public static ApiServiceFactory create(Za.f_2 apiProvider) {
        return new ApiServiceFactory(apiProvider);
    }

    public static AmenitiesLoader provide(AmenitiesRepository apiProvider) {
        return new AmenitiesLoader(apiProvider);
    }
}
