package app.news4;

import Za.c_2;
import Za.f_2;
import app.news.model.ObservableQuery;

public final class PlaceFactory implements c_2 {
    private final f_2 provider;

    public PlaceFactory(f_2 provider) {
        this.provider = provider;
    }

    public static PlaceFactory create(f_2 provider) {
        return new PlaceFactory(provider);
    }

    /**
     * Static, so callers can build the fetcher without a factory instance.
     */
    public static NewsFetcher newInstance(ObservableQuery observableQuery) {
        return new NewsFetcher(observableQuery);
    }

    @Override
    public NewsFetcher get() {
        // Every call builds a new fetcher; the provider must yield an ObservableQuery.
        return newInstance((ObservableQuery) this.provider.get());
    }
}
