package app.factory;

import Za.c_2;
import Za.f_2;

import app.network.NpsApi;

public final class SourceFactory implements c_2 {
    private final f_2 provider;

    public SourceFactory(f_2 provider) {
        this.provider = provider;
    }

    public static SourceFactory create(f_2 provider) {
        return new SourceFactory(provider);
    }

    /**
     * A new FeedFetcher on every call; no instance is cached by this factory.
     */
    public static FeedFetcher createInstance(NpsApi npsApi) {
        return new FeedFetcher(npsApi);
    }

    @Override
    public FeedFetcher get() {
        // The cast fails with ClassCastException if the provider yields anything other than
        // NpsApi.
        return createInstance((NpsApi) provider.get());
    }
}
