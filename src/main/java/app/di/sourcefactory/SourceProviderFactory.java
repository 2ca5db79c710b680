/*
 * Dagger factory that wraps the DoubleLookup from its one provider in a new OfflineRatingAdapter
 * on every get().
 */
package app.di.sourcefactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.lookup.DoubleLookup;

public final class SourceProviderFactory implements Factory {
    private final Provider sourceProvider;

    public SourceProviderFactory(Provider sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static SourceProviderFactory create(Provider sourceProvider) {
        return new SourceProviderFactory(sourceProvider);
    }

    /**
     * Builds the adapter straight from a given lookup, without going through any provider.
     */
    public static OfflineRatingAdapter newInstance(DoubleLookup doubleLookup) {
        return new OfflineRatingAdapter(doubleLookup);
    }

    @Override
    public OfflineRatingAdapter get() {
        return newInstance((DoubleLookup) sourceProvider.get());
    }
}
