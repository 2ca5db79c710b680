package multimedia;

import searchfilters.Provider;
import searchfilters.Provider2;

import network.ParkApi;

public final class ProviderFactory implements Provider {
    private final Provider2 delegate;

    public ProviderFactory(Provider2 provider2) {
        this.delegate = provider2;
    }

    public static ProviderFactory create(Provider2 provider2) {
        return new ProviderFactory(provider2);
    }

    public static MultimediaRepository createWrapped(ParkApi parkApi) {
        return new MultimediaRepository(parkApi);
    }

    /**
     * Builds a new MultimediaRepository on every call; nothing is cached.
     */
    @Override
    public MultimediaRepository get() {
        return createWrapped((ParkApi) this.delegate.get());
    }
}
