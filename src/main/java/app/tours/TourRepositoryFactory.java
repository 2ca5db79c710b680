/*
 * Supplies ToursRepository objects to Dagger: get resolves a ParksOfflineStorageDao, an
 * AutoToursLocalDataSource, a TourStopCacheMapper and an AutoToursRemoteDataSource from four
 * providers, in that order, and newInstance passes them to the repository constructor, building a
 * new repository on every call.
 */
package app.tours;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.data.dao.ParksOfflineStorageDao;
import app.auto.mapper.TourStopCacheMapper;

import gov.fendabex.mobileapp.auto.data.tours.dataSource.AutoToursLocalDataSource;
import gov.fendabex.mobileapp.auto.data.tours.dataSource.AutoToursRemoteDataSource;

public final class TourRepositoryFactory implements Factory {
    /**
     * apiService supplies the offline storage DAO, localSource the local tour source, repository
     * the stop mapper and remoteSource the remote tour source.
     */
    private final Provider<ParksOfflineStorageDao> apiService;
    private final Provider<AutoToursLocalDataSource> localSource;
    private final Provider<TourStopCacheMapper> repository;
    private final Provider<AutoToursRemoteDataSource> remoteSource;

    public TourRepositoryFactory(Provider<ParksOfflineStorageDao> apiService, Provider<AutoToursLocalDataSource> localSource, Provider<TourStopCacheMapper> repository, Provider<AutoToursRemoteDataSource> remoteSource) {
        this.apiService = apiService;
        this.localSource = localSource;
        this.repository = repository;
        this.remoteSource = remoteSource;
    }
    /**
     * Untyped providers must come in constructor order: DAO, local source, mapper, remote source;
     * a mismatch surfaces as a ClassCastException when get runs.
     */
    public static TourRepositoryFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new TourRepositoryFactory(provider, provider2, provider3, provider4);
    }
    public static ToursRepository newInstance(ParksOfflineStorageDao parksOfflineStorageDao, AutoToursLocalDataSource autoToursLocalDataSource, TourStopCacheMapper stopsMapper, AutoToursRemoteDataSource autoToursRemoteDataSource) {
        return new ToursRepository(parksOfflineStorageDao, autoToursLocalDataSource, stopsMapper, autoToursRemoteDataSource);
    }

    @Override
    public ToursRepository get() {
        return newInstance(this.apiService.get(), this.localSource.get(), this.repository.get(), this.remoteSource.get());
    }
}
