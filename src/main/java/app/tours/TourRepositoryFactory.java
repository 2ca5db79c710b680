package app.tours;

import Za.c_2;
import Za.f_2;

import app.data.dao.ParksOfflineStorageDao;
import app.auto.mapper.TourStopCacheMapper;

import gov.fendabex.mobileapp.auto.data.tours.dataSource.AutoToursLocalDataSource;
import gov.fendabex.mobileapp.auto.data.tours.dataSource.AutoToursRemoteDataSource;

public final class TourRepositoryFactory implements c_2 {
    private final f_2<ParksOfflineStorageDao> apiService;
    private final f_2<AutoToursLocalDataSource> localSource;
    private final f_2<TourStopCacheMapper> repository;
    private final f_2<AutoToursRemoteDataSource> remoteSource;

    public TourRepositoryFactory(f_2<ParksOfflineStorageDao> apiService, f_2<AutoToursLocalDataSource> localSource, f_2<TourStopCacheMapper> repository, f_2<AutoToursRemoteDataSource> remoteSource) {
        this.apiService = apiService;
        this.localSource = localSource;
        this.repository = repository;
        this.remoteSource = remoteSource;
    }
    /**
     * Arguments bind by position: storage DAO, local data source, stop cache mapper, remote data
     * source. Raw types let a misordered provider through until get runs.
     */
    public static TourRepositoryFactory create(f_2 provider, f_2 provider2, f_2 provider3, f_2 provider4) {
        return new TourRepositoryFactory(provider, provider2, provider3, provider4);
    }
    public static ToursRepository newInstance(ParksOfflineStorageDao parksOfflineStorageDao, AutoToursLocalDataSource autoToursLocalDataSource, TourStopCacheMapper stopsMapper, AutoToursRemoteDataSource autoToursRemoteDataSource) {
        return new ToursRepository(parksOfflineStorageDao, autoToursLocalDataSource, stopsMapper, autoToursRemoteDataSource);
    }

    @Override
    public ToursRepository get() {
        // The four providers are read in constructor order, and each call returns a new
        // ToursRepository.
        return newInstance(this.apiService.get(), this.localSource.get(), this.repository.get(), this.remoteSource.get());
    }
}
