/*
 * Builds a ParkDataSource2 by handing an Android Context, an NpsApi, a NotificationsDao and a
 * ParksDao to FavoriteNotifListingModule.provideInteractor. Construction only stores the four
 * providers. get() resolves them in that order and calls the module each time. Its output type is
 * the ParkDataSource2 that FavoriteParksListingPresenterFactory takes as input, which links the
 * two factories through the shared module type.
 */
package app.di3;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;
import app.data.dao.NotificationsDao;
import app.data.dao.ParksDao;
import app.network.NpsApi;
import app.evtelor.ParkDataSource2;

public final class FavoriteParksNotificationsFactory implements Factory {
    private final FavoriteNotifListingModule module;

    private final Provider contextProvider;

    private final Provider remoteApiProvider;

    private final Provider notificationsDaoProvider;

    private final Provider parksDaoProvider;

    /**
     * All four providers share the raw Provider type, so swapping two of them compiles and fails
     * only as ClassCastException in get().
     */
    public FavoriteParksNotificationsFactory(FavoriteNotifListingModule module,
                                             Provider contextProvider,
                                             Provider remoteApiProvider,
                                             Provider notificationsDaoProvider,
                                             Provider parksDaoProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.remoteApiProvider = remoteApiProvider;
        this.notificationsDaoProvider = notificationsDaoProvider;
        this.parksDaoProvider = parksDaoProvider;
    }

    public static FavoriteParksNotificationsFactory create(FavoriteNotifListingModule module,
                                                           Provider contextProvider,
                                                           Provider remoteApiProvider,
                                                           Provider notificationsDaoProvider,
                                                           Provider parksDaoProvider) {
        return new FavoriteParksNotificationsFactory(module, contextProvider, remoteApiProvider, notificationsDaoProvider, parksDaoProvider);

    }

    /**
     * The parameter names differ from the provider fields, but the order is the same: context,
     * remote API, notifications DAO, parks DAO. A null interactor from the module raises
     * NullPointerException through checkNotNullFromProvides.
     */
    public static ParkDataSource2 provideFavoriteParksNotifications(
            FavoriteNotifListingModule instance, Context mContext, NpsApi remoteApi, NotificationsDao notificationsDao, ParksDao parksDao2) {
        return Preconditions.checkNotNullFromProvides(instance.provideInteractor(mContext, remoteApi, notificationsDao, parksDao2));
    }

    @Override
    public ParkDataSource2 get() {
        return provideFavoriteParksNotifications(module, (Context) contextProvider.get(), (NpsApi) remoteApiProvider.get(), (NotificationsDao) notificationsDaoProvider.get(), (ParksDao) parksDaoProvider.get());

    }
}
