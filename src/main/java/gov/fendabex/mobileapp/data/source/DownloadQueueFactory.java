/*
 * Dagger factory for ParkOfflineStateRepository. Each get() call resolves a ParksOfflineStorageDao
 * and a ParkDownloadingQueueRepository and passes them, in that order, to newInstance, which
 * constructs a new repository. create() and the constructor only keep the providers.
 */
package gov.fendabex.mobileapp.data.source;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.data.dao.ParksOfflineStorageDao;

import gov.fendabex.mobileapp.feature.offline.ParkDownloadingQueueRepository;

public final class DownloadQueueFactory implements Factory<ParkOfflineStateRepository> {
  /**
   * Despite its name, this field supplies the ParksOfflineStorageDao, which is the first
   * repository argument.
   */
  private final Provider<ParksOfflineStorageDao> serviceProvider;

  /**
   * Supplies the download-queue repository, which is passed second.
   */
  private final Provider<ParkDownloadingQueueRepository> repositoryProvider;

  public DownloadQueueFactory(Provider<ParksOfflineStorageDao> serviceProvider,
      Provider<ParkDownloadingQueueRepository> repositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ParkOfflineStateRepository get() {
    return newInstance(serviceProvider.get(), repositoryProvider.get());
  }

  public static DownloadQueueFactory create(Provider<ParksOfflineStorageDao> serviceProvider,
      Provider<ParkDownloadingQueueRepository> repositoryProvider) {
    return new DownloadQueueFactory(serviceProvider, repositoryProvider);
  }

  public static ParkOfflineStateRepository newInstance(ParksOfflineStorageDao serviceProvider,
      ParkDownloadingQueueRepository repositoryProvider) {
    return new ParkOfflineStateRepository(serviceProvider, repositoryProvider);
  }
}
