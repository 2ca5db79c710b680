package app.di.factory;

import app.data.dao.FavoritesBaseDao;
import app.data.dao.MyListDao;
import app.data.dao.MyListParkDao;
import app.data.dao.ParksDao2;
import app.data.dao.UserListDao;

import tracking.MigrationTracker;

import Za.c_2;
import Za.f_2;

import app.preferences.Settings;

public final class ViewModelFactory implements c_2 {
    private final f_2 userListDaoProvider;
    private final f_2 myListDaoProvider;
    private final f_2 myListParkDaoProvider;
    private final f_2 favoritesDaoProvider;
    private final f_2 settingsProvider;
    private final f_2 parksDaoProvider;
    private final f_2 migrationTrackerProvider;

    /**
     * Holds providers, not built objects. Nothing is resolved until get() runs.
     */
    public ViewModelFactory(f_2 userListDao, f_2 myListDao, f_2 myListParkDao,
                           f_2 favoritesDao, f_2 settings, f_2 parksDao,
                           f_2 migrationTracker) {
        this.userListDaoProvider = userListDao;
        this.myListDaoProvider = myListDao;
        this.myListParkDaoProvider = myListParkDao;
        this.favoritesDaoProvider = favoritesDao;
        this.settingsProvider = settings;
        this.parksDaoProvider = parksDao;
        this.migrationTrackerProvider = migrationTracker;
    }

    public static ViewModelFactory create(f_2 uld, f_2 md, f_2 mpd,
                                        f_2 fd, f_2 s, f_2 pd,
                                        f_2 mt) {
        return new ViewModelFactory(uld, md, mpd, fd, s, pd, mt);
    }

    /**
     * Argument order must match the MyListMigration constructor. Two DAOs of compatible types
     * swapped here would compile but be miswired.
     */
    public static MyListMigration newInstance(UserListDao userListDao, MyListDao myListDao,
                                             MyListParkDao myListParkDao, FavoritesBaseDao favoritesDao,
                                             Settings settings, ParksDao2 parksDao,
                                             MigrationTracker migrationTracker) {
        return new MyListMigration(userListDao, myListDao, myListParkDao, favoritesDao,
                                  settings, parksDao, migrationTracker);
    }

    /**
     * Every call builds a new MyListMigration and calls get() on all seven providers, in parameter
     * order. A provider returning the wrong type fails here with ClassCastException, not at
     * construction.
     */
    @Override
    public MyListMigration get() {
        return newInstance(
                (UserListDao) userListDaoProvider.get(),
                (MyListDao) myListDaoProvider.get(),
                (MyListParkDao) myListParkDaoProvider.get(),
                (FavoritesBaseDao) favoritesDaoProvider.get(),
                (Settings) settingsProvider.get(),
                (ParksDao2) parksDaoProvider.get(),
                (MigrationTracker) migrationTrackerProvider.get());
    }
}
