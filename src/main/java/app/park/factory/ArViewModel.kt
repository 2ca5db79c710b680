/*
 * Loads the augmented-reality content for one site of a park, publishes it as a LiveData state,
 * and turns taps on AR labels into detail cards and deep-link navigation. loadParkSite fetches the
 * park, picks a site by index and records whether its instruction was already seen. It then
 * branches on the site's AR type into POI image-anchor loading, a wildlife result stream or a
 * scene result stream, and each branch writes an ArState on the main thread. Label lookup, deep
 * links and the action button act only while the state is Ready, because they read the park code
 * from it. onLabelSelected fills the label LiveData, which onLabelActionClicked later reads. Every
 * Rx subscription goes into one CompositeDisposable that onCleared clears, and onCleared also
 * drops the router.
 */
package app.park.factory

import io.github.sceneview.node.Node as GestureListener
import app.ar.sites.ParkDataSource2
import app.ar.sites.ParkFlagStore
import app.ar.sites.SiteListener
import app.ar.sites.SiteObserver
import arsession.ArNotSupportedException
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.amenities2.ParkImageLoader
import app.ar.labels.LabelHolderNode
import app.ar.labels.LabelModelNode
import app.ar4.Session2
import app.arscene.LocationAnchor
import app.arscene.WildlifeItem
import app.arscene.SceneData as SceneNodeData
import app.context2.ErrorMapper
import app.network2.ConnectivityMonitor
import app.network2.reason
import app.offline2.OfflineDataState
import app.park.navigation.ArSessionCallback
import app.providers2.StringResources
import app.tracking.ScreenTracking
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gov.fendabex.mobileapp.park.data.response.ar.ArType
import gov.fendabex.mobileapp.park.data.response.ar.Instruction
import gov.fendabex.mobileapp.park.data.response.ar.Label
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArScene
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArSceneData
import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.collections.immutable.ImmutableList as ItemList
import kotlinx.collections.immutable.toImmutableList

/**
 * ArViewModel — manages Augmented Reality content across POI, Wildlife, and Scene AR types.
 *
 * ## Responsibilities
 * - Loads the appropriate AR content (image anchors, wildlife items, or 3D scene) from
 *   the injected repositories.
 * - Exposes [state] (Loading → Ready | Error | ReducedDataMode) and [label] (currently selected AR label).
 * - Routes deep links from AR label taps to navigation actions.
 */
class ArViewModel(
    private val context: Context,
    private val arDataUseCase: ParkDataSource2,
    private val arInstructionUseCase: ParkFlagStore,
    private val stringsRepository: StringResources,
    private val parkContainerStore: ParkContainerStore,
    private val wildLifeRepository: SiteListener,
    private val sceneRepository: SiteObserver,
    private val deepLinkHandler: DeepLinkHandler,
    private val arScreenTracking: Session2,
    private val errorMapper: ErrorMapper,
) : ViewModel() {

    // ── State ──────────────────────────────────────────────────────────────────
    sealed class ArState {
        /**
         * A null percent means no progress figure is known; the wildlife and scene streams forward
         * their result progress here, and the state LiveData starts as Loading().
         */
        data class Loading(val percent: Int? = null) : ArState()
        /**
         * Ready is the only state the label and deep-link handlers act on, since they take the
         * park code from its Content.
         */
        data class Ready(val data: Content) : ArState()
        /**
         * Replaces an error whenever the connectivity monitor reported a restriction reason at the
         * moment loadSite started.
         */
        data class ReducedDataMode(val reducedReason: ConnectivityMonitor.ConnectionState.RestrictionReason) : ArState()
        /**
         * The message comes from handleError (string resource or ErrorMapper), a string resource
         * or a fixed English literal, depending on the path.
         */
        data class Error(val errorMessage: String) : ArState()
    }

    /** The fully-loaded AR content. [ContentData] follows the selected [ArType]. */
    data class Content(
        val parkCode: String,
        val parkName: String?,
        val site: gov.fendabex.mobileapp.park.data.response.ar.Site,
        val anchors: List<LocationAnchor>,
        val type: ArType,
        val data: ContentData,
    )

    /** Type-discriminated AR content payload. */
    sealed class ContentData {
        /** POI — list of floating label anchors in the 3D scene. */
        data class POIData(val anchors: List<LocationAnchor>) : ContentData()

        /** Wildlife — bottom-sheet items and optional instructions card. */
        data class WildlifeData(
            val items: ItemList<WildlifeItem>,
            val instructions: WildlifeInstructions?,
        ) : ContentData()

        /** Scene — parsed 3D scene data. */
        data class SceneData(val scene: ArSceneData) : ContentData()
    }

    /**
     * Wildlife instructions card. Its image, if any, is loaded separately from the
     * individual wildlife items.
     */
    data class WildlifeInstructions(
        val title: String?,
        val subtitle: String?,
        val description: String?,
        val image: Bitmap?,
    )

    // ── Navigation Target ──────────────────────────────────────────────────────

    /**
     * Content types that an AR label link can point to. Used as the discriminator in
     * [onLabelActionClicked] to call the matching [DeepLinkHandler] route.
     */
    enum class PlaceType {
        /**
         * Every constant has its own branch in both onLabelSelected and onLabelActionClicked, so
         * adding one forces both exhaustive when expressions to be extended.
         */
        PLACE, VISITOR_CENTER, TOUR, CAMPGROUND, THINGS_TO_DO, AMENITIES, LOCATION_CATEGORIES;

        /**
         * fromString is case-sensitive and throws for null or unknown input: "tours" gives TOUR,
         * but "Tours" throws. onLabelSelected wraps the call in runCatching, so an unknown type
         * clears the label instead of crashing.
         */
        companion object {
            /** Maps a raw link type string (e.g. `"tours"`) to a typed [PlaceType]. */
            fun fromString(type: String?): PlaceType = when (type) {
                "visitorcenter", "visitorcenters" -> VISITOR_CENTER
                "place", "places" -> PLACE
                "tour", "tours" -> TOUR
                "campground", "campgrounds" -> CAMPGROUND
                "thingtodo", "thingstodo" -> THINGS_TO_DO
                "amenity", "amenities" -> AMENITIES
                "locationcategories" -> LOCATION_CATEGORIES
                else -> throw IllegalArgumentException("Unknown type: $type")
            }
        }
    }

    /**
     * Generic representation of any navigable content item found via a link.
     * [type] determines which deep-link route is used when the user taps the item card.
     * [label] is the AR label the item was resolved from.
     */
    data class Place(
        val id: String,
        val type: PlaceType,
        val title: String,
        val image: String,
        val description: String,
        val label: Label,
    )

    // ── Disposables ────────────────────────────────────────────────────────────
    private val disposables = CompositeDisposable()

    // ── LiveData ───────────────────────────────────────────────────────────────
    private val _state = MutableLiveData<ArState>(ArState.Loading())

    /** Current AR session state. */
    val state = _state as LiveData<ArState>

    /**
     * Has no initial value, so label reads null until the first tap resolves.
     */
    private val _label = MutableLiveData<Place?>()

    /**
     * The label the user most recently tapped in the AR scene.
     * `null` means no label is highlighted and the bottom sheet should be hidden.
     */
    val label = _label as LiveData<Place?>

    // ── State tracking ─────────────────────────────────────────────────────────

    /** Result of [ParkFlagStore.hasFlag] for the loaded site's instruction. */
    private var hasInstructions: Boolean = false

    /**
     * Nullable, so navigateBack and navigateToRoute do nothing until attachRouter is called or
     * after onCleared.
     */
    private var router: ArSessionCallback? = null

    /**
     * Replaces any router attached earlier; only the last one receives navigation calls.
     */
    fun attachRouter(router: ArSessionCallback) {
        this.router = router
    }

    // ── Loading ────────────────────────────────────────────────────────────────

    /**
     * Entry point. Validates [parkCode], fetches the park record, validates [positionIndex],
     * then delegates to [loadSite].
     */
    fun loadParkSite(parkCode: String?, parkName: String?, positionIndex: Int) {
        // A missing park code goes straight to Error without any request; the message comes from
        // ErrorMapper because the exception is not ArNotSupportedException.
        if (parkCode == null) {
            handleError(IllegalArgumentException())
            return
        }

        // The lookup runs on the IO scheduler and its result is delivered on the main thread,
        // where the LiveData values are set.
        disposables.add(
            arDataUseCase
                .findPark(parkCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { parkData ->
                        if (positionIndex < parkData.sites.size) {
                            // The index is checked only against the site count: with 3 sites,
                            // index 2 picks the last one and index 3 gives an Error state.
                            val site = parkData.sites[positionIndex]
                            // Runs synchronously before any load starts, so hasInstructions is
                            // already current when a Ready state arrives.
                            setInstructionFlag(site.instructions)
                            // Starts a second subscription whose states arrive later; this
                            // callback returns immediately.
                            loadSite(parkCode, parkName, site)
                            // Tracking is bound as soon as the site is chosen, whether or not its
                            // content later loads.
                            trackSiteView(site, parkCode)
                        } else {
                            // The message carries the rejected index and is then mapped by
                            // ErrorMapper.
                            handleError(IllegalStateException("Site #$positionIndex was not found"))
                        }
                    },
                    {
                        // Failures fetching the park record end in an Error state.
                        handleError(it)
                    },
                ),
        )
    }

    /**
     * Records the given [instruction] (its text and image or animation) in the instruction store.
     */
    fun logInstruction(instruction: Instruction?) {
        // Nothing is written for a null instruction, and the elvis return below also skips
        // instructions without text.
        if (instruction == null) return
        // URL preference is image URL, then animation URL, then animation asset;
        // setInstructionFlag uses the same order, so it reads the same key pair that is written
        // here.
        val url = instruction.image?.url ?: instruction.animation?.url ?: instruction.animation?.asset
        arInstructionUseCase.setFlag(instruction.text ?: return, url)
    }

    /**
     * Leaves hasInstructions at its current value (false initially) when the instruction or its
     * text is null.
     */
    private fun setInstructionFlag(instruction: Instruction?) {
        if (instruction == null) return
        val text = instruction.text ?: return
        val url = instruction.image?.url ?: instruction.animation?.url ?: instruction.animation?.asset
        // Checks the same (text, url) pair that logInstruction stores.
        hasInstructions = arInstructionUseCase.hasFlag(text, url)
    }

    private fun loadSite(parkCode: String, parkName: String?, site: gov.fendabex.mobileapp.park.data.response.ar.Site) {
        // Connectivity is sampled once here and captured by every callback below, so a later
        // change in connectivity does not change how failures of this load are reported.
        val reducedMode = ConnectivityMonitor.instance.currentState.reason
        // Each AR type adds exactly one subscription.
        when (site.arType) {
            ArType.POI -> {
                // POI content arrives as a single Single, so it sets the state at most once.
                disposables.add(
                    buildPoiAnchor(parkCode, parkName, site)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { _state.value = it },
                            {
                                // Any failure, including one image fetch, becomes ReducedDataMode
                                // when a restriction was active, otherwise a mapped Error.
                                if (reducedMode != null) {
                                    _state.value = ArState.ReducedDataMode(reducedMode)
                                } else {
                                    handleError(it)
                                }
                            },
                        ),
                )
            }
            ArType.WILDLIFE -> {
                // The third argument tells the repository whether a restriction reason was
                // present; the repository emits a stream of offline results rather than one value.
                disposables.add(
                    wildLifeRepository
                        .onSiteChanged(parkCode, site, reducedMode != null)
                        .subscribeOn(Schedulers.io())
                        .flatMapSingle { result ->
                            when (result) {
                                is OfflineDataState.Result.Error -> {
                                    // Repository errors arrive as values, so they are turned into
                                    // states here and the stream keeps running.
                                    if (reducedMode != null) {
                                        Single.just(ArState.ReducedDataMode(reducedMode))
                                    } else {
                                        // The result's own throwable is not used on this path; a
                                        // generic message is shown.
                                        Single.just(ArState.Error(stringsRepository.getString(R.string.error_unknown)))
                                    }
                                }
                                is OfflineDataState.Result.Loading -> {
                                    // Progress is forwarded as is, so the UI may see several
                                    // Loading states before Ready.
                                    Single.just(ArState.Loading(result.progress))
                                }
                                is OfflineDataState.Result.Success -> {
                                    // flatMapSingle runs the builder downstream of
                                    // subscribeOn(io), which is why its blockingGet call is off
                                    // the main thread; a cast or image failure here becomes a
                                    // stream error.
                                    buildAnchorListTally(parkCode, parkName, result.data as gov.fendabex.mobileapp.park.data.response.ar.WildlifeData, site)
                                }
                            }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { _state.value = it },
                            {
                                // A stream error ends this subscription, so no further wildlife
                                // results are received after it.
                                if (reducedMode != null) {
                                    _state.value = ArState.ReducedDataMode(reducedMode)
                                } else {
                                    handleError(it)
                                }
                            },
                        ),
                )
            }
            // Scene results are mapped in the main-thread onNext callback, with no builder step in
            // between.
            ArType.SCENE -> {
                disposables.add(
                    sceneRepository
                        .observeSite(parkCode, site, reducedMode != null)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                // Each emitted result overwrites the state, so a Loading result
                                // after a Success would hide the scene again.
                                when (it) {
                                    is OfflineDataState.Result.Error -> {
                                        if (reducedMode != null) {
                                            _state.value = ArState.ReducedDataMode(reducedMode)
                                        } else {
                                            // Unlike the wildlife branch, the result's throwable
                                            // is passed on so ErrorMapper can choose the message.
                                            handleError(it.throwable)
                                        }
                                    }
                                    is OfflineDataState.Result.Loading -> {
                                        _state.value = ArState.Loading(it.progress)
                                    }
                                    is OfflineDataState.Result.Success -> {
                                        // Scene content carries no anchors; everything is in the
                                        // parsed scene data.
                                        _state.value = ArState.Ready(
                                            Content(
                                                parkCode = parkCode,
                                                parkName = parkName,
                                                site = site,
                                                anchors = emptyList(),
                                                type = ArType.SCENE,
                                                data = ContentData.SceneData(it.data as ArSceneData),
                                            ),
                                        )
                                    }
                                }
                            },
                            {
                                // Covers errors thrown by the stream itself rather than Error
                                // results.
                                if (reducedMode != null) {
                                    _state.value = ArState.ReducedDataMode(reducedMode)
                                } else {
                                    handleError(it)
                                }
                            },
                        ),
                )
            }
        }
    }

    // ── POI Builder ────────────────────────────────────────────────────────────

    private fun buildPoiAnchor(parkCode: String, parkName: String?, site: gov.fendabex.mobileapp.park.data.response.ar.Site): Single<ArState> {
        // Flattens markers into (marker, anchor) pairs: a marker with 2 anchors and one with 1
        // yield 3 pairs, each keeping its own marker's labels.
        val anchorMarkers = site.poi?.markers
            ?.flatMap { marker -> marker.anchors.map { anchor -> marker to anchor } }

        // A null poi, no markers or markers without anchors give an Error state as a normal value,
        // so the reduced-mode check in loadSite is not applied.
        return if (anchorMarkers.isNullOrEmpty()) {
            Single.just(ArState.Error(stringsRepository.getString(R.string.error_unknown)))
        } else {
            // zip subscribes to every image fetch and emits only when all succeed; one failed
            // fetch fails the whole Single.
            Single
                .zip(
                    anchorMarkers.map { (marker, anchor) ->
                        val imageUrl = anchor.image.url
                        // The image URL is both the fetch key and the anchor name.
                        ParkImageLoader(context).fetchImage(imageUrl, parkCode).map {
                            // The raw orientation value is converted through
                            // Orientation.fromValue.
                            LocationAnchor(
                                name = imageUrl,
                                imageBitmap = it,
                                physicalWidth = anchor.physicalWidth,
                                location = anchor.location,
                                bearing = anchor.bearing,
                                orientation = LocationAnchor.Orientation.fromValue(anchor.orientation),
                                labels = marker.labels,
                            )
                        }
                    },
                ) { anchors ->
                    val items = anchors.map { it as LocationAnchor }
                    // The same anchor list is stored both in Content.anchors and in POIData.
                    ArState.Ready(
                        Content(
                            parkCode = parkCode,
                            parkName = parkName,
                            site = site,
                            anchors = items,
                            type = ArType.POI,
                            data = ContentData.POIData(items),
                        ),
                    )
                }
        }
    }

    // ── Wildlife Bottom-Sheet Builder ──────────────────────────────────────────

    /**
     * Builds the [ContentData.WildlifeData] for a wildlife site by loading all item
     * images and, if present, the wildlife instructions card image.
     */
    private fun buildAnchorListTally(
        parkCode: String,
        parkName: String?,
        arWildlifeData: gov.fendabex.mobileapp.park.data.response.ar.WildlifeData,
        site: gov.fendabex.mobileapp.park.data.response.ar.Site,
    ): Single<ArState> {
        // Null or empty items give an Error state with a fixed English message, emitted as a value
        // rather than a failure.
        val itemList = arWildlifeData.items
        if (itemList.isNullOrEmpty()) {
            return Single.just(ArState.Error("Failed to load AR experience."))
        }

        // One Single per item in list order; zip keeps that order in the result.
        val arItems = itemList.map { item ->
            val imageUrl = item.image?.url
            // Items without an image URL get a null bitmap with no fetch.
            if (imageUrl != null) {
                ParkImageLoader(context).fetchImage(imageUrl, parkCode).map { img ->
                    WildlifeItem(item.title, item.distance, SceneNodeData.fromScene(item.scene), img)
                }
            } else {
                Single.just(WildlifeItem(item.title, item.distance, SceneNodeData.fromScene(item.scene), null))
            }
        }

        // The instructions image is fetched eagerly and synchronously while the Singles are being
        // built; if that fetch fails, the exception leaves this method and becomes a stream error.
        val instructions = arWildlifeData.instructions?.let { inst ->
            val imageUrl = inst.image?.url
            val img: Bitmap? = if (imageUrl != null) {
                // blockingGet is acceptable here: this runs on an IO scheduler thread
                // (subscribeOn(Schedulers.io()) in the outer chain)
                ParkImageLoader(context).fetchImage(imageUrl, parkCode).blockingGet()
            } else null
            WildlifeInstructions(inst.title, inst.subtitle, inst.description, img)
        }

        // The empty-list check above guarantees at least one source for zip.
        return Single.zip(arItems) { items ->
            val itemList = items.map { it as WildlifeItem }
            // The list is made immutable before it is exposed in the state.
            val bundle = ContentData.WildlifeData(
                itemList.toImmutableList(),
                instructions,
            )
            // Wildlife content uses no anchors; its items and instructions live in WildlifeData.
            ArState.Ready(
                Content(
                    parkCode = parkCode,
                    parkName = parkName,
                    site = site,
                    anchors = emptyList(),
                    type = ArType.WILDLIFE,
                    data = bundle,
                ),
            )
        }
    }

    // ── Label Handling ─────────────────────────────────────────────────────────

    fun onImageViewed(imageUrl: String) {
        // Forwards the viewed image URL to screen tracking.
        arScreenTracking.trackImage(imageUrl)
    }

    fun onLabelTextShown(arLabel: ArScene.Label) {
        // Reports the label text as highlighted.
        arScreenTracking.highlight(arLabel.text)
    }

    fun onLabelClicked(arLabel : ArScene.Label){
        // Reports the label text as the current title.
        arScreenTracking.updateTitle(arLabel.text)
    }

    /**
     * Does nothing unless the state is Ready; the route is subscribed on IO with no result or
     * error handlers.
     */
    private fun openDeepLink(deepLink: String , context: Context){
        val currentState = _state.value;
        if (currentState is ArState.Ready) {
            val parkCode = currentState.data.parkCode
            disposables.add(
                deepLinkHandler.routeAmenitiesPlaces(deepLink , parkCode , context)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            )
        }
    }
    /**
     * Reports the close action to screen tracking.
     */
    fun onCloseClicked() = arScreenTracking.dismiss()

    /**
     * Called when the user taps a label in the 3D scene.
     *
     * Finds the [Label] associated with the tapped node (either a [LabelModelNode]
     * or a [LabelHolderNode]), then searches the relevant feature list in
     * [ParkContainer] to resolve the full content object.
     * Sets [_label] to a [Place] which causes the bottom sheet to appear.
     *
     * Sets [_label] to null if no matching label is found (sheet is hidden).
     */
    fun onLabelSelected(node: GestureListener?, context: Context) {
        // Only LabelModelNode and LabelHolderNode carry labels; a null or any other node clears
        // the selection.
        val arLabel = when (node) {
            is LabelModelNode -> node.label
            is LabelHolderNode -> node.label
            else -> null
        }
        if (arLabel == null) {
            _label.value = null
            return
        }

        // When the state is not Ready, nothing happens and the previous label stays in place.
        val currentState = _state.value
        if (currentState is ArState.Ready) {
            val parkCode = currentState.data.parkCode;
            val link = arLabel.link;
            val id = link?.id
            // A label without a link or without a link id leaves the current selection unchanged.
            if (link != null && id != null) {
                val title = arLabel.text
                // The title is tracked before the lookup, even if the lookup later finds nothing.
                arScreenTracking.updateTitle(title)
                // Waits for the first Full container and ignores other container states;
                // firstOrError fails if the stream ends without one. No schedulers are applied, so
                // the callbacks run on whichever thread the store emits on.
                disposables.add(
                    parkContainerStore.getParkContainer(parkCode)
                        .filter { it is ParkContainer.Available.Full }
                        .map { it as ParkContainer.Available.Full }
                        .firstOrError()
                        .subscribe(
                            { parkData ->

                                when(runCatching { PlaceType.fromString(link.type) }.getOrNull()){
                                    // An unknown or null link type hides the card.
                                    null -> _label.value = null
                                    PlaceType.PLACE -> {
                                        // Matches the first place with the link id; no match hides
                                        // the card.
                                        val place = parkData.allPlaces.firstOrNull { it.id == id  }
                                        if(place!= null){
                                            // Missing title, image or description become empty
                                            // strings, and only the first image is used.
                                            _label.value = Place(place.id , PlaceType.PLACE , place.title?: "" ,place.images?.firstOrNull()?.url ?: "" , place.listingDescription  ?: "" ,arLabel)
                                        }else{
                                            _label.value = null;
                                        }
                                    }
                                    PlaceType.VISITOR_CENTER -> {
                                        // Visitor centers use name and description instead of
                                        // title and listing description.
                                        val place = parkData.allVisitorCenters.firstOrNull { it.id == id }
                                        if(place!= null){
                                            _label.value = Place(place.id , PlaceType.VISITOR_CENTER , place.name?: "" ,place.images?.firstOrNull()?.url ?: "" , place.description  ?: "",arLabel)
                                        }else{
                                            _label.value = null
                                        }
                                    }
                                    PlaceType.TOUR -> {
                                        // Tours come from the park record, and a null tour list
                                        // counts as no match.
                                        val place = parkData.park.tours?.firstOrNull { it.id == id }
                                        if(place!= null){
                                            _label.value = Place(place.id , PlaceType.TOUR , place.title?: "" ,place.images?.firstOrNull()?.url ?: "" , place.description  ?: "",arLabel)
                                        }else{
                                            _label.value = null
                                        }
                                    }
                                    PlaceType.CAMPGROUND -> {
                                        // Campgrounds likewise use name and description.
                                        val place = parkData.allCampgrounds.firstOrNull { it.id == id }
                                        if(place!= null){
                                            _label.value = Place(place.id , PlaceType.CAMPGROUND , place.name?: "" ,place.images?.firstOrNull()?.url ?: "" , place.description  ?: "",arLabel)
                                        }else{
                                            _label.value = null
                                        }
                                    }
                                    PlaceType.THINGS_TO_DO -> {
                                        // Its description prefers the short text, then the long
                                        // text, then an empty string.
                                        val place = parkData.thingsToDo.firstOrNull { it.id == id }
                                        if(place!= null){
                                            _label.value = Place(place.id , PlaceType.THINGS_TO_DO , place.title?: "" ,place.images?.firstOrNull()?.url ?: "" , place.shortDescription  ?: place.longDescription ?: "",arLabel)
                                        }else{
                                            _label.value = null
                                        }
                                    }
                                    PlaceType.AMENITIES -> {
                                        // No detail card for amenities; the deep link is opened directly.
                                        _label.value = null
                                        // The link id itself is passed as the deep link and routed
                                        // with the park code.
                                        openDeepLink(id,context)
                                    }
                                    PlaceType.LOCATION_CATEGORIES -> {
                                        // Uses the container's own lookup rather than a list
                                        // search; a null result hides the card.
                                        val place = parkData.getLocationCategory(id, false)
                                        if(place!= null){
                                            _label.value = Place(place.id , PlaceType.LOCATION_CATEGORIES , place.title?: "" ,place.images?.firstOrNull()?.url ?: "" , place.description  ?: "",arLabel)
                                        }else{
                                            _label.value = null
                                        }
                                    }
                                }
                            },
                            {
                                // Any error, including firstOrError finding no Full container,
                                // hides the card.
                                _label.value = null
                            },
                        ),
                )
            }
        }
    }

    /**
     * Navigates to the full-detail screen for the currently selected [label].
     * Called when the user taps "Action" on the label card in the bottom sheet.
     *
     * Uses [PlaceType] to decide which [DeepLinkHandler] route to invoke.
     */
    fun onLabelActionClicked(context: Context) {
        // Requires a Ready state and a selected label; otherwise nothing is tracked or routed.
        val currentState = _state.value
        if (currentState is ArState.Ready) {
            val parkCode = currentState.data.parkCode;
            val label = _label.value ?: return
            val id =label.id;
            val type = label.type
            // Reports the label text as highlighted before navigating.
            arScreenTracking.highlight(label.label.text)
            // Each place type picks one DeepLinkHandler route, parked for the subscription below.
            val route = when(type){
                PlaceType.PLACE -> deepLinkHandler.routePlace(id ,context)
                PlaceType.VISITOR_CENTER -> deepLinkHandler.routeVisitorCenter(id , context)
                PlaceType.TOUR -> deepLinkHandler.routeAmenity(id , parkCode , context)
                PlaceType.CAMPGROUND -> deepLinkHandler.routeCampground(id , context)
                PlaceType.THINGS_TO_DO -> deepLinkHandler.routeTour(id , context)
                PlaceType.AMENITIES -> deepLinkHandler.routeAmenitiesPlaces(id , parkCode , context)
                PlaceType.LOCATION_CATEGORIES -> deepLinkHandler.routeLocationCategory(id , parkCode , context)
            }
            // Fire and forget: the route result is ignored and has no error handler.
            disposables.add(
                route
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(),
            )
        }
    }

    /** Reports the back action to screen tracking. */
    fun onBackClicked() {
        // Reports the back action to screen tracking.
        arScreenTracking.finish()
    }

    fun onScreenStarted() {
        // Reports the screen start to screen tracking.
        arScreenTracking.start()
    }

    /** The first wildlife model is on screen: ArFeatureEngageObserver starts its view time here. */
    fun onFirstItemShown() = arScreenTracking.modelLoaded()

    /**
     * False until a site with an instruction and text has been checked, otherwise the stored flag
     * for that instruction.
     */
    fun getHasInstructionsFlag() : Boolean = hasInstructions

    // ── Navigation ─────────────────────────────────────────────────────────────

    /** Asks the router to go back. No-op when no router is attached. */
    fun navigateBack() {
        // Forwards the back request only when a router is attached.
        router?.dismiss()
    }

    /** Asks the router to open a route for the given park at the given anchor coordinates. */
    fun navigateToRoute(parkName: String, parkCode: String, anchorCoordinates: String) {
        // Forwards the arguments unchanged to the router's map screen.
        router?.showMap(parkName, parkCode, anchorCoordinates)
    }

    // ── Error Handling ─────────────────────────────────────────────────────────

    private fun handleError(throwable: Throwable) {
        // AR-not-supported failures get a dedicated string, and every other throwable goes through
        // ErrorMapper.
        val message = when (throwable) {
            is ArNotSupportedException -> stringsRepository.getString(R.string.error_ar_not_supported)
            else -> errorMapper.map(throwable)
        }
        // Overwrites whatever state was current, including Ready.
        _state.value = ArState.Error(message)
    }

    // ── Tracking ───────────────────────────────────────────────────────────────

    private fun trackSiteView(site: gov.fendabex.mobileapp.park.data.response.ar.Site, parkCode: String) {
        // The site name fills both fields of the tracked park entity.
        arScreenTracking.bind(parkCode , ScreenTracking.ParkEntity.Default(site.name ,site.name))
    }

    override fun onCleared() {
        // clear disposes every pending load, label lookup and route subscription while keeping the
        // container usable.
        disposables.clear()
        // Dropping the router makes later navigation calls no-ops.
        router = null
        super.onCleared()
    }
}
