/*
 * Dagger factory for ServicesFetcher: get() reads an ObservableSource2 from the single stored
 * Provider and hands it to newInstance, which calls the constructor, so every get() builds a new
 * ServicesFetcher.
 */
package app.news4;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.news.model.ObservableSource2;

public final class DetailFactory implements Factory {
    private final Provider provider;

    public DetailFactory(Provider provider2) {
        this.provider = provider2;
    }

    public static DetailFactory create(Provider provider2) {
        return new DetailFactory(provider2);
    }

    public static ServicesFetcher newInstance(ObservableSource2 observableSource2) {
        return new ServicesFetcher(observableSource2);
    }

    @Override
    public ServicesFetcher get() {
        return newInstance((ObservableSource2) this.provider.get());
    }
}
