/*
 * Declares the park data contract as RxJava types, keyed by park code in all but two methods.
 * Observable is used for data feeds and Single for one-shot answers. Maybe covers the park
 * preview, Completable covers the cache flag, and Optional wraps payloads that may be absent.
 */
package gov.fendabex.mobileapp.park.data.di

import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.model.ParkResult
import gov.fendabex.mobileapp.park.data.response.AssetsResponse
import gov.fendabex.mobileapp.park.data.response.MultimediaData
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.alert.AlertsResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.gtfs.GtfsData
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.park.data.response.road.RoadClosure
import gov.fendabex.mobileapp.park.data.response.suggestions.SuggestionEntity
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailsPdfDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Optional

/**
 * Abstraction over the park data layer.
 */
interface ParkDataSource {
    /**
     * Optional lets the stream report "no data" as a value, since RxJava 3 does not allow null
     * emissions.
     */
    fun getGtfs(parkCode: String): Observable<Optional<List<GtfsData>>>
    fun getPark(parkCode: String): Observable<ParkResult>
    fun getTrails(parkCode: String): Observable<List<TrailDataResponse>>
    fun getTrailsInfo(parkCode: String): Observable<Optional<TrailsPdfDataResponse>>
    fun getRoads(parkCode: String): Observable<Optional<RoadClosure>>
    fun getCampgrounds(parkCode: String): Observable<List<CampgroundsDataResponse>>
    fun getPlaces(parkCode: String): Observable<List<PlacesDataResponse>>
    fun getWhereToStay(parkCode: String): Single<List<AssetsResponse>>
    fun getEvents(parkCode: String): Observable<List<EventsDataResponse>>
    /**
     * Answers once with whether the park is treated as offline.
     */
    fun isOfflinePark(parkCode: String): Single<Boolean>
    /**
     * Maybe may complete without emitting when no preview exists.
     */
    fun getParkPreview(parkCode: String): Maybe<ParksDataResponse>
    /**
     * Takes a full available park container instead of a code, so callers must already hold the
     * loaded park.
     */
    fun getSuggestions(parkContainer: ParkContainer.Available.Full): Observable<List<SuggestionEntity>>
    fun getAlerts(parkCode: String): Single<Optional<AlertsResponse>>
    /**
     * Takes multimedia entries and returns a list of entries in a Single.
     */
    fun getMultimediaDetails(multimedia: List<MultimediaData>): Single<List<MultimediaData>>

    /**
     * Marks a park as cached.
     */
    fun markParkAsCached(parkCode: String): Completable
}
