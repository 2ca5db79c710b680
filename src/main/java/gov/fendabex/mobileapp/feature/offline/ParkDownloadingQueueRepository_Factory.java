/*
 * Builds a ParkDownloadingQueueRepository on each get() from AppPreferences read at that call;
 * newInstance() does the same construction for a caller that already has the preferences.
 */
package gov.fendabex.mobileapp.feature.offline;

import app.preferences.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ParkDownloadingQueueRepository_Factory implements Factory {
  /**
   * This provider must yield AppPreferences, because get() casts its value to that type.
   */
  private final Provider queueProvider;

  public ParkDownloadingQueueRepository_Factory(Provider queueProvider) {
    this.queueProvider = queueProvider;
  }

  public static ParkDownloadingQueueRepository_Factory create(Provider queueProvider) {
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
