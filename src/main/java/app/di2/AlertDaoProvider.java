/*
 * Supplies an EntityDao by reading the NPSDatabase from databaseProvider on each get() and passing
 * it, with the stored module, to provideAlertDao, which takes the DAO from
 * module.provideVolunteerOpportunityDao. No result is kept here, so every get() calls
 * databaseProvider and the module again.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.data.dao.EntityDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

public final class AlertDaoProvider implements dagger.internal.Factory {

    private final DaoProvidersModule module;
    private final dagger.internal.Provider databaseProvider;

    public AlertDaoProvider(DaoProvidersModule module, dagger.internal.Provider databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static AlertDaoProvider create(DaoProvidersModule module, dagger.internal.Provider databaseProvider) {
        return new AlertDaoProvider(module, databaseProvider);
    }

    public static EntityDao provideAlertDao(DaoProvidersModule module, NPSDatabase database) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null; the
        // cast then narrows the checked result to EntityDao.
        return (EntityDao) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideVolunteerOpportunityDao(database));
    }

    @Override
    public EntityDao get() {
        return provideAlertDao(module, (NPSDatabase) databaseProvider.get());
    }
}
