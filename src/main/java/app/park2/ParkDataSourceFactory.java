/*
 * Wraps a ParkDataSource2 in a new IemFacade for Dagger; get pulls the data source from its
 * provider on every call, so each call builds a fresh facade around whatever instance the provider
 * supplies.
 */
package app.park2;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ParkDataSourceFactory implements Factory {
    private final Provider dataSourceProvider;

    public ParkDataSourceFactory(Provider dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static ParkDataSourceFactory create(Provider dataSourceProvider) {
        return new ParkDataSourceFactory(dataSourceProvider);
    }

    public static IemFacade createFrom(ParkDataSource2 dataSource) {
        return new IemFacade(dataSource);
    }

    @Override
    public IemFacade get() {
        return createFrom((ParkDataSource2) this.dataSourceProvider.get());
    }
}
