/*
 * Supplies an AmenitiesRepository that module.provideAmenitiesCategories builds from an
 * AmenitiesCategoriesDao and the NpsApi. get() reads these from placeProvider and clientProvider,
 * respectively, on every call.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.amenities.data.AmenitiesRepository;

import app.data.dao.AmenitiesCategoriesDao;

import app.network.NpsApi;

public final class UserListProvider implements Factory {

    private final ParkCategoriesModule module;
    /**
     * By the casts in get(), placeProvider must yield the AmenitiesCategoriesDao and
     * clientProvider the NpsApi.
     */
    private final Provider placeProvider;
    private final Provider clientProvider;

    public UserListProvider(ParkCategoriesModule module, Provider placeProvider, Provider clientProvider) {
        this.module = module;
        this.placeProvider = placeProvider;
        this.clientProvider = clientProvider;
    }

    public static UserListProvider create(ParkCategoriesModule module, Provider placeProvider, Provider clientProvider) {
        return new UserListProvider(module, placeProvider, clientProvider);
    }

    public static AmenitiesRepository provideUserList(ParkCategoriesModule module, AmenitiesCategoriesDao amenitiesCategoriesDao, NpsApi networkService) {
        // A null from the module makes checkNotNullFromProvides throw NullPointerException;
        // nothing is cached between calls.
        return Preconditions.checkNotNullFromProvides(
                module.provideAmenitiesCategories(amenitiesCategoriesDao, networkService));
    }

    @Override
    public AmenitiesRepository get() {
        return provideUserList(module, (AmenitiesCategoriesDao) placeProvider.get(), (NpsApi) clientProvider.get());
    }
}
