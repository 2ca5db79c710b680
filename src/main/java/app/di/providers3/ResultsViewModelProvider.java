/*
 * Dagger factory that builds an ExploreRepository from a ParkSearchRepository, a ParkSearchStorage
 * and StringResources. It fetches each dependency from its provider whenever get() runs.
 */
package app.di.providers3;

import app.context.factory.ParkSearchStorage;

import dagger.internal.Provider;
import dagger.internal.Factory;

import app.providers2.StringResources;

public final class ResultsViewModelProvider
implements Factory<ExploreRepository> {
    private final Provider<ParkSearchRepository> parkSearchRepositoryProvider;
    /**
     * Despite its name, this holds the ParkSearchStorage provider, which feeds the second
     * constructor argument.
     */
    private final Provider<ParkSearchStorage> parksDaoProvider;
    private final Provider<StringResources> stringResourcesProvider;

    public ResultsViewModelProvider(Provider<ParkSearchRepository> provider, Provider<ParkSearchStorage> provider2, Provider<StringResources> provider3) {
        this.parkSearchRepositoryProvider = provider;
        this.parksDaoProvider = provider2;
        this.stringResourcesProvider = provider3;
    }

    public static ResultsViewModelProvider create(Provider<ParkSearchRepository> provider, Provider<ParkSearchStorage> provider2, Provider<StringResources> provider3) {
        return new ResultsViewModelProvider(provider, provider2, provider3);
    }

    public static ExploreRepository newInstance(ParkSearchRepository parkSearchRepository, ParkSearchStorage parkSearchStorage, StringResources stringResources) {
        return new ExploreRepository(parkSearchRepository, parkSearchStorage, stringResources);
    }

    @Override
    public ExploreRepository get() {
        // Arguments must stay in the order repository, storage, strings to match newInstance and
        // the ExploreRepository constructor.
        return ResultsViewModelProvider.newInstance(this.parkSearchRepositoryProvider.get(), this.parksDaoProvider.get(), this.stringResourcesProvider.get());
    }
}
