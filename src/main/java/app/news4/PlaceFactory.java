/*
 * Dagger factory for NewsFetcher: each get() asks the stored Provider for an ObservableQuery,
 * casts it, and passes it to newInstance, which returns a newly constructed NewsFetcher.
 */
package app.news4;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.news.model.ObservableQuery;

public final class PlaceFactory implements Factory {
    private final Provider provider;

    public PlaceFactory(Provider provider) {
        this.provider = provider;
    }

    public static PlaceFactory create(Provider provider) {
        return new PlaceFactory(provider);
    }

    public static NewsFetcher newInstance(ObservableQuery observableQuery) {
        return new NewsFetcher(observableQuery);
    }

    @Override
    public NewsFetcher get() {
        return newInstance((ObservableQuery) this.provider.get());
    }
}
