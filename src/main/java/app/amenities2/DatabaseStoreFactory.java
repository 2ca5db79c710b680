/*
 * Builds TourMarkerFactory instances from a TourIconProvider, the type ContextStoreFactory
 * produces. get() casts whatever the wrapped provider returns and passes it to create, which
 * constructs a fresh TourMarkerFactory on every call.
 */
package app.amenities2;


import dagger.internal.Provider;
import dagger.internal.Factory;
public final class DatabaseStoreFactory implements Factory {

    private final Provider parentProvider;

    public DatabaseStoreFactory(Provider parentProvider) {
        this.parentProvider = parentProvider;
    }

    public static DatabaseStoreFactory of(Provider parentProvider) {
        return new DatabaseStoreFactory(parentProvider);
    }

    public static TourMarkerFactory create(TourIconProvider parent) {
        return new TourMarkerFactory(parent);
    }

    @Override
    public TourMarkerFactory get() {
        return create((TourIconProvider) parentProvider.get());
    }
}
