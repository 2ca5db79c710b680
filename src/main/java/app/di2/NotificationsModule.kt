/*
 * Supplies ParkNotificationsRepository from the network service, the notifications DAO and the
 * favorites use case.
 */
package app.di2

import app.data.dao.NotificationsDao
import app.network.NetworkService
import app.notifications.ParkNotificationsRepository
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetFavoritesParksUseCase

@Module
class NotificationsModule {

  /**
   * Argument order differs from the parameter list: the favorites use case goes second and the DAO
   * last.
   */
  @Provides
  fun provideNotifications(
      networkService: NetworkService,
      notificationsDao: NotificationsDao,
      getFavoritesParksUseCase: GetFavoritesParksUseCase,
  ): ParkNotificationsRepository =
      ParkNotificationsRepository(networkService, getFavoritesParksUseCase, notificationsDao)
}
