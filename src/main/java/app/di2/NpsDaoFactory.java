/*
 * Offers only a static path from a module and an NPSDatabase to an AutoPodcastDao; the abstract
 * class holds no fields and defines no get.
 */
package app.di2;

import app.data.dao.AutoPodcastDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

public abstract class NpsDaoFactory implements dagger.internal.Factory {
    /**
     * Hands the database to provideAutoPodcastDao.
     */
    public static AutoPodcastDao provide(DaoProvidersModule instance, NPSDatabase databaseProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAutoPodcastDao(databaseProvider));
    }
}
