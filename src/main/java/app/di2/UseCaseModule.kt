/*
 * Binds use-case interfaces to implementations that each wrap a single repository, DAO or service,
 * so callers depend only on the use-case type. Several return types are aliases or loosely named.
 * FavoriteParkCodesSource is app.rx.SingleProvider, and the ChartFormatter, ListUseCase and
 * FeaturedParksSource bindings deliver gallery, places and global-home data.
 */
package app.di2

import app.cache.CachePurger
import app.data.dao.ParksDao
import app.data.multimedia.MultimediaService
import app.debugtools.CacheClearer
import app.debugtools.MediaRescanTrigger
import app.debugtools.domain.CacheClearUseCase
import app.debugtools.domain.MediaRescanUseCase
import app.favorites.FavoriteParkCodesProvider
import featured.parks.ParkLookup
import globalhome.GetFeaturedParksUseCase
import app.melretro.ValidParkCodeFilter
import app.rx.SingleProvider as FavoriteParkCodesSource
import app.rx.FeaturedParksSource
import app.ui.chart.ChartFormatter
import app.usecase.ListUseCase
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.global.data.GlobalHomeRepository
import gov.fendabex.mobileapp.park.data.FilterValidParkCodes
import gov.fendabex.mobileapp.park.data.PlacesRepository
import gov.fendabex.mobileapp.userlists.data.repository.UserEntryRepository
import gov.fendabex.mobileapp.userlists.data.repository.UserListRepository
import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository
import gov.fendabex.mobileapp.webcams.data.repository.WebcamsRepository
import gov.fendabex.mobileapp.webcams.data.usecase.GetParkWebcamsUseCase
import gov.fendabex.mobileapp.webcams.data.usecase.GetWebcamsCategoriesUseCase

@Module
class UseCaseModule {

  @Provides
  fun provideCache(cacheRepository: CachePurger): CacheClearUseCase =
      CacheClearer(cacheRepository)

  /**
   * FavoriteParkCodesProvider takes the entry repository before the list repository, the reverse
   * of the parameters here.
   */
  @Provides
  fun provideUserLists(
      userListRepository: UserListRepository,
      userEntryRepository: UserEntryRepository,
  ): FavoriteParkCodesSource =
      FavoriteParkCodesProvider(userEntryRepository, userListRepository)

  @Provides
  fun provideGlobalHome(globalHomeRepository: GlobalHomeRepository): FeaturedParksSource =
      GetFeaturedParksUseCase(globalHomeRepository)

  /**
   * GalleryImagesAdapter casts its untyped argument to String, so anyone invoking this
   * ChartFormatter must pass a non-null park code string; any other value fails the cast and
   * throws.
   */
  @Provides
  fun provideGalleryImages(multiMediaRepository: MultimediaService): ChartFormatter =
      GalleryImagesAdapter(multiMediaRepository)

  /**
   * The adapter turns a null park code into an empty string before querying WebcamsRepository.
   */
  @Provides
  fun provideParkWebcams(webCamsRepository: WebcamsRepository): GetParkWebcamsUseCase =
      ParkWebcamsAdapter(webCamsRepository)

  @Provides
  fun provideParkPlaces(placesRepository: PlacesRepository): ListUseCase =
      ParkLookup(placesRepository)

  /**
   * Which codes count as valid is decided by ValidParkCodeFilter using ParksDao.
   */
  @Provides
  fun provideFilterValidParkCodes(parksDao: ParksDao): FilterValidParkCodes =
      ValidParkCodeFilter(parksDao)

  @Provides
  fun provideWebcamsCategories(webCamsRepository: WebcamsRepository): GetWebcamsCategoriesUseCase =
      WebcamsCategoriesAdapter(webCamsRepository)

  @Provides
  fun provideMediaVisits(mediaVisitsRepository: MediaVisitsRepository): MediaRescanUseCase =
      MediaRescanTrigger(mediaVisitsRepository)
}
