package app.park2;

import Za.c_2;
import Za.f_2;

public final class ParkDataSourceFactory implements c_2 {
    private final f_2 dataSourceProvider;

    public ParkDataSourceFactory(f_2 dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static ParkDataSourceFactory create(f_2 dataSourceProvider) {
        return new ParkDataSourceFactory(dataSourceProvider);
    }

    public static IemFacade createFrom(ParkDataSource2 dataSource) {
        return new IemFacade(dataSource);
    }

    @Override
    public IemFacade get() {
        // Wraps whatever the provider returns in a new IemFacade on every call. It must be a
        // ParkDataSource2, or the cast throws.
        return createFrom((ParkDataSource2) this.dataSourceProvider.get());
    }
}
