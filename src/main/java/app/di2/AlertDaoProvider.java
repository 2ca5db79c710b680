package app.di2;

import app.data.dao.EntityDao;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

/**
 * Supplies an EntityDao, which module.provideMapDao builds from the database.
 */
public final class AlertDaoProvider implements Factory {

    private final DaoProvidersModule module;
    private final Provider databaseProvider;

    public AlertDaoProvider(DaoProvidersModule module, Provider databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static AlertDaoProvider create(DaoProvidersModule module, Provider databaseProvider) {
        return new AlertDaoProvider(module, databaseProvider);
    }

    public static EntityDao provideAlertDao(DaoProvidersModule module, NPSDatabase database) {
        return (EntityDao) Preconditions.checkNotNullFromProvides(module.provideMapDao(database));
    }

    @Override
    public EntityDao get() {
        // databaseProvider is read on every get(), not when this provider is created.
        return provideAlertDao(module, (NPSDatabase) databaseProvider.get());
    }
}
