/*
 * Supplies MyListMigration objects through Dagger's Factory interface. The seven providers are
 * stored unread when the object is built. Each get() call reads one value from each provider,
 * casts it to the type the MyListMigration constructor needs, and passes them all on through
 * newInstance. create is a static entry point that just calls the constructor. newInstance can
 * also be called directly with dependencies already in hand, which bypasses the providers
 * entirely.
 */
package app.di.factory;

import app.data.dao.FavoritesBaseDao;
import app.data.dao.MyListDao;
import app.data.dao.MyListParkDao;
import app.data.dao.ParksDao;
import app.data.dao.UserListDao;

import tracking.MigrationTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.preferences.Settings;

/**
 * The providers are raw-typed, so a provider that supplies the wrong type is only caught as a
 * ClassCastException inside get(), not when the factory is built.
 */
public final class ViewModelFactory implements Factory {
    private final Provider userListDaoProvider;
    private final Provider myListDaoProvider;
    private final Provider myListParkDaoProvider;
    private final Provider favoritesDaoProvider;
    private final Provider settingsProvider;
    private final Provider parksDaoProvider;
    private final Provider migrationTrackerProvider;

    /**
     * Arguments are positional and must arrive in the same order create passes them. Nothing is
     * resolved here; each provider is first read in get().
     */
    public ViewModelFactory(Provider userListDao, Provider myListDao, Provider myListParkDao,
                           Provider favoritesDao, Provider settings, Provider parksDao,
                           Provider migrationTracker) {
        this.userListDaoProvider = userListDao;
        this.myListDaoProvider = myListDao;
        this.myListParkDaoProvider = myListParkDao;
        this.favoritesDaoProvider = favoritesDao;
        this.settingsProvider = settings;
        this.parksDaoProvider = parksDao;
        this.migrationTrackerProvider = migrationTracker;
    }

    public static ViewModelFactory create(Provider uld, Provider md, Provider mpd,
                                        Provider fd, Provider s, Provider pd,
                                        Provider mt) {
        return new ViewModelFactory(uld, md, mpd, fd, s, pd, mt);
    }

    /**
     * The parameter order mirrors MyListMigration's constructor. Callers with ready instances use
     * this directly, with no provider involved.
     */
    public static MyListMigration newInstance(UserListDao userListDao, MyListDao myListDao,
                                             MyListParkDao myListParkDao, FavoritesBaseDao favoritesDao,
                                             Settings settings, ParksDao parksDao,
                                             MigrationTracker migrationTracker) {
        return new MyListMigration(userListDao, myListDao, myListParkDao, favoritesDao,
                                  settings, parksDao, migrationTracker);
    }

    @Override
    public MyListMigration get() {
        // Providers are read in constructor order, from userListDao through migrationTracker.
        // Pairing a cast with the wrong provider would still compile but fail at run time.
        return newInstance(
                (UserListDao) userListDaoProvider.get(),
                (MyListDao) myListDaoProvider.get(),
                (MyListParkDao) myListParkDaoProvider.get(),
                (FavoritesBaseDao) favoritesDaoProvider.get(),
                (Settings) settingsProvider.get(),
                (ParksDao) parksDaoProvider.get(),
                (MigrationTracker) migrationTrackerProvider.get());
    }
}
