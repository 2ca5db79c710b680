package app.di.sourcefactory;

import Za.c_2;
import Za.f_2;

import app.lookup.DoubleLookup;

/**
 * Creates a new OfflineRatingAdapter on every get(). The provider must yield a DoubleLookup, or
 * the cast fails.
 */
public final class SourceProviderFactory implements c_2 {
    private final f_2 sourceProvider;

    public SourceProviderFactory(f_2 sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static SourceProviderFactory create(f_2 sourceProvider) {
        return new SourceProviderFactory(sourceProvider);
    }

    public static OfflineRatingAdapter newInstance(DoubleLookup doubleLookup) {
        return new OfflineRatingAdapter(doubleLookup);
    }

    @Override
    public OfflineRatingAdapter get() {
        return newInstance((DoubleLookup) sourceProvider.get());
    }
}
