/*
 * Builds the park category repositories. Each one pairs NetworkService with local DAOs. The asset
 * and location-category repositories also take the offline storage DAO, ParkDataSource or a park
 * stream, and Context.
 */
package app.di2

import android.content.Context
import app.amenities.data.AmenitiesRepository
import app.data.dao.AmenitiesCategoriesDao
import app.data.dao.CampgroundsDao
import app.data.dao.LocationCategoryDao
import app.data.dao.ParksOfflineStorageDao
import app.data.dao.PlacesDao
import app.data.dao.ToursDao
import app.data.dao.VisitorCenterDao2
import app.locationcategory.LocationCategoryRepository
import app.network.NetworkService
import app.news3.NewsRepository
import app.park.assets.ParkAssetRepository
import app.park.repository.ParkAmenitiesStream
import app.park.repository.ParkTourStream
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.park.data.di.ParkDataSource

@Module
class ParkCategoriesModule {

  /**
   * The DAO is typed to AmenitiesCategoriesDataResponse, and the repository takes the service
   * first, the reverse of the parameter order here.
   */
  @Provides
  fun provideAmenitiesCategories(
      amenitiesCategoriesDao: AmenitiesCategoriesDao<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesCategoriesDataResponse>,
      networkService: NetworkService
  ): AmenitiesRepository =
      AmenitiesRepository(networkService, amenitiesCategoriesDao)

  /**
   * Dagger matches on return type, so this supplies ParkAssetRepository whatever the method is
   * called. The ParkTourStream parameter named parkVisitorCentersRepository goes last, after
   * ParkDataSource.
   */
  @Provides
  fun provideVisitorCenters(
      context: Context,
      locationCategoryDao: LocationCategoryDao,
      visitorCenterDao: VisitorCenterDao2<gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse>,
      placesDao: PlacesDao,
      campgroundsDao: CampgroundsDao,
      toursDao: ToursDao,
      parkOfflineStorageDao: ParksOfflineStorageDao,
      networkService: NetworkService,
      parkDataSource: ParkDataSource,
      parkVisitorCentersRepository: ParkTourStream
  ): ParkAssetRepository =
      ParkAssetRepository(
          context,
          networkService,
          locationCategoryDao,
          visitorCenterDao, placesDao,
          campgroundsDao,
          toursDao,
          parkOfflineStorageDao,
          parkDataSource,
          parkVisitorCentersRepository
      )

  /**
   * ParkAmenitiesStream, under the name parkLocationCategoryRepository, is passed as the final
   * argument, after the offline storage DAO.
   */
  @Provides
  fun provideLocationCategories(
      context: Context,
      locationCategoryDao: LocationCategoryDao,
      parkOfflineStorageDao: ParksOfflineStorageDao,
      networkService: NetworkService,
      parkLocationCategoryRepository: ParkAmenitiesStream
  ): LocationCategoryRepository =
      LocationCategoryRepository(
          context,
          networkService,
          locationCategoryDao,
          parkOfflineStorageDao,
          parkLocationCategoryRepository
      )

  /**
   * Supplies NewsRepository, built from NetworkService alone.
   */
  @Provides
  fun provideCampgroundCategories(
      networkService: NetworkService
  ): NewsRepository =
      NewsRepository(networkService)
}
