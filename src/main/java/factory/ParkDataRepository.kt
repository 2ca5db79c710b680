/*
 * Fetches a park's campgrounds, places and visitor centers from the network by comma-separated
 * ids, stores them through the DAOs and reports the stored list to a DataCallback. Each public
 * load method splits the ids into pages of up to 1000 and sends one blocking request per page on a
 * new thread. It gathers the pages in order and flattens them on the main thread. It then passes
 * the combined list to a save method, which inserts it on the io scheduler and only afterwards
 * calls the callback's onSuccess.
 */
package factory

import app.data.callback.DataCallback

import app.data.dao.CampgroundsDao
import app.data.dao.ParksDao
import app.data.dao.ParksOfflineStorageDao
import app.data.dao.PlacesDao
import app.data.dao.VisitorCenterDao2

import app.network.NpsApi

import android.content.Context
import android.text.TextUtils

import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.PlacesResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.visitorcenters.entity.VisitorCenterResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.wheretostay.entity.CampgroundsResponse

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlin.jvm.internal.Ref

class ParkDataRepository(private val context: Context,
                         private val networkService: NpsApi,
                         private val visitorCenterDao: VisitorCenterDao2<VisitorCenterDataResponse>,
                         private val placesDao: PlacesDao,
                         private val campgroundsDao: CampgroundsDao,
                         private val parksOfflineStorageDao: ParksOfflineStorageDao,
                         private val parksDao: ParksDao)
{


    /**
     * The request is subscribed on the io scheduler, but each load method calls blockingGet on it,
     * so the paging thread waits while the call runs on io.
     */
    private fun fetchCampgrounds(id: String): Single<CampgroundsResponse>
    {
        return networkService.getCampground(id)
            .subscribeOn(Schedulers.io())
    }

    private fun fetchPlaces(id: String) : Single<PlacesResponse>
    {
        return networkService.getPlaceById(id)
            .subscribeOn(Schedulers.io())
    }

    private fun fetchVisitorCenters(id: String) : Single<VisitorCenterResponse>
    {
        return networkService.getVisitorCenterById(id)
            .subscribeOn(Schedulers.io())
    }

    /**
     * The insert runs on the io scheduler and no observeOn follows, so the callback's onSuccess or
     * onError is invoked on that io thread; onSuccess receives the same list that was inserted.
     */
    private fun saveCampgrounds(parkCode: String, campgrounds: List<CampgroundsDataResponse>, interactor: DataCallback)
    {
        Observable.fromCallable { insertCampgrounds(this, campgrounds) }
            .subscribeOn(Schedulers.io())
            .subscribe({
                interactor.onSuccess(campgrounds)
            }, { e ->
                interactor.onError(e)
            })
    }

    private fun savePlaces(parkCode: String, places: List<PlacesDataResponse>, interactor: DataCallback)
    {
        Observable.fromCallable { insertPlaces(places, parkCode, this) }
            .subscribeOn(Schedulers.io())
            .subscribe({
                interactor.onSuccess(places)
            }, { e ->
                interactor.onError(e)
            })
    }

    private fun saveVisitorCenters(parkCode: String, visitorCenters: List<VisitorCenterDataResponse>, interactor: DataCallback)
    {
        Observable.fromCallable { insertVisitorCenters(this, visitorCenters) }
            .subscribeOn(Schedulers.io())
            .subscribe({
                interactor.onSuccess(visitorCenters)
            }, { e ->
                interactor.onError(e)
            })
    }

    companion object {
        /**
         * These helpers take the repository explicitly and reach its DAOs through it.
         */
        private fun insertCampgrounds(repository: ParkDataRepository, campgrounds: List<CampgroundsDataResponse>) {
            repository.campgroundsDao.insertAll(campgrounds)
        }

        /**
         * Each place gets the park code written onto it before its own insert, so places are
         * stored one at a time in list order; an empty list inserts nothing.
         */
        private fun insertPlaces(places: List<PlacesDataResponse>, parkCode: String, repository: ParkDataRepository) {
            places.forEach {
                it.parkCode = parkCode
                repository.placesDao.insert(it)
            }
        }

        private fun insertVisitorCenters(repository: ParkDataRepository, visitorCenters: List<VisitorCenterDataResponse>) {
            repository.visitorCenterDao.insertAll(visitorCenters)
        }
    }

    // The ids are requested in pages of 1000; paging stops once a fetched page holds fewer than 1000 ids.
    fun loadCampgrounds(parkCode: String, id: String, interactor: DataCallback) {
        // page holds the start offset into the id list and lives in an IntRef so the concatMap
        // lambda can advance it from page to page; rs holds the size of the latest page and is
        // read by takeUntil.
        val page = Ref.IntRef()
        var rs = 0
        // range serves as an unbounded page counter: the stream ends through takeUntil, not by
        // running out of the range.
        val nextPage = Observable.range(0, Int.MAX_VALUE)
        // All paging runs on a new thread, so the blocking fetch below does not block the caller.
        nextPage.subscribeOn(Schedulers.newThread())
            .concatMap { i: Int ->
                if (i == 0)
                    page.element = 0
                else
                    page.element += 1000
                val list = ArrayList<CampgroundsDataResponse>()
                val negs = ArrayList<String>()

                // The id string is re-split on every page. An empty id yields one empty code, so
                // combinedList is empty, no request is made, rs is 1 and the stream ends.
                negs.addAll(id.split(","))

                // toIndex clamps the page end to the list size. For 2500 ids the offsets 0, 1000
                // and 2000 give the sublists 0 to 1000, 1000 to 2000 and 2000 to 2500.
                val toIndex =
                    if (page.element + 1000 > negs.size) negs.size else page.element + 1000
                val codes = negs.subList(page.element, toIndex)
                rs = codes.size
                val combinedList = TextUtils.join(",", codes)
                if (combinedList.isNullOrEmpty()) Observable.just(list)
                else {
                    // A failed request throws here, which ends the stream and reaches onError
                    // below, so nothing from earlier pages is saved.
                    val response = fetchCampgrounds(combinedList).blockingGet()
                    // When the response has no campgrounds, the page adds nothing.
                    val data = response.campgrounds ?: null
                    if (data != null) {
                        list.addAll(data)
                    }
                    Observable.just(list)
                }
            }
            .takeUntil(Predicate { rs < 1000 })
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<List<CampgroundsDataResponse>>>() {
                // Flattens the pages on the main thread, then saveCampgrounds moves the insert
                // back onto the io scheduler.
                override fun onSuccess(t: List<List<CampgroundsDataResponse>>) {
                    var list = ArrayList<CampgroundsDataResponse>()
                    for (subList in t)
                        list.addAll(subList)

                    saveCampgrounds(parkCode, list, interactor)
                }

                override fun onError(e: Throwable) {
                    interactor.onError(e)
                }
            })
    }

    /**
     * Same paging as loadCampgrounds; the only difference is that savePlaces stamps each place
     * with parkCode before inserting it.
     */
    fun loadPlaces(parkCode: String, id: String, interactor: DataCallback) {
        val page = Ref.IntRef()
        var rs = 0
        val nextPage = Observable.range(0, Int.MAX_VALUE)
        nextPage.subscribeOn(Schedulers.newThread())
            .concatMap { i: Int ->
                if (i == 0)
                    page.element = 0
                else
                    page.element += 1000
                val list = ArrayList<PlacesDataResponse>()
                val negs = ArrayList<String>()

                negs.addAll(id.split(","))

                val toIndex =
                    if (page.element + 1000 > negs.size) negs.size else page.element + 1000
                val codes = negs.subList(page.element, toIndex)
                rs = codes.size
                val combinedList = TextUtils.join(",", codes)
                // An empty id splits into one empty code, so this page yields an empty list, rs is
                // 1, and paging stops without a request.
                if (combinedList.isNullOrEmpty()) Observable.just(list)
                else {
                    // Any request error propagates out of blockingGet and reaches onError below,
                    // skipping the save.
                    val response = fetchPlaces(combinedList).blockingGet()
                    // When the response has no places, the page adds nothing.
                    val data = response.places ?: null
                    if (data != null) {
                        list.addAll(data)
                    }
                    Observable.just(list)
                }
            }
            .takeUntil(Predicate { rs < 1000 })
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<List<PlacesDataResponse>>>() {
                // The flattened list keeps the order of the ids' pages, and savePlaces reports it
                // to the callback only after every place has been inserted.
                override fun onSuccess(t: List<List<PlacesDataResponse>>) {
                    var list = ArrayList<PlacesDataResponse>()
                    for (subList in t)
                        list.addAll(subList)

                    savePlaces(parkCode, list, interactor)
                }

                override fun onError(e: Throwable) {
                    interactor.onError(e)
                }
            })
    }

    /**
     * Same paging as loadCampgrounds, with visitor centers inserted together through insertAll
     * once all pages have arrived.
     */
    fun loadVisitorCenters(parkCode: String, id: String, interactor: DataCallback) {
        val page = Ref.IntRef()
        var rs = 0
        val nextPage = Observable.range(0, Int.MAX_VALUE)
        nextPage.subscribeOn(Schedulers.newThread())
            .concatMap { i: Int ->
                if (i == 0)
                    page.element = 0
                else
                    page.element += 1000
                val list = ArrayList<VisitorCenterDataResponse>()
                val negs = ArrayList<String>()
                negs.addAll(id.split(","))
                val toIndex =
                    if (page.element + 1000 > negs.size) negs.size else page.element + 1000
                val codes = negs.subList(page.element, toIndex)
                rs = codes.size
                val combinedList = TextUtils.join(",", codes)
                // An empty joined string means there are no ids left for this page, so an empty
                // list is emitted and no request is sent.
                if (combinedList.isNullOrEmpty()) Observable.just(list)
                else {
                    // The paging thread waits here for the io-scheduled request, so pages are
                    // fetched one after another, never in parallel.
                    val response = fetchVisitorCenters(combinedList).blockingGet()
                    // When the response has no visitor centers, the page adds nothing.
                    val data = response.visitorCenters ?: null
                    if (data != null) {
                        list.addAll(data)
                    }
                    Observable.just(list)
                }
            }
            .takeUntil(Predicate { rs < 1000 })
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<List<VisitorCenterDataResponse>>>() {
                // Runs on the main thread because of observeOn; saveVisitorCenters then performs
                // the insert on io and calls the callback from there.
                override fun onSuccess(t: List<List<VisitorCenterDataResponse>>) {
                    var list = ArrayList<VisitorCenterDataResponse>()
                    for (subList in t)
                        list.addAll(subList)

                    saveVisitorCenters(parkCode, list, interactor)
                }

                override fun onError(e: Throwable) {
                    interactor.onError(e)
                }
            })
    }
}
