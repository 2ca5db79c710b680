/*
 * Declares each endpoint as a Retrofit method; Retrofit builds the implementation from the
 * annotations, so each path and query name here is sent exactly as written. The return type
 * decides how failure arrives: a Single of a parsed type errors on a non-2xx status, a Single of
 * Response emits any status, and a Call does nothing until the caller executes or enqueues it. A
 * null @Query or @Header argument is left out of the request, which is how the optional filters
 * and conditional headers are switched off.
 */
package app.network

import app.network.converter.Format
import app.network.converter.FormatSelector
import gov.fendabex.mobileapp.data.entity.ParkSearchResponse
import gov.fendabex.mobileapp.data.response.unified.DesignationsResponse
import gov.fendabex.mobileapp.data.entity.WordsSearchResponse
import gov.fendabex.mobileapp.data.response.auto.AutoPodcastFeedResponse
import gov.fendabex.mobileapp.data.response.auto.AutoPodcastsResponse
import gov.fendabex.mobileapp.data.response.auto.AutoToursResponse
import gov.fendabex.mobileapp.data.response.auto.AutoToursStops
import gov.fendabex.mobileapp.data.response.feespasses.EntrancePageResponse
import gov.fendabex.mobileapp.data.response.multimedia.MultimediaResponse
import gov.fendabex.mobileapp.data.response.multimedia.gallery.GalleryAssetsResponse
import gov.fendabex.mobileapp.data.response.safetynotifications.ParkSafetyNotificationsResponse
import gov.fendabex.mobileapp.data.response.searches.SearchesData
import gov.fendabex.mobileapp.data.response.tourordinals.TourOrdinalsResponse
import gov.fendabex.mobileapp.park.data.response.PlacesResponse
import gov.fendabex.mobileapp.park.data.response.alert.AlertsResponse
import gov.fendabex.mobileapp.park.data.response.entity.EventsResponse
import gov.fendabex.mobileapp.park.data.response.feedback.FeedBackResponseModel
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserLivePredictionResponse
import gov.fendabex.mobileapp.park.data.response.news.NewsResponse
import gov.fendabex.mobileapp.park.data.response.road.RoadDataResponse
import gov.fendabex.mobileapp.park.data.response.road.RoadStatusResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailEventResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailRelatedSiteResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailsResponse
import gov.fendabex.mobileapp.park.data.response.weather.WeatherDataResponse
import gov.fendabex.mobileapp.park.data.response.weather.WeatherMetaDataResponse
import gov.fendabex.mobileapp.park.data.response.webcams.WebcamListingResponse
import gov.fendabex.mobileapp.ui.activities.entity.ActivitiesResponse
import gov.fendabex.mobileapp.ui.global.home.entity.GlobalMessageResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesCategoriesResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesParksResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.offlinestorage.entity.MapCoordinateResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.locationcategory.entity.LocationCategoryResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.thingstodo.entity.ThingsToDoResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ToursResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.visitorcenters.entity.VisitorCenterResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.volunteer.entity.VolunteerOpportunitiesResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.wheretostay.entity.CampgroundsResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.entity.ZendeNixResponse
import gov.fendabex.mobileapp.ui.parks.entity.ParksResponse
import gov.fendabex.mobileapp.ui.topics.entity.TopicsResponse
import gov.fendabex.mobileapp.ui.typeahead.entities.ParkTypeAheadResponse
import gov.fendabex.mobileapp.ui.typeahead.entities.PlaceTypeAheadResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The app's REST API, relative to AppModule's base URL (".../api/v1/"). List endpoints page with
 * start/limit (events with pageNumber/pageSize); ids and park codes may be comma-separated lists.
 * Methods returning Call or Response hand the status and headers (304, Last-Modified, ETag) to the
 * caller, which parses the body itself.
 */
interface NpsApi {

    // Parks and park search

    @GET("parks")
    fun getParks(
        @Query("start") start: Int,
        @Query("limit") limit: Int,
        @Query("q") q: String? = null,
    ): Single<ParksResponse>

    /**
     * Shares the parks path with getParks but sends only parkCode, with no start or limit, so the
     * page size is left to the server.
     */
    @GET("parks")
    fun getPark(@Query("parkCode") parkCode: String): Single<ParksResponse>

    @GET("designations")
    fun getDesignations(): Single<DesignationsResponse>

    /**
     * Like the other parameterless lookups around it, this call has no conditional header, so
     * every subscription downloads the whole response again.
     */
    @GET("typeahead/parks")
    fun getParkTypeAhead(): Single<ParkTypeAheadResponse>

    @GET("typeahead/places")
    fun getPlaceTypeAhead(): Single<PlaceTypeAheadResponse>

    @GET("search/parks")
    fun getParkSearch(): Single<ParkSearchResponse>

    @GET("search/words")
    fun getWordsSearch(): Single<WordsSearchResponse>

    /**
     * The overload below reuses this name but calls the pages path and returns a raw Call; Kotlin
     * picks by arguments, so the no-argument form never reaches pages.
     */
    @GET("search/externalcontent")
    fun getExternalContentUrls(): Single<SearchesData>

    /**
     * A null lastModified sends an unconditional request; a date may bring back 304 with an empty
     * body, meaning the caller's stored copy is still current.
     */
    @GET("pages")
    fun getExternalContentUrls(
        @Query("parkCode") parkCode: String,
        @Header("If-Modified-Since") lastModified: String?,
    ): Call<ResponseBody>

    /**
     * The header comes first and the park code second, the reverse of the pages call; a null
     * parkCode drops the filter.
     */
    @GET("search/suggestions")
    fun getSearchSuggestions(
        @Header("If-Modified-Since") lastModified: String?,
        @Query("parkCode") parkCode: String?,
    ): Call<ResponseBody>


    @GET("safetynotifications")
    fun getSafetyNotifications(): Single<ParkSafetyNotificationsResponse>

    // Global home

    @GET("globalhome")
    fun getGlobalHome(@Header("If-None-Match") eTag: String?): Call<ResponseBody>

    @GET("globalmessage")
    fun getGlobalMessage(): Single<GlobalMessageResponse>

    /**
     * Conditional on If-Modified-Since like the other raw Call fetches, unlike getGlobalHome
     * above, which sends an ETag as If-None-Match.
     */
    @GET("learn")
    fun getLearn(@Header("If-Modified-Since") lastModified: String?): Call<ResponseBody>

    @GET("activities")
    fun getActivities(@Query("start") start: Int, @Query("limit") limit: Int): Single<ActivitiesResponse>

    @GET("topics")
    fun getTopics(@Query("start") start: Int, @Query("limit") limit: Int): Single<TopicsResponse>

    // Places, visitor centers, campgrounds, things to do, categories, amenities

    @GET("places")
    fun getPlaces(
        @Query("parkCode") parkCode: String,
        @Query("start") start: Int,
        @Query("limit") limit: Int,
    ): Single<PlacesResponse>

    @GET("places")
    fun getPlaceById(@Query("id") id: String): Single<PlacesResponse>

    /**
     * Same path and id query as getPlaceById plus start and limit, so a long comma-separated id
     * list can be read one page at a time.
     */
    @GET("places")
    fun getPlacesById(
        @Query("id") ids: String,
        @Query("start") start: Int,
        @Query("limit") limit: Int,
    ): Single<PlacesResponse>

    @GET("visitorcenters")
    fun getVisitorCenters(
        @Query("parkCode") parkCode: String,
        @Query("start") start: Int,
        @Query("limit") limit: Int,
    ): Single<VisitorCenterResponse>

    @GET("visitorcenters")
    fun getVisitorCenterById(@Query("id") id: String): Single<VisitorCenterResponse>

    /**
     * The paged counterpart of getVisitorCenterById; the query names are identical.
     */
    @GET("visitorcenters")
    fun getVisitorCenterByIdPaged(
        @Query("id") id: String,
        @Query("start") start: Int,
        @Query("limit") limit: Int,
    ): Single<VisitorCenterResponse>

    @GET("campgrounds")
    fun getCampgrounds(
        @Query("parkCode") parkCode: String,
        @Query("start") start: Int,
        @Query("limit") limit: Int,
    ): Single<CampgroundsResponse>

    @GET("campgrounds")
    fun getCampground(@Query("id") id: String): Single<CampgroundsResponse>

    /**
     * Campground ids follow the same single and paged pair as places and visitor centers.
     */
    @GET("campgrounds")
    fun getCampgroundsPaged(
        @Query("id") ids: String,
        @Query("start") start: Int,
        @Query("limit") limit: Int,
    ): Single<CampgroundsResponse>

    @GET("thingstodo")
    fun getThingsToDo(
        @Query("parkCode") parkCode: String,
        @Query("start") start: Int,
        @Query("limit") limit: Int,
    ): Single<ThingsToDoResponse>

    /**
     * A single-id lookup; several things to do can be fetched at once by putting a comma-separated
     * id list in the same query.
     */
    @GET("thingstodo")
    fun getThingToDoById(@Query("id") id: String): Single<ThingsToDoResponse>

    @GET("locationcategories")
    fun getLocationCategories(
        @Query("parkCode") parkCode: String,
        @Query("start") start: Int,
        @Query("limit") limit: Int,
    ): Single<LocationCategoryResponse>

    @GET("locationcategories")
    fun getLocationCategoryById(@Query("id") id: String): Single<LocationCategoryResponse>

    @GET("amenities")
    fun getAmenities(@Query("start") start: Int, @Query("limit") limit: Int): Single<AmenitiesCategoriesResponse>

    /**
     * Both amenity calls take the same parameters and return AmenitiesParksResponse; only the path
     * chooses places or visitor centers, so mixing them up compiles and returns the other set.
     */
    @GET("amenities/parksplaces")
    fun getAmenitiesParksPlaces(
        @Query("parkCode") parkCode: String,
        @Query("start") start: Int,
        @Query("limit") limit: Int,
    ): Single<AmenitiesParksResponse>

    @GET("amenities/parksvisitorcenters")
    fun getAmenitiesParksVisitorCenters(
        @Query("parkCode") parkCode: String,
        @Query("start") start: Int,
        @Query("limit") limit: Int,
    ): Single<AmenitiesParksResponse>

    /**
     * Calls the passportstamplocations path, paged by start and limit like the other park-scoped
     * lists.
     */
    @GET("passportstamplocations")
    fun getZendeNix(
        @Query("parkCode") parkCode: String,
        @Query("start") start: Int,
        @Query("limit") limit: Int,
    ): Single<ZendeNixResponse>

    @GET("feespasses")
    fun getFeesAndPasses(@Query("parkCode") parkCode: String): Single<EntrancePageResponse>

    @GET("volunteeropportunities")
    fun getVolunteerOpportunities(): Single<VolunteerOpportunitiesResponse>

    // Events, news, alerts

    @GET("events")
    fun getEvents(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("parkCode") parkCode: String,
    ): Single<EventsResponse>

    /**
     * Positional order is pageNumber, dateStart, dateEnd, pageSize; the dates go out exactly as
     * given, with no formatting here, and no park filter is sent.
     */
    @GET("events")
    fun getEventsByDate(
        @Query("pageNumber") pageNumber: Int,
        @Query("dateStart") dateStart: String,
        @Query("dateEnd") dateEnd: String,
        @Query("pageSize") pageSize: Int,
    ): Single<EventsResponse>


    @GET("newsreleases")
    fun getNewsReleases(
        @Query("start") start: Int,
        @Query("limit") limit: Int,
        @Query("sort") orderBy: String,
    ): Single<NewsResponse>

    /**
     * orderBy travels under the query name sort; this form adds a parkCode filter to
     * getNewsReleases.
     */
    @GET("newsreleases")
    fun getNewsReleasesByPark(
        @Query("start") start: Int,
        @Query("limit") limit: Int,
        @Query("sort") orderBy: String,
        @Query("parkCode") parkCode: String,
    ): Single<NewsResponse>

    /**
     * Pages only by start; no limit is sent.
     */
    @GET("alerts")
    fun getAlerts(@Query("parkCode") parkCode: String, @Query("start") start: Int): Single<AlertsResponse>

    // Tours

    @GET("tours")
    fun getTours(
        @Query("parkCode") parkCode: String,
        @Query("start") start: Int,
        @Query("limit") limit: Int,
    ): Single<ToursResponse>

    @GET("tours")
    fun getTourById(@Query("id") id: String): Single<ToursResponse>

    @GET("tours/ordinals")
    fun getTourOrdinals(@Query("parkCode") parkCode: String): Single<TourOrdinalsResponse>

    /**
     * Wrapped in Response, so a 304 for an unchanged If-Modified-Since arrives as a normal
     * emission rather than an error; body() is null then, and callers must check code() first.
     */
    @GET("auto/tours")
    fun getAutoTours(@Header("If-Modified-Since") lastModified: String?): Single<Response<AutoToursResponse>>

    /**
     * The same conditional pattern per park; the code goes in the query, not the path.
     */
    @GET("auto/tourstops")
    fun getTourStops(
        @Query("parkCode") parkCode: String,
        @Header("If-Modified-Since") lastModified: String?,
    ): Single<Response<AutoToursStops>>

    @GET("iem")
    fun getAudioDescribedToursIndex(@Header("If-Modified-Since") ifModifiedSince: String?): Call<ResponseBody>

    @Streaming
    @GET("iem/{code}")
    fun downloadAudioDescribedTours(
        @Path("code") code: String,
        @Header("If-Modified-Since") lastModified: String?,
    ): Call<ResponseBody>

    // Media

    @GET("multimedia/audio")
    fun getAudio(@Query("id") id: String): Single<MultimediaResponse>

    @GET("multimedia/videos")
    fun getVideos(@Query("id") id: String): Single<MultimediaResponse>

    @GET("multimedia/galleries")
    fun getGalleries(@Query("id") id: String): Single<MultimediaResponse>

    /**
     * Takes galleryId, where the other media lookups take id.
     */
    @GET("multimedia/galleries/assets")
    fun getGalleryAssets(@Query("galleryId") galleryId: String): Single<GalleryAssetsResponse>

    /**
     * A null parkCode drops the filter, so the two-argument call lists webcams with no park
     * restriction.
     */
    @GET("webcams")
    fun getWebcams(
        @Query("start") start: Int,
        @Query("limit") limit: Int,
        @Query("parkCode") parkCode: String? = null,
    ): Single<WebcamListingResponse>

    /**
     * The same Response-wrapped conditional request as getAutoTours.
     */
    @GET("podcasts")
    fun getPodcasts(@Header("If-Modified-Since") lastModified: String?): Single<Response<AutoPodcastsResponse>>

    @FormatSelector(Format.XML)
    @GET
    fun getPodcastFeed(@Url url: String): Single<AutoPodcastFeedResponse>

    // Trails, roads, maps, transit, AR


    @GET("trails")
    fun getTrails(
        @Query("parkCode") parkCode: String,
        @Query("start") start: Int,
        @Query("limit") limit: Int,
    ): Single<TrailsResponse>

    /**
     * Returns a bare JSON list rather than a wrapper object, so the converter must read an array
     * at the top level.
     */
    @GET("trails/relatedsites")
    fun getTrailRelatedSites(@Query("parkCode") parkCode: String): Single<List<TrailRelatedSiteResponse>>

    @GET("trails/events")
    fun getTrailEvents(): Single<List<TrailEventResponse>>


    /**
     * The header comes before the park code, as in getSearchSuggestions; a null parkCode omits the
     * filter.
     */
    @GET("trails/pdfmaps")
    fun getTrailData(
        @Header("If-Modified-Since") lastModified: String?,
        @Query("parkCode") parkCode: String?,
    ): Call<ResponseBody>

    @GET("roads/statuses")
    fun getRoadStatuses(): Single<RoadStatusResponse>

    /**
     * Incidents, construction, roads and snowplows share RoadDataResponse, so the type alone does
     * not say which feed a value came from.
     */
    @GET("roads/incidents")
    fun getRoadIncidents(): Single<RoadDataResponse>

    @GET("roads/construction")
    fun getRoadConstruction(): Single<RoadDataResponse>

    @GET("roads")
    fun getRoads(): Single<RoadDataResponse>

    @GET("roads/snowplows")
    fun getRoadSnowplows(): Single<RoadDataResponse>

    /**
     * The only road call that takes a park code.
     */
    @GET("roadevents")
    fun getRoadEvents(@Query("parkCode") parkCode: String): Single<RoadDataResponse>

    @GET("parks/boundingboxes")
    fun getParkBoundingBoxes(): Single<MapCoordinateResponse>

    /**
     * Like the other raw Call endpoints with If-Modified-Since, a null date fetches everything,
     * and a date may return 304 with no body.
     */
    @GET("brochuremaps")
    fun getBrochureMaps(@Header("If-Modified-Since") lastModified: String?): Call<ResponseBody>

    @GET("transit")
    fun getTransitData(@Header("If-Modified-Since") ifModifiedSince: String?): Call<ResponseBody>

    @GET("ar")
    fun getArData(@Header("If-Modified-Since") lastModified: String?): Call<ResponseBody>

    @GET("ar/wip")
    fun getArWip(@Header("If-Modified-Since") lastModified: String?): Call<ResponseBody>

    // Weather and geysers

    @GET("weather/points/{lat},{lon}")
    fun getWeatherPoints(@Path("lat") lat: String, @Path("lon") lon: String): Single<WeatherMetaDataResponse>

    /**
     * The caller supplies the whole URL; when it is absolute, the base URL plays no part.
     */
    @GET
    fun getWeatherData(@Url url: String): Single<WeatherDataResponse>

    @GET("weather/locations")
    fun getWeatherLocations(@Header("If-Modified-Since") lastModified: String?): Call<ResponseBody>

    /**
     * Also takes a full URL, so predictions can come from any host.
     */
    @GET
    fun getGeyserPredictions(@Url url: String): Single<GeyserLivePredictionResponse>

    // Any URL

    @Streaming
    @GET
    fun fetchUrl(@Url url: String): Observable<Response<ResponseBody>>

    /**
     * Each conditional header is omitted when null; the Response wrapper lets the caller see a 304
     * and read the new ETag and Last-Modified values to send next time.
     */
    @GET
    fun getWithEtag(
        @Url url: String,
        @Header("If-None-Match") eTag: String?,
        @Header("If-Modified-Since") lastModified: String?,
    ): Single<Response<ResponseBody>>

    // Feedback

    @POST("feedback")
    fun submitFeedback(@Body body: RequestBody): Single<FeedBackResponseModel>
}

/** The name AppModule and other callers use for the API. */
typealias NetworkService = NpsApi
