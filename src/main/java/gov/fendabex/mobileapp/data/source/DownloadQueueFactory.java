package gov.fendabex.mobileapp.data.source;

import Za.c_2;
import Za.f_2;

import app.data.dao.ParksOfflineStorageDao;

import gov.fendabex.mobileapp.feature.offline.ParkDownloadingQueueRepository;

/**
 * Builds a ParkOfflineStateRepository over the offline storage DAO and the download queue
 * repository. serviceProvider supplies the DAO, not a service.
 */
public final class DownloadQueueFactory implements c_2<ParkOfflineStateRepository> {
  private final f_2<ParksOfflineStorageDao> serviceProvider;

  private final f_2<ParkDownloadingQueueRepository> repositoryProvider;

  public DownloadQueueFactory(f_2<ParksOfflineStorageDao> serviceProvider,
      f_2<ParkDownloadingQueueRepository> repositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ParkOfflineStateRepository get() {
    // DAO first, queue repository second, matching the constructor. A new state repository is
    // created on every call.
    return newInstance(serviceProvider.get(), repositoryProvider.get());
  }

  public static DownloadQueueFactory create(f_2<ParksOfflineStorageDao> serviceProvider,
      f_2<ParkDownloadingQueueRepository> repositoryProvider) {
    return new DownloadQueueFactory(serviceProvider, repositoryProvider);
  }

  public static ParkOfflineStateRepository newInstance(ParksOfflineStorageDao serviceProvider,
      ParkDownloadingQueueRepository repositoryProvider) {
    return new ParkOfflineStateRepository(serviceProvider, repositoryProvider);
  }
}
