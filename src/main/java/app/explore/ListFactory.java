/*
 * Turns a provider of ParksDao into a provider of ParksRepositoryGateway. The DAO is read from the
 * delegate inside get rather than in the constructor, so building the factory needs no DAO yet.
 */
package app.explore;


import dagger.internal.Provider;
import app.data.dao.ParksDao;

public final class ListFactory implements Provider {
    private final Provider delegate;

    public ListFactory(Provider provider2) {
        this.delegate = provider2;
    }

    public static ListFactory create(Provider provider2) {
        return new ListFactory(provider2);
    }

    public static ParksRepositoryGateway newInstance(ParksDao parksDao) {
        return new ParksRepositoryGateway(parksDao);
    }

    /**
     * Creates a new ParksRepositoryGateway per call from the delegate's ParksDao; no caching.
     */
    @Override
    public ParksRepositoryGateway get() {
        return newInstance((ParksDao) this.delegate.get());
    }
}
