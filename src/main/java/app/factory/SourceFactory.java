/*
 * Dagger factory that builds a new FeedFetcher around the NpsApi its Provider returns on each
 * get(); createInstance does the same for a caller that already holds an NpsApi.
 */
package app.factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network.NpsApi;

public final class SourceFactory implements Factory {
    private final Provider provider;

    public SourceFactory(Provider provider) {
        this.provider = provider;
    }

    public static SourceFactory create(Provider provider) {
        return new SourceFactory(provider);
    }

    public static FeedFetcher createInstance(NpsApi npsApi) {
        return new FeedFetcher(npsApi);
    }

    @Override
    public FeedFetcher get() {
        return createInstance((NpsApi) provider.get());
    }
}
