package app.di2

import app.data.dao.ActivitiesDao
import app.data.dao.AlertDao
import app.data.dao.AmenitiesCategoriesDao
import app.data.dao.AmenitiesDao
import app.data.dao.AutoPodcastDao
import app.data.dao.AutoToursDao
import app.data.dao.CampgroundsDao
import app.data.dao.EventsDao
import app.data.dao.FavoriteDao
import app.data.dao.FeesDao
import app.data.dao.GalleriesDao
import app.data.dao.LocationCategoryDao
import app.data.dao.MediaItemDao
import app.data.dao.MyListDao
import app.data.dao.MyListParkDao
import app.data.dao.NewsDao
import app.data.dao.NotificationsDao
import app.data.dao.OperatingHoursDao
import app.data.dao.ParkActivitiesDao
import app.data.dao.ParkAmenitiesDao
import app.data.dao.ParkImagesDao
import app.data.dao.ParkTopicsDao
import app.data.dao.ParksDao
import app.data.dao.ParksOfflineStorageDao
import app.data.dao.PassportStampDao
import app.data.dao.PeopleDao
import app.data.dao.PlacesDao
import app.data.dao.PodcastsDao
import app.data.dao.SavedEventsDao
import app.data.dao.StatesDao
import app.data.dao.ThingsToDoDao
import app.data.dao.TopicsDao
import app.data.dao.ToursDao
import app.data.dao.TrailsDao
import app.data.dao.UserListDao
import app.data.dao.VideosDao
import app.data.dao.VisitorCenterDao
import app.data.dao.VisitsDao
import app.data.dao.VisitsMediaRelationDao
import app.data.dao.WebcamsDao
import gov.fendabex.mobileapp.data.db.NPSDatabase

/**
 * Each method only forwards to the matching accessor on the NPSDatabase it is given. The module
 * holds no state and creates no DAO itself, so every DAO comes from whichever database instance
 * the caller passes in.
 */
class DaoProvidersModule {
    fun providePlacesDao(db: NPSDatabase): PlacesDao = db.placesDao()

    fun providePodcastsDao(db: NPSDatabase): PodcastsDao = db.podcastsDao()

    fun provideSavedEventsDao(db: NPSDatabase): SavedEventsDao = db.savedEventsDao()

    fun provideStatesDao(db: NPSDatabase): StatesDao = db.statesDao()

    fun provideThingsToDoDao(db: NPSDatabase): ThingsToDoDao = db.thingsToDoDao()

    fun provideTopicsDao(db: NPSDatabase): TopicsDao = db.topicsDao()

    fun provideToursDao(db: NPSDatabase): ToursDao = db.toursDao()

    fun provideTrailsDao(db: NPSDatabase): TrailsDao = db.trailsDao()

    fun provideUserListDao(db: NPSDatabase): UserListDao = db.userListDao()

    fun provideVideosDao(db: NPSDatabase): VideosDao = db.videosDao()

    fun provideVisitorCenterDao(db: NPSDatabase): VisitorCenterDao = db.visitorCenterDao()

    /**
     * VisitMediaProviderImpl reads visit media through this DAO.
     */
    fun provideVisitsMediaRelationDao(db: NPSDatabase): VisitsMediaRelationDao = db.visitsMediaRelationDao()

    fun provideVisitsDao(db: NPSDatabase): VisitsDao = db.visitsDao()

    fun provideWebcamsDao(db: NPSDatabase): WebcamsDao = db.webcamsDao()

    fun provideActivitiesDao(db: NPSDatabase): ActivitiesDao = db.activitiesDao()

    fun provideAlertDao(db: NPSDatabase): AlertDao = db.alertDao()

    fun provideAmenitiesCategoriesDao(db: NPSDatabase): AmenitiesCategoriesDao = db.amenitiesCategoriesDao()

    fun provideAmenitiesDao(db: NPSDatabase): AmenitiesDao = db.amenitiesDao()

    fun provideAutoPodcastDao(db: NPSDatabase): AutoPodcastDao = db.autoPodcastDao()

    fun provideAutoToursDao(db: NPSDatabase): AutoToursDao = db.autoToursDao()

    fun provideCampgroundsDao(db: NPSDatabase): CampgroundsDao = db.campgroundsDao()

    /**
     * EventsDao is also a direct dependency of provideDeepLinkHandler in AppBindingsModule.
     */
    fun provideEventsDao(db: NPSDatabase): EventsDao = db.eventsDao()

    fun provideFavoriteDao(db: NPSDatabase): FavoriteDao = db.favoriteDao()

    fun provideFeesDao(db: NPSDatabase): FeesDao = db.feesDao()

    fun provideGalleriesDao(db: NPSDatabase): GalleriesDao = db.galleriesDao()

    fun provideLocationCategoryDao(db: NPSDatabase): LocationCategoryDao = db.locationCategoryDao()

    fun provideMediaItemDao(db: NPSDatabase): MediaItemDao = db.mediaItemDao()

    fun provideMyListDao(db: NPSDatabase): MyListDao = db.myListDao()

    fun provideMyListParkDao(db: NPSDatabase): MyListParkDao = db.myListParkDao()

    fun provideNewsDao(db: NPSDatabase): NewsDao = db.newsDao()

    fun provideNotificationsDao(db: NPSDatabase): NotificationsDao = db.notificationsDao()

    fun provideOperatingHoursDao(db: NPSDatabase): OperatingHoursDao = db.operatingHoursDao()

    fun provideParkActivitiesDao(db: NPSDatabase): ParkActivitiesDao = db.parkActivitiesDao()

    fun provideParkAmenitiesDao(db: NPSDatabase): ParkAmenitiesDao = db.parkAmenitiesDao()

    fun provideParkImagesDao(db: NPSDatabase): ParkImagesDao = db.parkImagesDao()

    fun provideParkTopicsDao(db: NPSDatabase): ParkTopicsDao = db.parkTopicsDao()

    fun provideParksOfflineStorageDao(db: NPSDatabase): ParksOfflineStorageDao = db.parksOfflineStorageDao()

    /**
     * ParkProviderImpl and ParkLocationProviderImpl both read parks through this DAO, so both
     * depend on this provider.
     */
    fun provideParksDao(db: NPSDatabase): ParksDao = db.parksDao()

    fun providePassportStampDao(db: NPSDatabase): PassportStampDao = db.passportStampDao()

    fun providePeopleDao(db: NPSDatabase): PeopleDao = db.peopleDao()
}
