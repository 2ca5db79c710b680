/*
 * Dagger factory for ParkEventsUseCase, wired from a ParkSearchRepository, a SearchResultMapper,
 * the NpsApi, a WordsSearchMatcher and a ScreenListener. On every get() it takes one instance from
 * each provider and passes them to newInstance in constructor order.
 */
package app.di.providers3;

import app.error.ScreenListener;

import dagger.internal.Provider;
import dagger.internal.Factory;

import app.di.factory2.WordsSearchMatcher;

import app.network.NpsApi;

import app.search4.SearchResultMapper;

public final class ParkEventsUseCaseProvider
implements Factory<ParkEventsUseCase> {
    /**
     * resultDaoProvider supplies the ParkSearchRepository and userPreferencesProvider supplies the
     * ScreenListener; go by the declared type, not the field name.
     */
    private final Provider<ParkSearchRepository> resultDaoProvider;
    private final Provider<NpsApi> searchAPIProvider;
    private final Provider<SearchResultMapper> searchResultMapperProvider;
    private final Provider<ScreenListener> userPreferencesProvider;
    private final Provider<WordsSearchMatcher> wordsSearchStorageProvider;

    public ParkEventsUseCaseProvider(Provider<ParkSearchRepository> provider, Provider<SearchResultMapper> provider2, Provider<NpsApi> provider3, Provider<WordsSearchMatcher> provider4, Provider<ScreenListener> provider5) {
        this.resultDaoProvider = provider;
        this.searchResultMapperProvider = provider2;
        this.searchAPIProvider = provider3;
        this.wordsSearchStorageProvider = provider4;
        this.userPreferencesProvider = provider5;
    }

    public static ParkEventsUseCaseProvider create(Provider<ParkSearchRepository> provider, Provider<SearchResultMapper> provider2, Provider<NpsApi> provider3, Provider<WordsSearchMatcher> provider4, Provider<ScreenListener> provider5) {
        return new ParkEventsUseCaseProvider(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Lets callers that already hold all five dependencies build the use case without going
     * through providers.
     */
    public static ParkEventsUseCase newInstance(ParkSearchRepository parkSearchRepository, SearchResultMapper searchResultMapper, NpsApi api, WordsSearchMatcher wordsSearchMatcher, ScreenListener screenListener) {
        return new ParkEventsUseCase(parkSearchRepository, searchResultMapper, api, wordsSearchMatcher, screenListener);
    }

    @Override
    public ParkEventsUseCase get() {
        return ParkEventsUseCaseProvider.newInstance(this.resultDaoProvider.get(), this.searchResultMapperProvider.get(), this.searchAPIProvider.get(), this.wordsSearchStorageProvider.get(), this.userPreferencesProvider.get());
    }
}
