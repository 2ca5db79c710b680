package gov.fendabex.mobileapp.feature.offline;

import app.preferences.AppPreferences;

import Za.c_2;
import Za.f_2;

/**
 * queueProvider yields the AppPreferences handed to the repository, not a queue object. Each get()
 * returns a new repository.
 */
public final class ParkDownloadingQueueRepository_Factory implements c_2 {
  private final f_2 queueProvider;

  public ParkDownloadingQueueRepository_Factory(f_2 queueProvider) {
    this.queueProvider = queueProvider;
  }

  public static ParkDownloadingQueueRepository_Factory create(f_2 queueProvider) {
    return new ParkDownloadingQueueRepository_Factory(queueProvider);
  }

  public static ParkDownloadingQueueRepository newInstance(AppPreferences preferences) {
    return new ParkDownloadingQueueRepository(preferences);
  }

  @Override
  public ParkDownloadingQueueRepository get() {
    return newInstance((AppPreferences) queueProvider.get());
  }
}
