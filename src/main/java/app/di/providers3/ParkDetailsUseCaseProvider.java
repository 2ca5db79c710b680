/*
 * Dagger factory that builds a ParkSearchRepository from four DAOs, a DesignationDataSource and a
 * SearchResultMapper. Each get() call asks all six providers again and passes the results to
 * newInstance, which constructs a new repository. wordsSearchRepositoryProvider holds the
 * DesignationDataSource and wordsSearchRequestConverterProvider holds the SearchResultMapper, so
 * match fields by type, not name.
 */
package app.di.providers3;

import app.data.dao.ActivitiesDao;
import app.data.dao.ParksDao;
import app.data.dao.StatesDao;
import app.data.dao.TopicsDao;

import app.context.DesignationDataSource;

import dagger.internal.Provider;
import dagger.internal.Factory;

import app.search4.SearchResultMapper;

public final class ParkDetailsUseCaseProvider
implements Factory<ParkSearchRepository> {
    private final Provider<ActivitiesDao> activitiesDaoProvider;
    private final Provider<ParksDao> parksDaoProvider;
    private final Provider<StatesDao> statesDaoProvider;
    private final Provider<TopicsDao> topicsDaoProvider;
    private final Provider<DesignationDataSource> wordsSearchRepositoryProvider;
    private final Provider<SearchResultMapper> wordsSearchRequestConverterProvider;

    /**
     * Parameter order is states, activities, topics, designation source, mapper, parks. create,
     * newInstance and get all use this same order, so a reordering must change all of them
     * together.
     */
    public ParkDetailsUseCaseProvider(Provider<StatesDao> provider, Provider<ActivitiesDao> provider2, Provider<TopicsDao> provider3, Provider<DesignationDataSource> provider4, Provider<SearchResultMapper> provider5, Provider<ParksDao> provider6) {
        this.statesDaoProvider = provider;
        this.activitiesDaoProvider = provider2;
        this.topicsDaoProvider = provider3;
        this.wordsSearchRepositoryProvider = provider4;
        this.wordsSearchRequestConverterProvider = provider5;
        this.parksDaoProvider = provider6;
    }

    public static ParkDetailsUseCaseProvider create(Provider<StatesDao> provider, Provider<ActivitiesDao> provider2, Provider<TopicsDao> provider3, Provider<DesignationDataSource> provider4, Provider<SearchResultMapper> provider5, Provider<ParksDao> provider6) {
        return new ParkDetailsUseCaseProvider(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static ParkSearchRepository newInstance(StatesDao statesDao, ActivitiesDao activitiesDao, TopicsDao topicsDao, DesignationDataSource designationDataSource, SearchResultMapper searchResultMapper, ParksDao parksDao2) {
        return new ParkSearchRepository(statesDao, activitiesDao, topicsDao, designationDataSource, searchResultMapper, parksDao2);
    }

    @Override
    public ParkSearchRepository get() {
        // The providers are called in the constructor's argument order. All six types differ, so
        // putting a value in the wrong slot would fail to compile rather than wire in the wrong
        // dependency.
        return ParkDetailsUseCaseProvider.newInstance(this.statesDaoProvider.get(), this.activitiesDaoProvider.get(), this.topicsDaoProvider.get(), this.wordsSearchRepositoryProvider.get(), this.wordsSearchRequestConverterProvider.get(), this.parksDaoProvider.get());
    }
}
