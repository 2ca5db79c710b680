package multimedia;


import dagger.internal.Provider;

import app.network.NpsApi;

public final class ProviderFactory implements Provider {
    private final Provider delegate;

    public ProviderFactory(Provider provider2) {
        this.delegate = provider2;
    }

    public static ProviderFactory create(Provider provider2) {
        return new ProviderFactory(provider2);
    }

    public static MultimediaRepository createWrapped(NpsApi parkApi) {
        return new MultimediaRepository(parkApi);
    }

    /**
     * Builds a new MultimediaRepository on every call; nothing is cached.
     */
    @Override
    public MultimediaRepository get() {
        return createWrapped((NpsApi) this.delegate.get());
    }
}
