/*
 * Dagger factory for ThingsToDoRemoteRepository built from two providers; each get() fetches both
 * dependencies and constructs a new repository through newInstance.
 */
package parks;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.network.NpsApi;
import app.providers2.FeatureFlagSingle;

public final class CombinedFactory implements Factory {
    private final Provider sourceProvider;
    private final Provider schedulerProvider;

    public CombinedFactory(Provider provider, Provider provider2) {
        this.sourceProvider = provider;
        this.schedulerProvider = provider2;
    }

    public static CombinedFactory create(Provider provider, Provider provider2) {
        return new CombinedFactory(provider, provider2);
    }

    public static ThingsToDoRemoteRepository newInstance(NpsApi npsApi, FeatureFlagSingle featureFlagSingle) {
        return new ThingsToDoRemoteRepository(npsApi, featureFlagSingle);
    }

    @Override
    public ThingsToDoRemoteRepository get() {
        // Order matters here: sourceProvider must yield the NpsApi and schedulerProvider the
        // FeatureFlagSingle, matching the create argument order, or a cast throws.
        return newInstance((NpsApi) this.sourceProvider.get(), (FeatureFlagSingle) this.schedulerProvider.get());
    }
}
