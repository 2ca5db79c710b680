/*
 * Supplies the ParkNotificationsRepository that module.provideNotifications builds from the
 * NpsApi, a NotificationsDao and a GetFavoritesParksUseCase. get() reads the three from their
 * providers, casts them and passes them through provideFavorites. That method throws
 * NullPointerException if the module returns null.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.data.dao.NotificationsDao;

import app.network.NpsApi;

import app.notifications.ParkNotificationsRepository;

import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetFavoritesParksUseCase;

public final class FavoritesProvider implements Factory {

    private final NotificationsModule module;
    /**
     * userListProvider yields the NpsApi, userEntryProvider the NotificationsDao and
     * favoritesUseCaseProvider the GetFavoritesParksUseCase. The casts in get() rely on this
     * mapping, not on the field names.
     */
    private final Provider userListProvider;
    private final Provider userEntryProvider;
    private final Provider favoritesUseCaseProvider;

    public FavoritesProvider(NotificationsModule module, Provider userListProvider, Provider userEntryProvider, Provider favoritesUseCaseProvider) {
        this.module = module;
        this.userListProvider = userListProvider;
        this.userEntryProvider = userEntryProvider;
        this.favoritesUseCaseProvider = favoritesUseCaseProvider;
    }

    public static FavoritesProvider create(NotificationsModule module, Provider userListProvider, Provider userEntryProvider, Provider favoritesUseCaseProvider) {
        return new FavoritesProvider(module, userListProvider, userEntryProvider, favoritesUseCaseProvider);
    }

    public static ParkNotificationsRepository provideFavorites(NotificationsModule module, NpsApi networkService, NotificationsDao notificationsDao, GetFavoritesParksUseCase getFavoritesParksUseCase) {
        return Preconditions.checkNotNullFromProvides(
                module.provideNotifications(networkService, notificationsDao, getFavoritesParksUseCase));
    }

    @Override
    public ParkNotificationsRepository get() {
        // Providers are queried left to right in argument order. A wrong type from any of them
        // ends in ClassCastException before the module is reached.
        return provideFavorites(module, (NpsApi) userListProvider.get(), (NotificationsDao) userEntryProvider.get(), (GetFavoritesParksUseCase) favoritesUseCaseProvider.get());
    }
}
