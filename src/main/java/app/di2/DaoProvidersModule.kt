/*
 * Exposes each data-access object of an NPSDatabase as its own dependency, so consumers ask for a
 * narrow DAO type rather than the whole database. Every function takes the database and returns
 * what the matching accessor gives, with no caching or wrapping here. Several providers return a
 * type whose name differs from the accessor they call. The declared return type, not the function
 * or accessor name, is what an injection point must request.
 */
package app.di2

import app.data.dao.ActivitiesDao
import app.data.dao.AlertDao
import app.data.dao.AmenitiesCategoriesDao
import app.data.dao.AmenitiesDao
import app.data.dao.AutoPodcastDao
import app.data.dao.AutoToursDao
import app.data.dao.CampgroundsDao
import app.data.dao.EventsDao
import app.data.dao.FavoritesBaseDao
import app.data.dao.EntityDao3
import app.data.dao.AmenityRefreshTemplate
import app.data.dao.LocationCategoryDao
import app.data.dao.MediaItemDao
import app.data.dao.MyListDao
import app.data.dao.MyListParkDao
import app.data.dao.NewsDao
import app.data.dao.NotificationsDao
import app.data.dao.EntityDao2
import app.data.dao.EventDao
import app.data.dao.IemRoomsDao
import app.data.dao.EntityDaoBase
import app.data.dao.TypeAheadDao
import app.data.dao.ParksDao
import app.data.dao.ParksOfflineStorageDao
import app.data.dao.PassportStampDao
import app.data.dao.EntityDao
import app.data.dao.PlacesDao
import app.data.dao.PlaceTypeAheadDao
import app.data.dao.SavedEventsDao
import app.data.dao.StatesDao
import app.data.dao.ThingsToDoDao
import app.data.dao.TopicsDao
import app.data.dao.ToursDao
import app.data.dao.TrailsDao
import app.data.dao.UserListDao
import app.data.dao.MapCoordinatesDao
import app.data.dao.VisitorCenterDao2
import app.data.dao.VisitsDao
import app.data.dao.VisitsMediaRelationDao
import app.data.dao.WebcamsDao
import gov.fendabex.mobileapp.data.db.NPSDatabase
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.offlinestorage.entity.MapDownloadedSize
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.opportunity.VolunteerOpportunitiesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesCategoriesDataResponse

class DaoProvidersModule {
    fun providePlacesDao(db: NPSDatabase): PlacesDao = db.placesDao()

    fun providePlaceTypeAheadDao(db: NPSDatabase): PlaceTypeAheadDao = db.placeTypeAheadDao()

    fun provideSavedEventsDao(db: NPSDatabase): SavedEventsDao = db.savedEventsDao()

    fun provideStatesDao(db: NPSDatabase): StatesDao = db.statesDao()

    fun provideThingsToDoDao(db: NPSDatabase): ThingsToDoDao = db.thingsToDoDao()

    fun provideTopicsDao(db: NPSDatabase): TopicsDao = db.topicsDao()

    fun provideToursDao(db: NPSDatabase): ToursDao = db.toursDao()

    fun provideTrailsDao(db: NPSDatabase): TrailsDao = db.trailsDao()

    fun provideUserListDao(db: NPSDatabase): UserListDao = db.userListDao()

    fun provideMapCoordinatesDao(db: NPSDatabase): MapCoordinatesDao = db.mapCoordinatesDao()

    /**
     * The return type keeps its type argument, so an injection point must ask for
     * VisitorCenterDao2 of VisitorCenterDataResponse to get this DAO.
     */
    fun provideVisitorCenterDao(db: NPSDatabase): VisitorCenterDao2<VisitorCenterDataResponse> = db.visitorCenterDao()

    /**
     * VisitMediaProviderImpl takes a VisitsMediaRelationDao of this type and passes visit ids to
     * it.
     */
    fun provideVisitsMediaRelationDao(db: NPSDatabase): VisitsMediaRelationDao = db.visitsMediaRelationDao()

    fun provideVisitsDao(db: NPSDatabase): VisitsDao = db.visitsDao()

    fun provideWebcamsDao(db: NPSDatabase): WebcamsDao = db.webcamsDao()

    fun provideActivitiesDao(db: NPSDatabase): ActivitiesDao = db.activitiesDao()

    /**
     * AlertDao is served by the iemExhibitDao accessor; here the function name matches the
     * returned type, not the accessor.
     */
    fun provideAlertDao(db: NPSDatabase): AlertDao = db.iemExhibitDao()

    /**
     * Parameterised with AmenitiesCategoriesDataResponse, in the same way as the visitor-center
     * provider is with its response type.
     */
    fun provideAmenitiesCategoriesDao(db: NPSDatabase): AmenitiesCategoriesDao<AmenitiesCategoriesDataResponse> = db.amenitiesCategoriesDao()

    fun provideAmenitiesDao(db: NPSDatabase): AmenitiesDao = db.amenitiesDao()

    fun provideAutoPodcastDao(db: NPSDatabase): AutoPodcastDao = db.autoPodcastDao()

    fun provideAutoToursDao(db: NPSDatabase): AutoToursDao = db.autoToursDao()

    fun provideCampgroundsDao(db: NPSDatabase): CampgroundsDao = db.campgroundsDao()

    /**
     * AppBindingsModule.provideDeepLinkHandler takes an EventsDao, the type returned here.
     */
    fun provideEventsDao(db: NPSDatabase): EventsDao = db.eventsDao()

    /**
     * The accessor and the return type differ in name: favoritesDao yields FavoritesBaseDao. The
     * same holds for the entrance, AR park data, park cache, room exhibit and type-ahead providers
     * below.
     */
    fun provideFavoritesDao(db: NPSDatabase): FavoritesBaseDao = db.favoritesDao()

    fun provideEntranceDao(db: NPSDatabase): EntityDao3 = db.entranceDao()

    fun provideArParkDataDao(db: NPSDatabase): AmenityRefreshTemplate = db.arParkDataDao()

    fun provideLocationCategoryDao(db: NPSDatabase): LocationCategoryDao = db.locationCategoryDao()

    fun provideMediaItemDao(db: NPSDatabase): MediaItemDao = db.mediaItemDao()

    fun provideMyListDao(db: NPSDatabase): MyListDao = db.myListDao()

    fun provideMyListParkDao(db: NPSDatabase): MyListParkDao = db.myListParkDao()

    fun provideNewsDao(db: NPSDatabase): NewsDao = db.newsDao()

    fun provideNotificationsDao(db: NPSDatabase): NotificationsDao = db.notificationsDao()

    fun provideParkCacheDao(db: NPSDatabase): EntityDao2 = db.parkCacheDao()

    /**
     * Returns EventDao from the room-exhibit accessor; it is not the EventsDao provided above.
     */
    fun provideIemRoomExhibitDao(db: NPSDatabase): EventDao = db.iemRoomExhibitDao()

    fun provideIemRoomsDao(db: NPSDatabase): IemRoomsDao = db.iemRoomsDao()

    /**
     * Parameterised with MapDownloadedSize, so callers must name that entity type to receive this
     * DAO.
     */
    fun provideMapDownloadedSizeDao(db: NPSDatabase): EntityDaoBase<MapDownloadedSize> = db.mapDownloadedSizeDao()

    fun provideTypeAheadParksDao(db: NPSDatabase): TypeAheadDao = db.typeAheadParksDao()

    fun provideParksOfflineStorageDao(db: NPSDatabase): ParksOfflineStorageDao = db.parksOfflineStorageDao()

    /**
     * ParksDao is the type that ParkProviderImpl and ParkLocationProviderImpl take for their park
     * lookups.
     */
    fun provideParksDao(db: NPSDatabase): ParksDao = db.parksDao()

    fun providePassportStampDao(db: NPSDatabase): PassportStampDao = db.passportStampDao()

    /**
     * Another generic binding, parameterised with VolunteerOpportunitiesDataResponse.
     */
    fun provideVolunteerOpportunityDao(db: NPSDatabase): EntityDao<VolunteerOpportunitiesDataResponse> = db.volunteerOpportunityDao()
}
