/*
 * Drives a place details screen. Arguments name a place, its park and its kind, and the code loads
 * that place and its favorite flag, then publishes one Place UI model through LiveData wrapped in
 * ResultOp. After the first successful load, separate loads for gallery media, AR experiences, the
 * audio description, geyser predictions and tours each patch their own section of that Place
 * through setStateWithPlace, which does nothing until a Place is present. internalState keeps the
 * raw loaded data that the click handlers read to build router calls. Every subscription goes into
 * one CompositeDisposable, and a main-looper Handler runs a one-minute geyser refresh; onCleared
 * releases both.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

import app.tracking.ScreenTracking
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import androidx.savedstate.SavedStateRegistryOwner
import app.ar.sites.ParkDataSource2 as ParkDataSource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import delegates.LiveDataDelegate
import app.context2.ErrorMapper
import analytics.events.ShareEvent
import app.geyser2.GeyserRepository
import gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gov.fendabex.mobileapp.park.data.response.AssetsResponse
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import gov.fendabex.mobileapp.park.data.response.MultimediaData
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.ar.ArParkData
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserLivePredictionResponse
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserPredictionResponse
import gov.fendabex.mobileapp.park.data.response.tour.TourStopsResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.PlaceData
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.router.PlacesRouter
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByItemIdUseCase
import gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemToFavoritesUseCase
import app.park2.IemFacade
import app.park2.IemLinkSearchResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import kotlinx.parcelize.Parcelize
import app.map5.MapPin
import app.data.providers.PlaceTypeListMapper
import app.data.providers.PlaceUiMapper
import app.data.providers.TourStopDetailsAssembler
import app.amenities2.MediaItem as AudioMediaItem
import app.amenities2.ParkInfo as ImageMediaItem
import app.amenities2.LayerItem as MediaItem
import app.amenities2.TourMedia as VideoMediaItem
import app.amenities2.toMedia as toMediaItem
import app.data.multimedia.MultimediaService
import app.resources2.Result as ResultOp
import app.preferences.Settings
import app.details.tracking.SwitchableDetailsTracking

/**
 * View model behind the place details screen. Instances come from the companion factory through a
 * PlaceDetailsProvider. The constructor starts loading at once, so params must already hold the
 * place id, type and park codes when the object is built.
 */
class PlaceDetailsHelper(
    private val parkContainerStore: ParkContainerStore,
    private val getEntriesByItemIdUseCase: GetEntriesByItemIdUseCase,
    private val getArDataUseCase: ParkDataSource,
    private val multiMediaRepository: MultimediaService,
    private val iemUseCase: IemFacade,
    private val addItemToFavoritesUseCase: AddItemToFavoritesUseCase,
    private val preferenceStorage: Settings,
    private val geyserDataProvider: GeyserRepository,
    private val placeDetailsStateMapper: PlaceUiMapper,
    private val placeDetailsTypeMapper: PlaceTypeListMapper,
    private val tourStopsMapper: TourStopDetailsAssembler,
    layerInteractor: LayerInteractor,
    private val placeDetailsLoader: PlaceLoader,
    private val placeDetailsTracking: SwitchableDetailsTracking,
    private val errorMapper: ErrorMapper,
    private val params: PlaceDetailsArgs
) : ViewModel() {

    /**
     * Guards trackScreenOnce so that onAdVisible is reported at most once per view model instance.
     */
    private var hasLoggedView = false
    /**
     * Raw data from the last successful load, null until loadPlace succeeds. Click handlers return
     * early while it is null. Favorite, gallery and AR updates replace it with copies rather than
     * changing it in place.
     */
    private var internalState: PlaceDetailsState? = null
    /**
     * Set by setRouter and cleared in clearAll. Every navigation goes through a safe call, so a
     * click before setRouter or after clearing does nothing.
     */
    private var router: PlacesRouter? = null

    /**
     * Starts as Loading so observers see a loading state before the first result.
     * setStateWithPlace only edits this value once it holds a Place.
     */
    private val stateLiveData = MutableLiveData<ResultOp<Place>>(ResultOp.Loading())
    val state: LiveData<ResultOp<Place>> by LiveDataDelegate(stateLiveData)
    /**
     * Layer state comes from the interactor's Flowable, converted so the screen can observe it
     * like the other LiveData.
     */
    val layerState = layerInteractor.getLayerFlowable().toLiveData()
    private val disposables = CompositeDisposable()

    /**
     * Gson and the TypeToken types below let openMap write a one-element list of the raw place
     * response, so the stored JSON is a list whose element type matches the place kind.
     */
    private val GSON = Gson()
    private val placeType = object : TypeToken<List<PlacesDataResponse>>() {}.type
    private val visitorCenterType = object : TypeToken<List<VisitorCenterDataResponse>>() {}.type
    private val campgroundsType = object : TypeToken<List<CampgroundsDataResponse>>() {}.type
    private val thingsToDoType = object : TypeToken<List<ThingsToDoDataResponse>>() {}.type
    /**
     * Posts the geyser refresh on the main looper. It is nullable so clearAll can drop it, after
     * which the safe calls in scheduleGeyserUpdate do nothing.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())
    /**
     * One shared snackbar model, attached by markFavorite. Its action opens the save dialog and
     * its close callback removes the snackbar from the published Place.
     */
    private val snackbar: Place.Snackbar =
        Place.Snackbar(::openSaveDialog) { dispatchSnackbarClose() }

    /**
     * The tracking type is set before loading starts. THINGS_TO_DO maps to Things, and every other
     * value, including a null type, maps to Place.
     */
    init {
        placeDetailsTracking.setType(when (params.type) {
            PlaceDetailsArgs.PlaceType.THINGS_TO_DO -> SwitchableDetailsTracking.DetailsType.Things
            else -> SwitchableDetailsTracking.DetailsType.Place
        })
        loadPlace()
    }

    /**
     * Replaces the current Place with a copy whose snackbar is null. If no Place is published,
     * nothing changes.
     */
    private fun dispatchSnackbarClose() =
        setStateWithPlace { ResultOp.Success(it.copy(snackbar = null)) }

    /**
     * Applies transform only when the current value yields a Place through getOrNull. While the
     * state is Loading or Error, updates are dropped, so a late sub-load cannot replace an error
     * with a success. Both the read and the write of value must happen on the main thread, which
     * is why every caller observes on AndroidSchedulers.mainThread.
     */
    private fun setStateWithPlace(transform: (Place) -> ResultOp<Place>) {
        stateLiveData.value?.getOrNull()?.let {
            stateLiveData.value = transform(it)
        }
    }

    /**
     * Pin type of the map section in the published Place, or null when there is no Place, no map
     * or no pin. openMap then falls back to SINGLE_PLACE.
     */
    private fun getMapPinType() =
        stateLiveData.value?.getOrNull()?.map?.mapPin?.pinType

    /**
     * A blank or null id, or a null type, publishes an Error at once and subscribes to nothing.
     * Otherwise the place and its favorite flag are loaded together, and only then do the section
     * loads start.
     */
    private fun loadPlace() {
        val id = params.id
        val placeParkCode = params.parkCode
        val relatedParkCode = params.relatedParkCode
        val type = params.type
        if (id.isNullOrBlank() || type == null) {
            stateLiveData.value = ResultOp.Error(errorMapper.map(IllegalArgumentException("Invalid id")))
        } else {
            // firstOrError turns the loader stream into a single result, so later emissions are
            // ignored and an empty stream becomes an Error state. loadIsFavorite runs only after a
            // place arrives, and its flag is copied into that place before anything is published.
            disposables.add(
                placeDetailsLoader.load(placeParkCode, relatedParkCode, type, id)
                    .firstOrError()
                    .flatMap { loadedPlace ->
                        loadIsFavorite().map { isFavorite -> loadedPlace to isFavorite }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { (loadedPlace, isFavorite) ->
                        loadedPlace.copy(isFavorite = isFavorite)
                    }
                    .subscribe(
                        { loadedPlace ->
                            internalState = loadedPlace
                            // Each UI action is bound to a method of this class. Those methods
                            // read internalState, which the line above has just set, so the
                            // handlers see the same data as the built Place.
                            val place = placeDetailsStateMapper.buildPlace(
                                loadedPlace,
                                onDirectionsClick = ::openDirections,
                                onAddressClick = ::openParkDirections,
                                onPhoneClick = ::openPhone,
                                onFavoriteClick = ::toggleFavorite,
                                onHeaderClick = ::openImages,
                                onMapClick = ::openMap,
                                onNearbyTrailClick = ::openUrl,
                                onNearbyTrailsViewAllClick = ::openPlaceUrl,
                                onParkClick = ::openPark,
                                onPassportStampClick = ::openPassportStamp,
                                onEmailClick = ::openEmail,
                                onReadMoreClick = ::trackMoreInfoClick,
                                onReserveClick = ::openReservations,
                                onShareClick = ::openPlaceSite
                            )
                            // Published before the section loads start, because each of them
                            // writes through setStateWithPlace and would be ignored while the
                            // state is still Loading.
                            stateLiveData.value = ResultOp.Success(place)
                            // Media, AR, audio, geyser and tour loads run independently, and each
                            // may finish in any order. Each one rewrites only its own field of the
                            // current Place.
                            loadMultimedia(
                                internalState?.images,
                                internalState?.place?.multiMedia
                            )
                            loadArExperiences()
                            loadAudioDescription()
                            observeGeyserPredictions()
                            loadTours(internalState?.tours, internalState?.place)

                            // The view is tracked only when the arguments carry a park code, and
                            // the tracker is flushed right after that view is recorded.
                            placeParkCode?.let {
                                placeDetailsTracking.trackPlaceView(
                                    it,
                                    ScreenTracking.ParkEntity.Default(place.details.title, params.id)
                                )
                                placeDetailsTracking.flush()
                            }
                        },
                        { error ->
                            stateLiveData.value = ResultOp.Error(errorMapper.map(error))
                        }
                    )
            )
        }
    }

    /**
     * Does nothing without tours or place data. Otherwise it marks the stops section as Loading,
     * then builds the tour-to-stop map off the main thread and turns it into Place.Stop items.
     */
    private fun loadTours(
        tours: List<ToursDataResponse>?,
        place: PlaceData?
    ) {
        if (tours == null || place == null) return
        setStateWithPlace { ResultOp.Success(it.copy(stops = ResultOp.Loading())) }
        disposables.add(
            Single.fromCallable {
                buildTourMap(tours, place)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { tourStops ->
                        val stops = tourStops.mapNotNull { (tour, stop) ->
                            if (stop == null) {
                                // Tours in which this place is not a stop are dropped from the
                                // list.
                                null
                            } else {
                                // With durationMin "1", durationMax "2" and durationUnit "hours",
                                // the text is "1 - 2 hours". If either bound is null or empty,
                                // there is no duration text.
                                val duration =
                                    if (!tour.durationMin.isNullOrEmpty() && !tour.durationMax.isNullOrEmpty()) {
                                        tour.durationMin + " - " + tour.durationMax + " " + tour.durationUnit
                                    } else {
                                        null
                                    }
                                // A stop counts as having audio when either its remote or its
                                // local audio URL is non-blank.
                                val hasAudio =
                                    !stop.audioFileUrl.isNullOrBlank() || !stop.localAudioUrl.isNullOrBlank()
                                // The second value is the number of stops in the whole tour, or 0
                                // when the tour has no stop list. The two callbacks open the tour
                                // and this stop.
                                Place.Stop(
                                    tour.title,
                                    tour.stops?.size ?: 0,
                                    duration,
                                    hasAudio,
                                    { openTour(tour.id) },
                                    { openTourStop(tour.id, stop) }
                                )
                            }
                        }
                        // With no matching stops, the section is removed by setting it to null
                        // instead of showing an empty list. An error does the same.
                        if (stops.isEmpty()) {
                            setStateWithPlace { ResultOp.Success(it.copy(stops = null)) }
                            return@subscribe
                        }
                        setStateWithPlace { ResultOp.Success(it.copy(stops = ResultOp.Success(stops))) }
                    },
                    { _ ->
                        setStateWithPlace { ResultOp.Success(it.copy(stops = null)) }
                    }
                )
        )
    }

    /**
     * Builds one map entry per tour. The value is the first stop whose assetId equals the place
     * id, or null when no stop matches.
     */
    private fun buildTourMap(
        tours: List<ToursDataResponse>,
        place: PlaceData
    ): Map<ToursDataResponse, TourStopsResponse?> {
        val result = mutableMapOf<ToursDataResponse, TourStopsResponse?>()
        tours.forEach { tour ->
            val stop = tour.stops?.firstOrNull { it.assetId == place.id }
            result[tour] = stop
        }
        return result
    }

    /**
     * Two paths. Without multimedia, the gallery is the image list minus its first entry. With
     * multimedia, the fetched items are converted and appended after the images, and then the
     * first image is removed. The list shown is also stored in internalState.gallery, so
     * openMediaItem indexes the same items.
     */
    private fun loadMultimedia(
        images: List<ImageMediaItem>?,
        multiMedia: List<MultimediaData>?
    ) {
        if (multiMedia.isNullOrEmpty()) {
            if (!images.isNullOrEmpty()) {
                val mediaWithVideo = images.toMutableList()
                // remove(first()) drops the leading image. For images [A, B, C] the gallery is [B,
                // C]; for [A] it is empty, and the gallery section becomes null.
                mediaWithVideo.remove(mediaWithVideo.first())
                setStateWithPlace { place ->
                    val gallery = if (mediaWithVideo.isNotEmpty()) {
                        // The state is updated inside the transform, so internalState.gallery
                        // changes only when a Place is published.
                        internalState = internalState?.copy(gallery = mediaWithVideo)
                        ResultOp.Success(
                            Place.Gallery(
                                internalState?.parkCode,
                                mediaWithVideo,
                                ::openMediaItem
                            )
                        )
                    } else {
                        null
                    }
                    ResultOp.Success(place.copy(gallery = gallery))
                }
                return
            }
            // No images and no multimedia: the gallery section is removed.
            setStateWithPlace { ResultOp.Success(it.copy(gallery = null)) }
            return
        }
        // Fetched items that toMediaItem cannot convert are dropped before they are merged with
        // the images.
        disposables.add(
            multiMediaRepository.getMultimediaDetails(multiMedia)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { gallery ->
                        setStateWithPlace { place ->
                            val merged = ((images ?: emptyList()) + gallery.mapNotNull { it.toMediaItem() })
                                .toMutableList()
                            // the first image is left out of the gallery
                            if (merged.any { it is ImageMediaItem }) {
                                // For images [A, B] and fetched [V1], merged is [A, B, V1] and the
                                // gallery is [B, V1]. If there are no images but the fetched list
                                // contains an ImageMediaItem, that first fetched image is the one
                                // removed.
                                merged.removeAt(merged.indexOfFirst { it is ImageMediaItem })
                            }
                            internalState = internalState?.copy(gallery = merged)
                            ResultOp.Success(
                                place.copy(
                                    gallery = if (merged.isNotEmpty()) {
                                        ResultOp.Success(
                                            Place.Gallery(
                                                internalState?.parkCode,
                                                merged,
                                                ::openMediaItem
                                            )
                                        )
                                    } else {
                                        null
                                    }
                                )
                            )
                        }
                    },
                    { _: Throwable ->
                        setStateWithPlace { ResultOp.Success(it.copy(gallery = null)) }
                    }
                )
        )
    }

    /**
     * Needs both a park code and a place id; without either, the AR section is removed.
     */
    private fun loadArExperiences() {
        val parkCode = params.parkCode
        if (parkCode.isNullOrBlank()) {
            setStateWithPlace { ResultOp.Success(it.copy(ar = null)) }
            return
        }
        if (params.id.isNullOrBlank()) {
            setStateWithPlace { ResultOp.Success(it.copy(ar = null)) }
            return
        }
        // The lookup may end empty. Wrapping results in Optional and defaulting to empty makes the
        // success branch run with null data, which clears the section.
        disposables.add(
            getArDataUseCase.findPark(parkCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { Optional.of(it) }
                .defaultIfEmpty(Optional.empty())
                .subscribe(
                    { arData ->
                        val data = arData.getOrNull()
                        // Keeps the park's full AR data, with every site. openArExperience later
                        // takes a site's position in this full list.
                        internalState = internalState?.copy(ar = data)
                        if (!data?.sites.isNullOrEmpty()) {
                            // Only sites whose link id equals this place's id are shown, each as
                            // its name and cover URL. If none match, the section is null.
                            val items = data?.sites
                                ?.filter { it.link?.id == params.id }
                                ?.map { site -> Place.Ar.ArExperienceItem(site.name, site.cover?.url) }
                            setStateWithPlace {
                                ResultOp.Success(
                                    it.copy(
                                        ar = if (!items.isNullOrEmpty()) {
                                            ResultOp.Success(Place.Ar(items, ::openArExperience))
                                        } else {
                                            null
                                        }
                                    )
                                )
                            }
                            return@subscribe
                        }
                        setStateWithPlace { ResultOp.Success(it.copy(ar = null)) }
                    },
                    { _ ->
                        setStateWithPlace { ResultOp.Success(it.copy(ar = null)) }
                    }
                )
        )
    }

    /**
     * A missing id or type removes the section. For THINGS_TO_DO and CAMPGROUNDS there is no
     * lookup and the section is built with no link. For PLACE and VISITOR_CENTER, the IemFacade
     * lookup decides the link.
     */
    private fun loadAudioDescription() {
        val id = params.id
        if (id.isNullOrBlank() || params.type == null) {
            setStateWithPlace { ResultOp.Success(it.copy(audioDescription = null)) }
            return
        }
        val iem: Maybe<IemLinkSearchResult>? = when (params.type) {
            PlaceDetailsArgs.PlaceType.THINGS_TO_DO -> null
            PlaceDetailsArgs.PlaceType.PLACE -> iemUseCase.getPlace(id)
            PlaceDetailsArgs.PlaceType.VISITOR_CENTER -> iemUseCase.getVisitorCenter(id)
            PlaceDetailsArgs.PlaceType.CAMPGROUNDS -> null
        }
        if (iem == null) {
            setStateWithPlace { ResultOp.Success(it.copy(audioDescription = ResultOp.Success(buildAudioDescription(null)))) }
            return
        }
        // An empty result becomes an error, so a missing link and a failed lookup both produce a
        // description with a null link. This section therefore ends in Success on every path.
        disposables.add(
            iem.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .switchIfEmpty(Single.error(Throwable("Not found")))
                .subscribe(
                    { result ->
                        setStateWithPlace {
                            ResultOp.Success(it.copy(audioDescription = ResultOp.Success(buildAudioDescription(result))))
                        }
                    },
                    { _ ->
                        setStateWithPlace {
                            ResultOp.Success(it.copy(audioDescription = ResultOp.Success(buildAudioDescription(null))))
                        }
                    }
                )
        )
    }

    /**
     * Combines the place's own audio description from internalState with the optional lookup
     * result and the two click handlers.
     */
    private fun buildAudioDescription(iem: IemLinkSearchResult?) =
        Place.AudioDescription(
            internalState?.place?.audioDescription,
            iem,
            ::openExhibit,
            ::openAudioDescriptionInfo
        )

    /**
     * Attaches live rows to the prediction items, restarts the refresh timer when live data
     * carries an update time, then publishes the prediction whose place_id equals this place's id,
     * or removes the section.
     */
    private fun applyGeyserData(
        response: GeyserPredictionResponse?,
        liveResponse: GeyserLivePredictionResponse?
    ) {
        // A null id clears the prediction section, and the steps below still run.
        if (params.id == null) {
            setStateWithPlace { ResultOp.Success(it.copy(geyserPrediction = null)) }
        }
        // Items are keyed by id. An item with key "k1" gets the live row whose npmap_id is "k1" as
        // its rowResponse. This changes the prediction objects in place, and an unmatched item
        // keeps whatever row it had before.
        response?.items?.forEach { (key, prediction) ->
            liveResponse?.rows?.forEach { row ->
                if (row.npmap_id == key) {
                    prediction.rowResponse = row
                }
            }
        }

        // Each call with live data restarts the one-minute loop, using the update time carried by
        // that live response.
        liveResponse?.updateTime?.let { scheduleGeyserUpdate(response, it.toLong()) }

        // The first prediction item whose place_id equals params.id, in the order of the items'
        // values.
        val nextPrediction =
            response?.items
                ?.filter { it.value.place_id == params.id }
                ?.values
                ?.firstOrNull()

        if (nextPrediction == null) {
            setStateWithPlace { ResultOp.Success(it.copy(geyserPrediction = null)) }
            return
        }

        setStateWithPlace {
            ResultOp.Success(it.copy(geyserPrediction = ResultOp.Success(nextPrediction)))
        }
    }

    /**
     * Updates the label at once, then posts itself again after 60000 ms with the same response and
     * update time. The label ages while the time stays fixed.
     */
    private fun scheduleGeyserUpdate(response: GeyserPredictionResponse?, updateTime: Long) {
        // only one pending refresh at a time
        handler?.removeCallbacksAndMessages(null)
        updateGeyserTime(response, updateTime)
        // A successful re-fetch goes through applyGeyserData and calls this method again. That
        // call removes this pending post and restarts the loop from the fresh update time.
        handler?.postDelayed({ scheduleGeyserUpdate(response, updateTime) }, 60000L)
    }

    private fun updateGeyserTime(response: GeyserPredictionResponse?, updateTime: Long) {
        // Integer division truncates each unit. An update 150 s ago gives seconds 150, minutes 2,
        // hours 0 and days 0.
        val seconds = (System.currentTimeMillis() - updateTime) / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24
        // Under one whole minute, the label reads "Updated recently" and nothing is fetched.
        if (minutes < 1L) {
            setStateWithPlace { ResultOp.Success(it.copy(geyserPredictionUpdate = "Updated recently")) }
            return
        }
        val shortInterval = response?.short_interval
        // short_interval is compared in minutes. With short_interval 5 and minutes 2, the label
        // reads "Updated 2 minutes ago"; with minutes 1, it uses the singular form.
        if (minutes < shortInterval!!) {
            setStateWithPlace {
                ResultOp.Success(
                    it.copy(
                        geyserPredictionUpdate = if (minutes == 1L) {
                            "Updated $minutes minute ago"
                        } else {
                            "Updated $minutes minutes ago"
                        }
                    )
                )
            }
            return
        }
        // the data is older than the short interval, so live data is fetched again
        disposables.add(
            geyserDataProvider.fetchLiveData(response)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { livePrediction ->
                        val liveResponse = livePrediction.getOrNull()
                        // The refreshed data is stamped with the current time, so applyGeyserData
                        // reschedules from now and the next label reads "Updated recently".
                        liveResponse?.updateTime = System.currentTimeMillis()
                        applyGeyserData(response, liveResponse)
                    },
                    { _ ->
                        setStateWithPlace {
                            // After a failed fetch, the label uses the largest whole unit. 90
                            // minutes gives hours 1, so "Updated 1 hours ago"; 1500 minutes gives
                            // days 1, so "Updated 1 days ago". The minute loop keeps running and
                            // tries again on the next tick.
                            val updatedText = when {
                                days > 0 -> "Updated $days days ago"
                                hours > 0 -> "Updated $hours hours ago"
                                else -> "Updated $minutes minutes ago"
                            }
                            ResultOp.Success(it.copy(geyserPredictionUpdate = updatedText))
                        }
                    }
                )
        )
    }

    /**
     * Snapshot of raw data from one load. isFavorite, gallery and ar are later replaced through
     * copy. images is the header list that openImages opens and that the gallery is built from.
     */
    data class PlaceDetailsState(
        val parkName: String?,
        val parkCode: String?,
        val tours: List<ToursDataResponse>,
        val place: PlaceData,
        val isFavorite: Boolean = false,
        val images: List<ImageMediaItem>? = null,
        val gallery: List<MediaItem>? = null,
        val stops: List<Any?>? = null,
        val nearbyTrails: List<TrailDataResponse> = emptyList(),
        val linkedTrails: List<TrailDataResponse> = emptyList(),
        val whereToStayAssets: List<AssetsResponse>? = null,
        val ar: ArParkData? = null
    )

    /**
     * Must be called before navigation is expected; until then every click handler does nothing.
     */
    fun setRouter(router: PlacesRouter) {
        this.router = router
    }

    /**
     * Delegates to the router's openMap; with no router set, nothing happens.
     */
    fun navigateBack() {
        router?.openMap()
    }

    /**
     * Writes a one-element JSON list of the raw response into the preference field for its kind,
     * then calls the router with the park code, the place and the pin type. Things-to-do data goes
     * into detailMapPlaces, but is serialized with thingsToDoType.
     */
    private fun openMap() {
        val state = internalState ?: return
        val pinType = getMapPinType() ?: MapPin.PinType.SINGLE_PLACE
        when (val place = state.place) {
            is PlaceData.CampgroundImpl ->
                preferenceStorage.detailMapCampgrounds = GSON.toJson(listOf(place.campground), campgroundsType)
            is PlaceData.PlaceImpl ->
                preferenceStorage.detailMapPlaces = GSON.toJson(listOf(place.place), placeType)
            is PlaceData.ThingsToDoImpl ->
                preferenceStorage.detailMapPlaces = GSON.toJson(listOf(place.thingsToDo), thingsToDoType)
            is PlaceData.VisitorCenterImpl ->
                preferenceStorage.detailMapVisitorCenters = GSON.toJson(listOf(place.visitorCenter), visitorCenterType)
        }
        router?.openAddToList(params.parkCode, state.place, pinType)
    }

    /**
     * Needs a park name and both coordinates; without any of them it does nothing.
     */
    private fun openDirections() {
        val state = internalState ?: return
        val parkName = state.parkName ?: return
        val lat = state.place.latitude ?: return
        val lon = state.place.longitude ?: return
        router?.openReservation(parkName, lat, lon)
    }

    /**
     * Same call as openDirections, except that a missing park name is replaced by an empty string
     * instead of stopping.
     */
    private fun openParkDirections() {
        val state = internalState ?: return
        val parkName = state.parkName ?: ""
        val lat = state.place.latitude ?: return
        val lon = state.place.longitude ?: return
        router?.openReservation(parkName, lat, lon)
    }

    /**
     * Needs both a park code and a tour id before it calls the router's openEmail.
     */
    private fun openTour(tourId: String?) {
        val parkCode = params.parkCode ?: return
        router?.openEmail(parkCode, tourId ?: return)
    }

    /**
     * Needs the park code, the park name, the stop id and a matching tour in internalState. It
     * then waits for the first Full park container. onErrorComplete turns a failure, or a stream
     * that ends without a Full container, into completion, so in that case no navigation happens.
     */
    private fun openTourStop(tourId: String?, stop: TourStopsResponse) {
        val parkCode = params.parkCode ?: return
        val parkName = internalState?.parkName ?: return
        val stopId = stop.id ?: return
        val tour = internalState?.tours?.firstOrNull { it.id == tourId } ?: return
        disposables.add(
            parkContainerStore.getParkContainer(parkCode)
                .ofType(ParkContainer.Available.Full::class.java)
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe { parkContainer ->
                    router?.openTour(
                        parkCode,
                        parkName,
                        tourStopsMapper.assemble(tour, parkContainer),
                        stopId
                    )
                }
        )
    }

    /**
     * A place that is already a favorite opens the dialog, and the dialog's result is written to
     * both internalState and the UI. Otherwise the item is added: success marks it as a favorite
     * with the snackbar, and failure sets the flag to false. onAddToFavorites is reported when the
     * request is made, whatever its outcome.
     */
    private fun toggleFavorite() {
        if (params.type == null ||
            params.id.isNullOrBlank() ||
            params.parkCode.isNullOrBlank()
        ) return
        val state = internalState ?: return
        if (state.isFavorite) {
            router?.openDialog(params.id, state, params.parkCode) { isFavorite ->
                internalState = internalState?.copy(isFavorite = isFavorite)
                setStateWithPlace { ResultOp.Success(it.setFavorite(isFavorite)) }
            }
            // The dialog path reports onShowSaved and returns, so no add request is made for a
            // place that is already a favorite.
            placeDetailsTracking.onShowSaved()
            return
        }

        disposables.add(
            addItemToFavoritesUseCase.invoke(
                params.id,
                placeDetailsTypeMapper.toUserListItemType(params.type),
                state.place.name,
                state.place.latitude,
                state.place.longitude,
                state.parkName,
                params.parkCode
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        markFavorite()
                    },
                    {
                        internalState = internalState?.copy(isFavorite = false)
                        setStateWithPlace { ResultOp.Success(it.setFavorite(false)) }
                    }
                )
        )
        placeDetailsTracking.onAddToFavorites(params.id)
    }

    /**
     * Updates both internalState and the published Place, and attaches the shared snackbar.
     */
    private fun markFavorite() {
        internalState = internalState?.copy(isFavorite = true)
        setStateWithPlace { ResultOp.Success(it.setFavorite(true, snackbar)) }
    }

    /**
     * Needs both the park code and the park name before it calls the router.
     */
    private fun openPlaceUrl() {
        val types = params.parkCode ?: return
        val park = internalState?.parkName ?: return
        router?.openPlaceDetails(types, park)
    }

    /**
     * Acts only for campgrounds that have a non-blank reservationsUrl.
     */
    private fun openReservations() {
        val details = internalState?.place as? PlaceData.CampgroundImpl ?: return
        val reservationUrl = details.campground?.reservationsUrl
        if (!reservationUrl.isNullOrBlank()) {
            router?.openReview(reservationUrl)
        }
    }

    /**
     * Public entry point, reached through the snackbar action. It has the same guards as
     * toggleFavorite and reports onShowSavedToast instead of onShowSaved.
     */
    fun openSaveDialog() {
        if (params.type == null ||
            params.id.isNullOrBlank() ||
            params.parkCode.isNullOrBlank()
        ) return
        val state = internalState ?: return
        router?.openDialog(params.id, state, params.parkCode) { isFavorite ->
            internalState = internalState?.copy(isFavorite = isFavorite)
            setStateWithPlace { ResultOp.Success(it.setFavorite(isFavorite)) }
        }
        placeDetailsTracking.onShowSavedToast()
    }

    /**
     * Needs the place URL and name. The share is tracked with category "Place" before the router
     * call, and park name and code may be null.
     */
    private fun openPlaceSite() {
        val url = internalState?.place?.url ?: return
        val name = internalState?.place?.name ?: return
        val parkName = internalState?.parkName
        val parkCode = internalState?.parkCode
        placeDetailsTracking.trackShare(ShareEvent("Place", parkCode, name))
        router?.openDirections(name, url, parkName, parkCode)
    }

    /**
     * Closes the screen through the router and reports the "what is this" tap.
     */
    private fun openAudioDescriptionInfo() {
        router?.closeScreen()
        placeDetailsTracking.onWhatIsThis()
    }

    private fun trackMoreInfoClick() {
        placeDetailsTracking.onReadMore()
    }

    private fun openExhibit(iem: IemLinkSearchResult) {
        router?.openShareSheet(iem.parkCode, iem.link.exhibit)
        placeDetailsTracking.onOpenAdTour()
    }

    /**
     * Needs the park code and the stamp list. The stamps are mapped to image UI models, and the
     * tapped photo's position is found by equality.
     */
    private fun openPassportStamp(photo: DataParkImageResponse) {
        val parkCode = params.parkCode ?: return
        val stamps = internalState?.place?.passportStampImages ?: return
        router?.openPlaceList(
            placeDetailsStateMapper.toImageUiModels(stamps),
            stamps.indexOf(photo),
            parkCode
        )
    }

    private fun openPhone(phoneNumber: String) {
        router?.openPhone(phoneNumber)
    }

    private fun openEmail(email: String) {
        router?.openShare(email)
    }

    private fun openUrl(url: String) {
        val parkCode = params.parkCode ?: return
        router?.openLink(parkCode, url)
    }

    /**
     * The related park code takes precedence over the park code; with neither, it does nothing.
     */
    private fun openPark() {
        val parkCode = params.relatedParkCode ?: params.parkCode ?: return
        router?.openWebsite(parkCode)
    }

    /**
     * Opens the full header image list at index 0, including the first image that the gallery
     * leaves out. An empty list does nothing.
     */
    private fun openImages() {
        val images = internalState?.images ?: return
        val parkCode = params.parkCode
        if (images.isNotEmpty()) {
            router?.openPlaceList(images, 0, parkCode)
        }
    }

    /**
     * Finds the site by name and cover URL in the park's full site list. The index passed to the
     * router is its position among all sites, not among the filtered items shown.
     */
    private fun openArExperience(item: Place.Ar.ArExperienceItem) {
        val sites = internalState?.ar?.sites ?: return
        val site = sites.firstOrNull { it.name == item.name && it.cover?.url == item.url } ?: return
        val index = sites.indexOf(site)
        if (index < 0) return
        val parkName = internalState?.parkName
        router?.openRating(params.parkCode, parkName, index)
        item.name?.let { placeDetailsTracking.onArOpened(it) }
    }

    /**
     * Images are indexed among the gallery's image items only. For gallery [B, V1, C], tapping C
     * opens images [B, C] at index 1. Other item types are passed on whole.
     */
    private fun openMediaItem(item: MediaItem) {
        val gallery = internalState?.gallery ?: return
        val parkCode = params.parkCode
        val parkName = internalState?.parkName
        when (item) {
            is ImageMediaItem -> {
                val images = gallery.filterIsInstance<ImageMediaItem>()
                router?.openPlaceList(images, images.indexOf(item), parkCode)
            }
            is AudioMediaItem -> router?.openPhotoGallery(item, parkCode, parkName)
            is VideoMediaItem -> router?.openSearch(item, params.type, parkCode)
        }
    }

    /**
     * True when at least one user-list entry exists for this id and type, and false when the
     * lookup ends empty. Without an id or type it returns false and makes no query.
     */
    private fun loadIsFavorite(): Single<Boolean> {
        val id = params.id
        return if (id.isNullOrBlank() || params.type == null) {
            Single.just(false)
        } else {
            getEntriesByItemIdUseCase(id, placeDetailsTypeMapper.toUserListItemType(params.type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { list -> list.isNotEmpty() }
                .defaultIfEmpty(false)
        }
    }

    /**
     * For each emission it takes the first value of the prediction pair. Without one it emits
     * nothing; otherwise it fetches live data and passes both to applyGeyserData. Errors end the
     * stream without changing the state.
     */
    private fun observeGeyserPredictions() {
        disposables.add(
            geyserDataProvider
                .getPredictions(params.parkCode)
                .flatMapMaybe { predictionAssets ->
                    val predictionAsset = predictionAssets.getOrNull()?.first
                    if (predictionAsset == null) {
                        return@flatMapMaybe Maybe.empty<Pair<GeyserPredictionResponse, GeyserLivePredictionResponse?>>()
                    }

                    geyserDataProvider.fetchLiveData(predictionAsset)
                        .map { livePrediction -> predictionAsset to livePrediction.getOrNull() }
                        .toMaybe()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe { (prediction, livePrediction) -> applyGeyserData(prediction, livePrediction) }
        )
    }

    /**
     * Reports onAdVisible on the first call only.
     */
    fun trackScreenOnce() {
        if (!hasLoggedView) {
            hasLoggedView = true
            placeDetailsTracking.onAdVisible()
        }
    }

    /**
     * Flushes any tracking events still held by the tracker.
     */
    fun endTrackingSession() {
        placeDetailsTracking.flush()
    }

    /**
     * Disposes pending work, drops the router, cancels any pending geyser refresh and releases the
     * handler. After this, every click handler and refresh does nothing.
     */
    private fun clearAll() {
        disposables.clear()
        router = null
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun onCleared() {
        super.onCleared()
        clearAll()
    }

    /**
     * Screen arguments, parcelable so they can be passed between screens. id and type are
     * read-only aliases of placeId and placeType.
     */
    @Parcelize
    data class PlaceDetailsArgs(
        val placeId: String?,
        val parkCode: String?,
        val relatedParkCode: String?,
        val placeType: PlaceType?
    ) : Parcelable {
        val id: String? = placeId
        val type: PlaceType? = placeType

        @Parcelize
        enum class PlaceType : Parcelable {
            PLACE,
            CAMPGROUNDS,
            VISITOR_CENTER,
            THINGS_TO_DO
        }
    }

    /** Builds the screen's view model for its arguments (the generated PlacesPresenterProvider). */
    interface PlaceDetailsProvider {

        /**
         * Returns the view model for the given arguments; createViewModel hands its result
         * straight to the lifecycle factory.
         */
        fun get(args: PlaceDetailsArgs): PlaceDetailsHelper
    }

    interface PlacesProvider : PlaceDetailsProvider

    interface PlacesPresenterBuilder : PlacesProvider

    companion object {
        /**
         * The returned factory ignores the key, the requested class and the SavedStateHandle. It
         * always asks the delegate for an instance built from the captured args.
         */
        fun createViewModel(
            delegate: PlaceDetailsProvider,
            owner: SavedStateRegistryOwner,
            args: PlaceDetailsArgs
        ): AbstractSavedStateViewModelFactory {
            return object : AbstractSavedStateViewModelFactory(owner, null) {
                /**
                 * The cast to T is unchecked, so a request for any class other than
                 * PlaceDetailsHelper would fail where the result is used.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    return delegate.get(args) as T
                }
            }
        }
    }
}

/**
 * Both names refer to the same class, so code can use either.
 */
typealias PlaceDetailsViewModel = PlaceDetailsHelper
