/*
 * Keeps a local park database in step with the network API through RxJava chains that fetch from
 * NpsApi and write to the DAOs and local data sources. Most public sync methods are independent
 * Completables: each fetches one resource, skips the write when the response is empty, and then
 * upserts, replaces or prunes stored rows. Offline park content uses a callback pipeline instead.
 * A park's location categories are loaded, and their assets are sorted into visitor-center, place
 * and campground id lists held in instance fields. Nested categories and details are then fetched
 * one id at a time, and each asset's details are saved before the caller's PagedListCallback hears
 * back. Those id lists are shared by every park and every call on the instance, and apart from the
 * empty case, success is reported only from the park at the last index.
 */
package app.park.repo

import callbacks.ResultCallback
import listeners.ListCallback
import interactors.PagedListCallback
import app.network.NpsApi
import app.data.dao.AmenitiesCategoriesDao
import app.data.dao.CampgroundsDao
import app.data.dao.MapCoordinatesDao
import app.data.dao.LocationCategoryDao
import app.data.dao.NewsDao
import app.data.dao.ParksDao
import app.data.dao.ParksOfflineStorageDao
import app.data.dao.PlacesDao
import app.data.dao.ThingsToDoDao
import app.data.dao.TypeAheadDao
import app.data.dao.PlaceTypeAheadDao
import app.data.dao.VisitorCenterDao2
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesCategoriesDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import app.ar.sites.CacheClearer
import app.designations.domain.DesignationsRepository
import app.context.factory.ParkSearchStorage
import app.context.di.WordsSearchStorage
import app.park2.IemFacade
import gov.fendabex.mobileapp.data.response.searches.PseudonymsData
import gov.fendabex.mobileapp.data.source.PseudonymsLocalDataSource
import gov.fendabex.mobileapp.feature.safetynotifications.GeofenceAlarmScheduler
import gov.fendabex.mobileapp.park.data.response.AssetsResponse
import gov.fendabex.mobileapp.park.data.response.CategoryType
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.PlacesResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesCategoriesResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.locationcategory.entity.LocationCategoryResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.offlinestorage.entity.MapCoordinateDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.thingstodo.entity.ThingsToDoResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.visitorcenters.entity.VisitorCenterResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.wheretostay.entity.CampgroundsResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subscribers.DisposableSubscriber
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the API plus one DAO or data source per stored resource; apart from the four id lists
 * below it keeps no state of its own.
 */
class ParkDataRepository(
    private val networkService: NpsApi,
    private val newsDao: NewsDao,
    private val parksDao: ParksDao,
    private val typeAheadParksDao: TypeAheadDao,
    private val typeAheadPlacesDao: PlaceTypeAheadDao,
    private val amenitiesCategoriesDao: AmenitiesCategoriesDao<AmenitiesCategoriesDataResponse>,
    private val mapCoordinatesDao: MapCoordinatesDao,
    private val parkOfflineStorageDao: ParksOfflineStorageDao,
    private val thingsToDoDao: ThingsToDoDao,
    private val locationCategoryDao: LocationCategoryDao,
    private val visitorCenterDao: VisitorCenterDao2<VisitorCenterDataResponse>,
    private val placesDao: PlacesDao,
    private val campgroundsDao: CampgroundsDao,
    private val iemUseCase: IemFacade,
    private val refreshArDataUseCase: CacheClearer,
    private val designationRepository: DesignationsRepository,
    private val parkSearchLocalDataSource: ParkSearchStorage,
    private val pseudonymsLocalDataSource: PseudonymsLocalDataSource,
    private val wordsSearchLocalDataSource: WordsSearchStorage,
    private val parkSafetyNotificationManager: GeofenceAlarmScheduler,
) {

    /**
     * Ids of location-category assets found in any park's categories, which fetchNestedAssets
     * requests one by one. Ids are added only when absent, and nothing in this class removes them,
     * so ids from earlier parks and earlier calls stay and are requested again for later parks.
     */
    private val locationCategoryIds = mutableListOf<String?>()
    /**
     * Visitor-center, place and campground asset ids, gathered the same way and shared across
     * parks. fetchDetailsForAssets passes copies of all three to fetchDetailsForIds, which makes
     * one detail request per id.
     */
    private val visitorCenterIds = mutableListOf<String?>()
    private val placeIds = mutableListOf<String?>()
    private val campgroundIds = mutableListOf<String?>()

    /**
     * Fetches one page of news releases and stores each item. When an item names exactly one park,
     * its park name, city and state are filled from the local parks table. The request runs on io,
     * but because observeOn comes first, the flatMapCompletable body runs on the main thread and
     * only the per-item callables move back to io.
     */
    fun syncNews(page: Int): Completable {
        return networkService.getNewsReleases(page, 2, "-releaseDate")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { response ->

                val newsItems = response.news
                // Null and empty lists both end here with plain completion and no writes.
                if (newsItems.isNullOrEmpty()) {
                    // No news to process
                    return@flatMapCompletable Completable.complete()
                }

                val newsList = response.news ?: emptyList()
                // Builds one Completable per item; none runs until concat below subscribes. concat
                // then runs them one after another in list order, so an item that fails stops
                // every item after it.
                val completableList = newsList.map { news ->
                    val codes = news.parkCode
                    // The branch depends on the comma count in parkCode. "abcd" splits to one
                    // element and takes the lookup branch, while "abcd,efgh" splits to two and is
                    // stored with blank park fields.
                    when {
                        // Case 1: null or empty parkCode
                        codes.isNullOrEmpty() -> {
                            // The blank fields are set inside the callable, so they are written
                            // just before the upsert, when concat reaches this item.
                            Completable.fromCallable {
                                news.parkFullName = ""
                                news.cityName = ""
                                news.stateCode = ""
                                // blockingAwait makes the callable wait for the DAO upsert, so
                                // this item's Completable completes only after its row is written.
                                newsDao.upsert(listOf(news)).blockingAwait()
                            }.subscribeOn(Schedulers.io())
                        }

                        // Case 2: single parkCode
                        codes.split(",").size == 1 -> {
                            // Lookup errors become plain completion, and a missing park also
                            // completes empty. In both cases doOnSuccess is skipped and the item
                            // is still upserted with the park fields it arrived with; only a found
                            // park overwrites them.
                            parksDao.findByParkCode(news.parkCode ?: "").subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .onErrorComplete()
                                .doOnSuccess { park ->
                                    news.parkFullName =
                                        park.fullName ?: "" ?: ""
                                    // Uses the city of the park's first address; a park with no
                                    // addresses gives a blank city.
                                    news.cityName =
                                        park.addresses?.firstOrNull()?.city ?: ""
                                    news.stateCode =
                                        park.states ?: "" ?: ""
                                }
                                .ignoreElement()
                                .andThen(Completable.fromCallable {
                                    newsDao.upsert(listOf(news)).blockingAwait()
                                }.subscribeOn(Schedulers.io()))
                        }

                        // Case 3: multiple parkCodes
                        else -> {
                            // Unlike case 1, these fields are cleared while the list is being
                            // built, before anything is subscribed.
                            news.parkFullName = ""
                            news.cityName = ""
                            news.stateCode = ""
                            Completable.fromCallable {
                                newsDao.upsert(listOf(news)).blockingAwait()
                            }.subscribeOn(Schedulers.io())
                        }
                    }
                }

                // Combine all completables sequentially
                Completable.concat(completableList)
            }
    }

    /**
     * Fetches parks with the arguments 0 and 500, saves them in one transaction, then deletes
     * stored parks whose codes the response no longer contains. An empty response completes
     * without touching stored parks, so an empty reply never wipes the table.
     */
    fun syncParks(): Completable {
        return networkService.getParks(0, 500)
            .flatMapCompletable { response ->
                val parks = response.parks ?: emptyList()
                if (parks.isEmpty()) {
                    Completable.complete()
                } else {

                    // Parks without a code are still saved, but they add nothing here and so
                    // protect no stored code from pruning.
                    val incomingCodes =
                        parks.map { it.parkCode }.filterNotNull()
                    val staleCodes = ArrayList<String>()
                    // Errors while reading stored codes are swallowed as completion.
                    // flatMapCompletable then has no value to act on, so neither the save nor the
                    // pruning runs, and the sync still completes.
                    parksDao.findAllParkCodes()
                        .onErrorComplete()
                        .flatMapCompletable { existingCodes ->
                            Completable.fromAction {

                                // Saving comes before pruning, so a failed transaction throws out
                                // of the action and no stale rows are deleted. For example, stored
                                // a, b, c with incoming a, c, d saves a, c and d; staleCodes then
                                // becomes [b], and only b is deleted.
                                parksDao.saveAllInTransaction(parks)

                                // Stored parks that the server no longer returns
                                existingCodes.filterTo(staleCodes) { it !in incomingCodes }

                                if (staleCodes.isNotEmpty()) {
                                    // Each delete blocks on its own Completable inside the io
                                    // action, so rows go one at a time and a failed delete aborts
                                    // the rest.
                                    staleCodes.forEach { parksDao.deleteByParkCode(it).blockingAwait() }
                                }

                            }.subscribeOn(Schedulers.io())
                        }
                }
            }
    }

    /**
     * Replaces the stored park type-ahead entries with the server's list. A null or empty list
     * leaves the stored entries in place instead of clearing them.
     */
    fun syncParkTypeAheads(): Completable {
        return networkService.getParkTypeAhead()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { response ->
                val typeAheads = response.typeAheadParks
                if (typeAheads.isNullOrEmpty()) {
                    Completable.complete()
                } else {

                    val deleteCompletable = typeAheadParksDao.deleteAll()
                    val saveCompletable = Completable.fromCallable {
                        // The ids returned by the DAO are discarded; fromCallable only needs the
                        // insert to finish.
                        typeAheadParksDao.insertAndReturnIdsList(typeAheads)
                    }
                    // mergeArray subscribes to the delete and the insert together and completes
                    // once both have. It puts no order between them, and an error in either one
                    // fails the whole sync.
                    Completable.mergeArray(deleteCompletable, saveCompletable)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }
            }
    }

    /**
     * Uses the same replace-on-non-empty flow as syncParkTypeAheads, applied to the place
     * type-ahead entries.
     */
    fun syncPlaceTypeAheads(): Completable {
        return networkService.getPlaceTypeAhead()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { response ->
                val typeAheads = response.typeAheadPlaces
                if (typeAheads.isNullOrEmpty()) {
                    Completable.complete()
                } else {
                    val deleteCompletable = typeAheadPlacesDao.deleteAll()
                    val saveCompletable = Completable.fromCallable {
                        typeAheadPlacesDao.insertEntities(typeAheads)
                    }

                    Completable.mergeArray(deleteCompletable, saveCompletable)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }
            }
    }

    /**
     * Seeds default search data, then saves the server's search data over it. onErrorComplete
     * turns a failed request or save into completion, so the caller sees success and the seeded or
     * last saved data stays in use.
     */
    fun syncParkSearch(): Completable {
        // This runs on the calling thread when the method is called, not when the Completable is
        // subscribed, so seeding happens even if the result is never subscribed.
        parkSearchLocalDataSource.seedDefaultIfEmpty()

        return networkService.getParkSearch()
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { data ->
                Completable.fromAction {
                    parkSearchLocalDataSource.saveSearch(data)
                }.subscribeOn(Schedulers.io())
            }
            .onErrorComplete()
    }

    /**
     * Seeds pseudonyms from assets at call time, then saves the pseudonym content from the
     * external content response when it has any. Errors end as completion and leave the stored
     * data as it was.
     */
    fun syncPseudonyms(): Completable {

        pseudonymsLocalDataSource.seedFromAssets()

        return networkService.getExternalContentUrls()
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { searchesData ->

                Completable.fromAction {

                    // A null pseudonym field produces no PseudonymsData, so the save is skipped.
                    val pseudonymData = searchesData.pseudonym?.let { PseudonymsData(it) }

                    if (pseudonymData != null) {
                        pseudonymsLocalDataSource.save(pseudonymData)
                    }

                }.subscribeOn(Schedulers.io())
            }
            .onErrorComplete()
    }

    /**
     * Follows the same seed-at-call-time, fetch and save pattern for word search data, with errors
     * swallowed as completion.
     */
    fun syncWordsSearch(): Completable {

        wordsSearchLocalDataSource.seedDefaultSearch()

        return networkService.getWordsSearch()
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { data ->

                Completable.fromAction {

                    if (data != null) {
                        wordsSearchLocalDataSource.saveSearch(data)
                    }

                }.subscribeOn(Schedulers.io())
            }
            .onErrorComplete()
    }

    /**
     * Subscribes to the offline storage table and, on every emission, runs the location-category
     * pipeline for every stored park code. Each further emission starts the pipeline again for all
     * parks. The subscription lives until compositeDisposable is cleared or disposed.
     */
    fun observeOfflineParks(
        pagedListCallback: PagedListCallback<List<Any>>,
        compositeDisposable: CompositeDisposable
    ) {
        // Only the park codes are kept from the stored rows.
        val offlineFlowable = parkOfflineStorageDao.readAllStorage().map { list -> list.map { it.parkCode } }
        compositeDisposable.add(offlineFlowable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .defaultIfEmpty(emptyList())
            .subscribe { codes ->

                val total = codes.size
                // An empty code list fetches nothing and reports success at once, or the caller
                // would never hear back. Each park runs on its own, and its index is used only to
                // spot the last one.
                if (codes.isEmpty()) pagedListCallback.onSuccess(ArrayList())
                codes.forEachIndexed { index, code ->
                    fetchLocationCategories(pagedListCallback, code, index, total, compositeDisposable)
                }

            })

    }

    /**
     * Uses the same fan-out over offline park codes as observeOfflineParks, but each park runs the
     * things-to-do fetch and save instead of the location-category pipeline.
     */
    fun observeOfflineParkUpdates(
        pagedListCallback: PagedListCallback<List<Any>>,
        compositeDisposable: CompositeDisposable
    ) {
        val offlineFlowable = parkOfflineStorageDao.readAllStorage().map { list -> list.map { it.parkCode } }
        compositeDisposable.add(offlineFlowable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .defaultIfEmpty(emptyList())
            .subscribe { codes ->

                val total = codes.size

                // Each park's request runs on its own. Only the park with the last index reports
                // success; with no offline parks success is reported at once.
                if (codes.isEmpty()) pagedListCallback.onSuccess(ArrayList())
                codes.forEachIndexed { index, code ->
                    fetchThingsToDo(pagedListCallback, code, index, total, compositeDisposable)
                }

            })

    }

    /**
     * Fetches page 0 of one park's things to do, then saves them once the park's offline storage
     * record yields a first value. That value only gates the save: if the record source completes
     * without one, nothing is saved and the callback never fires. A network error goes straight to
     * pagedListCallback.onError for any park index, not only the last.
     */
    internal fun fetchThingsToDo(
        pagedListCallback: PagedListCallback<List<Any>>,
        parkCode: String,
        parkIndex: Int,
        totalParks: Int,
        compositeDisposable: CompositeDisposable
    ) {
        compositeDisposable.add(
            fetchThingsToDo(parkCode, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ThingsToDoResponse>() {
                    override fun onSuccess(response: ThingsToDoResponse) {
                        // A null list becomes empty, so the save still runs and the last-index
                        // park can still report success.
                        val list = (response.thingsToDo ?: emptyList()).toMutableList()
                        compositeDisposable.add(
                            parkOfflineStorageDao.readStorageByParkCode(parkCode).firstElement()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    saveThingsToDo(
                                        parkCode,
                                        list,
                                        pagedListCallback,
                                        parkIndex,
                                        totalParks,
                                        compositeDisposable
                                    )
                                }
                        )
                    }

                    override fun onError(error: Throwable) {
                        pagedListCallback.onError(error)
                    }
                })
        )
    }

    /**
     * Stamps each item with the park code, inserts the items one at a time on io, and reports
     * success only for the last index. For parkIndex 2 of totalParks 3, 2 == 3 - 1 holds, so the
     * caller receives that park's list alone, not the items of all parks.
     */
    private fun saveThingsToDo(
        parkCode: String,
        list: List<ThingsToDoDataResponse>,
        pagedListCallback: PagedListCallback<List<Any>>,
        parkIndex: Int,
        totalParks: Int,
        compositeDisposable: CompositeDisposable
    ) {
        compositeDisposable.add(Observable.fromCallable {
            list.forEach { item ->
                item.parkCode = parkCode
                thingsToDoDao.insert(item)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (parkIndex == totalParks - 1) {
                    pagedListCallback.onSuccess(list)
                }
            })
    }

    /**
     * Starts the offline pipeline for one park: load its location categories, then sort their
     * assets by type. allResponses is local to this call, so each park sorts only its own
     * categories, while the id lists they feed into are shared.
     */
    internal fun fetchLocationCategories(
        pagedListCallback: PagedListCallback<List<Any>>,
        parkCode: String,
        parkIndex: Int,
        totalParks: Int,
        compositeDisposable: CompositeDisposable
    ) {
        val allResponses = ArrayList<LocationCategoryDataResponse>()
        loadLocationCategories(
            parkCode,
            object : ResultCallback<List<LocationCategoryDataResponse>> {
                override fun onSuccess(data: List<LocationCategoryDataResponse>) {
                    allResponses.addAll(data)
                    sortAssetsByType(
                        parkCode, allResponses, pagedListCallback, parkIndex, totalParks, compositeDisposable
                    )
                }

                override fun onError(error: Throwable) {
                    pagedListCallback.onError(error)
                }

                override fun onStart() {}
            },
            compositeDisposable
        )
    }

    /**
     * Splits one park's category assets by type. Location-category ids go only into
     * locationCategoryIds. Visitor-center, place and campground assets are kept in assets and also
     * recorded by id, and other types are dropped. For example, assets (location category a,
     * visitor center b, unknown type c) give assets = [b], add a and b to their id lists and
     * ignore c.
     */
    internal fun sortAssetsByType(
        parkCode: String,
        list: List<LocationCategoryDataResponse>,
        pagedListCallback: PagedListCallback<List<Any>>,
        parkIndex: Int,
        totalParks: Int,
        compositeDisposable: CompositeDisposable
    ) {
        val assets = mutableListOf<AssetsResponse>()
        list.forEach { item ->
            item.assets?.forEach { asset ->
                if (asset.type == CategoryType.LOCATION_CATEGORIES.type) {
                    // Checking contains first means an id seen in any earlier park or call is not
                    // added a second time.
                    if (!locationCategoryIds.contains(asset.id)) locationCategoryIds.add(asset.id)
                } else if (asset.type == CategoryType.VISITOR_CENTER.type) {
                    assets.add(asset)
                    if (!visitorCenterIds.contains(asset.id)) visitorCenterIds.add(asset.id)
                } else if (asset.type == CategoryType.PLACE.type) {
                    assets.add(asset)
                    if (!placeIds.contains(asset.id)) placeIds.add(asset.id)
                } else if (asset.type == CategoryType.CAMPGROUNDS.type) {
                    assets.add(asset)
                    if (!campgroundIds.contains(asset.id)) campgroundIds.add(asset.id)
                }
            }
        }
        // The test is on the shared list, so once any park has produced a location-category id,
        // every later park also goes through fetchNestedAssets, even a park with no such assets of
        // its own.
        if (locationCategoryIds.isNotEmpty()) {
            fetchNestedAssets(parkCode, assets, pagedListCallback, parkIndex, totalParks, compositeDisposable)
        } else {
            fetchDetailsForAssets(parkCode, assets, pagedListCallback, parkIndex, totalParks, compositeDisposable)
        }
    }

    /**
     * Fetches every known location category by id and adds all their assets to this park's assets
     * list, then records their detail ids. If any detail id list is non-empty, it continues to
     * fetchDetailsForAssets; otherwise only the last-index park reports the nested category data
     * as success.
     */
    private fun fetchNestedAssets(
        parkCode: String,
        assets: MutableList<AssetsResponse>,
        pagedListCallback: PagedListCallback<List<Any>>,
        parkIndex: Int,
        totalParks: Int,
        compositeDisposable: CompositeDisposable
    ) {
        fetchAssetsPaged(
            parkCode,
            locationCategoryIds.toList(),
            object : ResultCallback<List<LocationCategoryDataResponse>> {
                override fun onSuccess(data: List<LocationCategoryDataResponse>) {
                    data.forEach {
                        it.assets?.forEach { asset ->
                            assets.add(asset)
                            if (asset.type == CategoryType.VISITOR_CENTER.type) {
                                if (!visitorCenterIds.contains(asset.id)) visitorCenterIds.add(asset.id)
                            } else if (asset.type == CategoryType.PLACE.type) {
                                if (!placeIds.contains(asset.id)) placeIds.add(asset.id)
                            } else if (asset.type == CategoryType.CAMPGROUNDS.type) {
                                if (!campgroundIds.contains(asset.id)) campgroundIds.add(asset.id)
                            }
                        }
                    }
                    if (visitorCenterIds.isNotEmpty() || placeIds.isNotEmpty() || campgroundIds.isNotEmpty()) {
                        fetchDetailsForAssets(
                            parkCode, assets, pagedListCallback, parkIndex, totalParks, compositeDisposable
                        )
                    } else {
                        if (parkIndex == totalParks - 1) {
                            pagedListCallback.onSuccess(data)
                        }
                    }
                }

                override fun onError(error: Throwable) {
                    pagedListCallback.onError(error)
                }

                override fun onStart() {}
            },
            compositeDisposable
        )
    }

    /**
     * Passes copies of the three shared id lists, made with toList, so ids added while the detail
     * requests run are not included. Success reaches the caller only from the last-index park and
     * carries that park's assets.
     */
    private fun fetchDetailsForAssets(
        parkCode: String,
        assets: List<AssetsResponse>,
        pagedListCallback: PagedListCallback<List<Any>>,
        parkIndex: Int,
        totalParks: Int,
        compositeDisposable: CompositeDisposable
    ) {
        fetchDetailsForIds(
            parkCode,
            assets,
            visitorCenterIds.toList(),
            placeIds.toList(),
            campgroundIds.toList(),
            object : ListCallback<AssetsResponse> {
                override fun onSuccess(data: List<AssetsResponse>) {
                    if (parkIndex == totalParks - 1) {
                        pagedListCallback.onSuccess(data)
                    }
                }

                override fun onError(error: Throwable) {
                    pagedListCallback.onError(error)
                }

                override fun onStart() {}
            },
            compositeDisposable
        )
    }

    /**
     * Requests the given category ids one by one, in order, and gathers every returned category
     * into responses. Observable.range only drives the loop: its values are ignored, index picks
     * the next id, and takeUntil ends the stream after the emission for the last id. For example,
     * ids [a, b] fetch a (index 1, not last) and then b (index 2 >= 2, last), so exactly two
     * requests are made. ids must be non-empty, because the first step reads ids[0].
     */
    private fun fetchAssetsPaged(
        parkCode: String,
        ids: List<String?>,
        result: ResultCallback<List<LocationCategoryDataResponse>>,
        compositeDisposable: CompositeDisposable
    ) {
        var index = 0
        var isLastPage = false
        val responses = mutableListOf<LocationCategoryDataResponse>()
        val subscription = Observable.range(0, Int.MAX_VALUE).subscribeOn(Schedulers.io())
            .concatMap { _ ->
                // One location category per page until every id has been requested
                val id = ids[index]
                index++
                isLastPage = index >= ids.size
                fetchLocationCategory(id.orEmpty()).map { response ->
                    responses.addAll(response.locationCategory ?: emptyList())
                    response
                }.toObservable()
            }.takeUntil { isLastPage }
            .toList().observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableSingleObserver<List<LocationCategoryResponse>>() {
                // Any failed id request ends the whole loop and lands in result.onError. There is
                // no per-id fallback here, unlike in the detail fetchers.
                override fun onSuccess(response: List<LocationCategoryResponse>) {
                    // As elsewhere, the park's offline storage record only gates the save; its
                    // value is never read.
                    compositeDisposable.add(
                        parkOfflineStorageDao.readStorageByParkCode(parkCode).firstElement()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { saveLocationCategories(responses, result, compositeDisposable) }
                    )
                }

                override fun onError(error: Throwable) {
                    result.onError(error)
                }
            })
        compositeDisposable.add(subscription)
    }

    /**
     * Fetches page 0 of a park's location categories, waits for the park's offline storage record,
     * upserts each category and then hands the list to result. onStart is called synchronously,
     * before anything is subscribed.
     */
    private fun loadLocationCategories(
        parkCode: String,
        result: ResultCallback<List<LocationCategoryDataResponse>>,
        compositeDisposable: CompositeDisposable
    ) {
        result.onStart()
        compositeDisposable.add(
            fetchLocationCategoryPage(parkCode, 0)
                .map { it.locationCategory ?: emptyList() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ locationCategories ->
                    compositeDisposable.add(
                        parkOfflineStorageDao.readStorageByParkCode(parkCode).firstElement()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                saveLocationCategoryDetails(locationCategories, result, compositeDisposable)
                            }
                    )
                }, { result.onError(it) })
        )
    }

    private fun fetchAmenitiesCategories(page: Int): Single<AmenitiesCategoriesResponse> {
        return networkService.getAmenities(page, 1000).subscribeOn(Schedulers.io())
    }

    /**
     * Builds one sequential detail request for each id type that has ids, runs those types in
     * parallel with Single.merge, and saves the asset details once they finish. A failed id inside
     * a request becomes an empty response, and any remaining error is resumed as an empty
     * Flowable. The merged stream therefore ends in completion, and saving still runs with
     * whatever details arrived. With no ids at all, merge completes at once and saveAssetDetails
     * still runs.
     */
    private fun fetchDetailsForIds(
        parkCode: String,
        assets: List<AssetsResponse>,
        visitorCenterIds: List<String?>?,
        placeIds: List<String?>?,
        campgroundIds: List<String?>?,
        listCallback: ListCallback<AssetsResponse>,
        compositeDisposable: CompositeDisposable
    ) {
        val requests = ArrayList<Single<out List<Any>>>()
        if (!visitorCenterIds.isNullOrEmpty()) {
            requests.add(fetchVisitorCenterDetails(visitorCenterIds, assets, null))
        }
        if (!placeIds.isNullOrEmpty()) {
            requests.add(fetchPlaceDetails(placeIds, assets, null))
        }
        if (!campgroundIds.isNullOrEmpty()) {
            requests.add(fetchCampgroundDetails(campgroundIds, assets))
        }
        val merged = Single.merge(requests)
        compositeDisposable.add(
            merged.observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext { Flowable.empty<List<Any>>() }
                .subscribeWith(object : DisposableSubscriber<List<Any>>() {
                    // Emitted lists are ignored; the details are read back from the assets, which
                    // the fetchers fill in place.
                    override fun onNext(t: List<Any>) {}

                    override fun onError(t: Throwable) {
                        listCallback.onError(t)
                    }

                    override fun onComplete() {
                        saveAssetDetails(parkCode, assets, listCallback, compositeDisposable)
                    }
                })
        )
    }

    private fun fetchCampground(campgroundId: String): Single<CampgroundsResponse> {
        return networkService.getCampground(campgroundId).subscribeOn(Schedulers.io())
    }

    /**
     * Fetches campgrounds one id at a time, using the same range-and-index loop as
     * fetchAssetsPaged. Each returned campground is copied onto the campground asset with the same
     * id. A failed id yields an empty CampgroundsResponse, so the loop moves on to the next id.
     * ids must be non-empty.
     */
    private fun fetchCampgroundDetails(
        ids: List<String?>, assets: List<AssetsResponse>
    ): Single<List<CampgroundsResponse>> {
        var index = 0
        var isLastPage = false
        return Observable.range(0, Int.MAX_VALUE).subscribeOn(Schedulers.io()).concatMap { _ ->
            val id = ids[index]
            index++
            isLastPage = index >= ids.size
            fetchCampground(id.orEmpty()).map { response ->
                // Attach the fetched details to the matching asset
                response.campgrounds?.forEach { details ->
                    assets.firstOrNull { it.type == CategoryType.CAMPGROUNDS.type && it.id == details.id }
                        ?.campgroundDetails = details
                }
                response
            }.onErrorReturn {
                CampgroundsResponse(total = 0)
            }.toObservable()
        }.takeUntil { isLastPage }.toList()
    }

    private fun fetchLocationCategoryPage(
        parkCode: String, page: Int
    ): Single<LocationCategoryResponse> {
        return networkService.getLocationCategories(parkCode, page, 1000).subscribeOn(Schedulers.io())
    }

    private fun fetchLocationCategory(
        categoryId: String
    ): Single<LocationCategoryResponse> {
        return networkService.getLocationCategoryById(categoryId).subscribeOn(Schedulers.io())
    }

    /**
     * Uses the same per-id loop and error fallback as fetchCampgroundDetails, for places, and sets
     * placesDetails on the first matching place asset.
     */
    private fun fetchPlaceDetails(
        ids: List<String?>, assets: List<AssetsResponse>, filterIds: List<String>?
    ): Single<List<PlacesResponse>> {
        var index = 0
        var isLastPage = false

        return Observable.range(0, Int.MAX_VALUE).subscribeOn(Schedulers.io()).concatMap { _ ->
            val id = ids[index]
            index++
            isLastPage = index >= ids.size
            fetchPlace(id.orEmpty()).map { response ->
                // Attach the fetched details to the matching asset
                response.places?.forEach { details ->
                    assets.firstOrNull { it.type == CategoryType.PLACE.type && it.id == details.id }
                        ?.placesDetails = details
                }
                response
            }.onErrorReturn {
                PlacesResponse(total = 0)
            }.toObservable()
        }.takeUntil { isLastPage }.toList()
    }

    private fun fetchPlace(
        placeId: String
    ): Single<PlacesResponse> {
        return networkService.getPlaceById(placeId).subscribeOn(Schedulers.io())
    }

    private fun fetchThingsToDo(
        parkCode: String,
        page: Int
    ): Single<ThingsToDoResponse> {
        return networkService.getThingsToDo(parkCode, page, 1000)
            .subscribeOn(Schedulers.io())
    }

    private fun fetchVisitorCenter(
        vcId: String
    ): Single<VisitorCenterResponse> {
        return networkService.getVisitorCenterById(vcId).subscribeOn(Schedulers.io())
    }

    /**
     * Uses the same per-id loop and error fallback for visitor centers, and sets
     * visitorCenterDetails on the first matching visitor-center asset.
     */
    private fun fetchVisitorCenterDetails(
        ids: List<String?>, assets: List<AssetsResponse>, filterIds: List<String>?
    ): Single<List<VisitorCenterResponse>> {
        var index = 0
        var isLastPage = false
        return Observable.range(0, Int.MAX_VALUE).subscribeOn(Schedulers.io()).concatMap { _ ->
            val id = ids[index]
            index++
            isLastPage = index >= ids.size
            fetchVisitorCenter(id.orEmpty()).map { response ->
                // Attach the fetched details to the matching asset
                response.visitorCenters?.forEach { details ->
                    assets.firstOrNull { it.type == CategoryType.VISITOR_CENTER.type && it.id == details.id }
                        ?.visitorCenterDetails = details
                }
                response
            }.onErrorReturn {
                VisitorCenterResponse(total = 0)
            }.toObservable()
        }.takeUntil { isLastPage }.toList()
    }

    /**
     * Writes the details gathered on each asset on io, then reports all assets to listCallback on
     * the main thread. Each asset saves at most one kind of detail, checked in the order visitor
     * center, place, campground. Assets with none, such as location categories, are skipped.
     * Iteration runs over a CopyOnWriteArrayList copy, so later changes to the assets list don't
     * affect it.
     */
    private fun saveAssetDetails(
        parkCode: String, assets: List<AssetsResponse>, listCallback: ListCallback<AssetsResponse>, compositeDisposable: CompositeDisposable
    ) {
        compositeDisposable.add(Observable.fromCallable {
            CopyOnWriteArrayList(assets).forEach { asset ->

                if (asset.visitorCenterDetails != null) {
                    visitorCenterDao.insert(asset.visitorCenterDetails!!)
                } else if (asset.placesDetails != null) {
                    // Places are stamped with the park code before the upsert; visitor centers and
                    // campgrounds are inserted as they arrived.
                    asset.placesDetails!!.parkCode = parkCode
                    placesDao.upsert(asset.placesDetails!!)
                } else if (asset.campgroundDetails != null) {
                    campgroundsDao.insert(asset.campgroundDetails!!)
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            listCallback.onSuccess(assets)
        })
    }

    /**
     * Copies the responses and sets each category's parkCode from its nested park, which is null
     * when there is no park. It then upserts the categories one by one on io and reports the copy
     * to result on the main thread.
     */
    private fun saveLocationCategories(
        responses: List<LocationCategoryDataResponse>, result: ResultCallback<List<LocationCategoryDataResponse>>, compositeDisposable: CompositeDisposable
    ) {
        val toInsert = CopyOnWriteArrayList(responses)
        compositeDisposable.add(Observable.fromCallable {
            toInsert.forEach { dto ->
                dto.parkCode = dto.park?.parkCode
                locationCategoryDao.upsert(dto)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { result.onSuccess(toInsert) })
    }

    /**
     * Runs the same copy, stamp, upsert and report steps as saveLocationCategories, here for the
     * park-level category page loaded by loadLocationCategories.
     */
    private fun saveLocationCategoryDetails(
        responses: List<LocationCategoryDataResponse>, result: ResultCallback<List<LocationCategoryDataResponse>>, compositeDisposable: CompositeDisposable
    ) {
        val insertList = CopyOnWriteArrayList(responses)
        compositeDisposable.add(Observable.fromCallable {
            insertList.forEach { dto ->
                dto.parkCode = dto.park?.parkCode
                locationCategoryDao.upsert(dto)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { result.onSuccess(insertList) })
    }

    /**
     * This method and the next two return the delegate's Completable unchanged, adding no
     * scheduler or error handling here.
     */
    fun refreshArData(): Completable{
        return refreshArDataUseCase.clearAll()
    }

    fun refreshDesignations(): Completable{
        return designationRepository.saveDesignations()
    }

    fun refreshIem(): Completable{
        return iemUseCase.syncParks()
    }

    /**
     * Hands the safety notification response to the geofence alarm scheduler and completes when
     * its update does. No subscribeOn is applied here.
     */
    fun syncSafetyNotifications(): Completable {
        return networkService.getSafetyNotifications()
            .flatMapCompletable(parkSafetyNotificationManager::updateFromResponse)
    }

    /**
     * Fetches park bounding boxes, upserts them and emits the same list once the upsert completes,
     * so subscribers see only data that is already stored. A null or empty list is emitted as an
     * empty list without touching the database.
     */
    fun syncParkBoundingBoxes(): Single<List<MapCoordinateDataResponse>> {
        return networkService.getParkBoundingBoxes()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .flatMap { response ->
                val data = response.data

                if (data.isNullOrEmpty()) {
                    Single.just(data ?: emptyList())
                } else {
                    // Wait for insert to complete, then return data
                    mapCoordinatesDao.upsertAllCompletable(data)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .toSingle { data }
                }
            }
    }

    /**
     * Fetches amenities categories and upserts them. A null or empty list completes without
     * writing, leaving stored amenities as they were.
     */
    fun syncAmenities(): Completable {
        return fetchAmenitiesCategories(0)
            .flatMapCompletable { response ->

                val amenitiesList = response.amenities.orEmpty()

                if (amenitiesList.isEmpty()) {
                    Completable.complete()
                } else {
                    amenitiesCategoriesDao.upsertAll(amenitiesList)
                }
            }
    }
}
