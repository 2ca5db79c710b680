/*
 * Keeps a single immutable listing state for the visits screen, containing the gallery list, the
 * map pins and the selected-visit preview or delete dialog, and publishes it through LiveData.
 * Construction subscribes to the visits stream. Each emission is mapped into items, sorted by the
 * current sort order and stored, and then each visit's images and size are loaded one by one.
 * Every image result triggers a debounced map reload, which builds both pin sets once no visit is
 * still loading images. UI callbacks held in the state change it through copy-based reducers, and
 * all writes happen on the main thread.
 */
package visits.listing2

import analytics.visits.PlayerView2
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mapbox.geojson.Point
import app.resources2.Result
import delegates.LiveDataDelegate
import app.context2.ErrorMapper
import gov.fendabex.mobileapp.visits.data.usecase.DeleteVisitUseCase
import gov.fendabex.mobileapp.visits.data.usecase.GetMediaVisitsPreviewByIdUseCase
import gov.fendabex.mobileapp.visits.data.usecase.GetVisitsUseCase
import gov.fendabex.mobileapp.visits.data.usecase.PinVisitUseCase
import visit.details.VisitListing
import images.VisitImagesSizeProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.ui.mapoverlay.MapOverlay
import app.visits.VisitItemsMapper
import app.visits.navigation.VisitsListingNavigator as VisitsListingRouter

class VisitsListingViewModel(
    private val visitsListingMapper: VisitItemsMapper,
    private val getVisitsUseCase: GetVisitsUseCase,
    private val getMediaVisitsPreviewByIdUseCase: GetMediaVisitsPreviewByIdUseCase,
    private val deleteUseCase: DeleteVisitUseCase,
    private val pinUseCase: PinVisitUseCase,
    private val getVisitImagesSizeProvider: VisitImagesSizeProvider,
    private val visitsListingTracking: PlayerView2,
    private val errorMapper: ErrorMapper,
) : ViewModel() {

    /**
     * Navigation callbacks use safe calls, so taps do nothing until a navigator is set, and again
     * after onCleared clears it.
     */
    private var navigator: VisitsListingRouter? = null
    fun setNavigator(visitsListingRouter: VisitsListingRouter?) {
        navigator = visitsListingRouter
    }

    /**
     * The initial state: both the visit list and the pins start as Loading, nothing is selected,
     * image pins are shown, and every UI action is bound to a method of this class by function
     * reference.
     */
    private val stateStore = VisitListing(
        visitsGallery = VisitListing.VisitsGallery(
            visits = Result.Loading(),
            onSortClick = ::onSortClick,
            onAddVisitClick = ::onAddVisitClick,
        ),
        visitsGalleryPins = Result.Loading(),
        selectedVisit = VisitListing.SelectedVisit(
            visit = null,
            confirmationDialog = null,
            onPinClick = ::onPinClick,
            onEditClick = ::onEditClick,
            onDeleteClick = ::onDeleteClick,
            onDismiss = ::onDismiss,
        ),
        showImagePins = true,
        onMarkerClick = ::onMarkerClick,
        onBackClick = ::onBackClick,
        onLayerClick = ::onLayerClick,
        onPinsImageToggleClick = ::onPinsImageToggleClick,
    )

    private val stateLiveData = MutableLiveData(stateStore)

    /**
     * Views observe this read-only LiveData and never write to it.
     */
    val state: LiveData<VisitListing> by LiveDataDelegate(stateLiveData)

    private val compositeDisposable = CompositeDisposable()
    /**
     * Each finished image load sends a signal here, and subscribeToData debounces these signals
     * before rebuilding the map pins.
     */
    private val reloadMapSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Both pin sets are cached so the image/count toggle can swap them without rebuilding; only
     * the one chosen by showImagePins is copied into the state.
     */
    private var imagesVisitMapPins: Result<List<MapOverlay.Pin>> = Result.Loading()
    private var countVisitMapPins: Result<List<MapOverlay.Pin>> = Result.Loading()

    /**
     * Loading starts at construction, before setNavigator can have been called.
     */
    init {
        subscribeToData()
        trackScreenView()
        visitsListingTracking.initialize()
    }

    // Applies the reducer only when a state is already present.
    private fun updateState(reducer: (VisitListing) -> VisitListing) {
        // LiveData value writes must happen on the main thread, which is why every Rx chain here
        // calls observeOn the main thread before it reaches updateState.
        val currentState = stateLiveData.value ?: return
        stateLiveData.value = reducer(currentState)
    }

    private fun onVisitClick(visitId: String) {
        navigator?.openVisitDetails(visitId)
    }

    /**
     * Taps whose id matches no visit in the loaded list, or that arrive while the list is not a
     * Success, are ignored.
     */
    private fun onVisitedSelected(visitId: String) {
        val visit = stateLiveData.value?.visitsGallery?.visits?.getOrNull()
            ?.firstOrNull { it.visitId == visitId } ?: return

        visitsListingTracking.start()

        updateState { it.updatePreview(visit) }
    }


    private fun VisitListing.SelectedVisit.updatePreview(visit: VisitListing.Visit): VisitListing.SelectedVisit =
        copy(
            visit = visit,
        )

    private fun VisitListing.updatePreview(visit: VisitListing.Visit): VisitListing =
        copy(
            selectedVisit = this.selectedVisit.updatePreview(
                visit = visit,
            ),
        )

    /**
     * Defers the sort until subscription, so it runs on whichever thread subscribes: io in
     * onSortClick, and the stream's current thread in subscribeToData.
     */
    private fun sortAsync(
        sortOption: VisitListing.VisitSortOrder,
        visits: List<VisitListing.Visit>
    ): Single<List<VisitListing.Visit>> {
        return Single.fromCallable {
            sortSync(sortOption, visits)
        }
    }

    /**
     * Pinned visits come first in both orders, because a higher pinOrder sorts earlier. For
     * example, pinOrder values 0, 2, 1 give 2, 1, 0. Within the same pinOrder, RECENT puts the
     * latest startDate first, while OLDER puts the earliest first. visitId breaks any remaining
     * ties in the same direction.
     */
    private fun sortSync(
        sortOption: VisitListing.VisitSortOrder,
        visits: List<VisitListing.Visit>
    ): List<VisitListing.Visit> = when (sortOption) {
        VisitListing.VisitSortOrder.RECENT ->
            visits.sortedWith(
                compareByDescending<VisitListing.Visit> { it.pinOrder }
                    .thenByDescending { it.startDate }
                    .thenByDescending { it.visitId }
            )

        VisitListing.VisitSortOrder.OLDER ->
            visits.sortedWith(
                compareByDescending<VisitListing.Visit> { it.pinOrder }
                    .thenBy { it.startDate }
                    .thenBy { it.visitId }
            )
    }

    /**
     * Converts a failure into the Result.Error shown by the UI, with the message coming from
     * errorMapper.
     */
    private fun Throwable.toErrorState(): Result.Error = Result.Error(errorMapper.map(this))

    private fun updatePinsState() {
        val currentState = stateLiveData.value ?: return
        currentState.showImagePins.updateLoadingState()
    }

    /**
     * The receiver chooses which cached pin set is published: true selects the image pins and
     * false the count pins. The flag itself is stored as well, so the toggle state and the shown
     * pins always change together.
     */
    private fun Boolean.updateLoadingState() {
        val pinsLoadingState =
            if (this) imagesVisitMapPins else countVisitMapPins
        updateState { it.setLoadingState(pinsLoadingState, this) }
    }

    private fun VisitListing.setLoadingState(
        pins: Result<List<MapOverlay.Pin>>,
        isShowingImages: Boolean
    ): VisitListing {
        return copy(
            visitsGalleryPins = pins,
            showImagePins = isShowingImages
        )
    }

    /**
     * Finds the pin at the tapped point; a tap that matches no pin does nothing.
     */
    private fun onMarkerClick(point: Point?) {
        val selectedVisit = stateLiveData.value?.visitsGalleryPins?.getOrNull()
            ?.find { it.point == point }

        if (selectedVisit != null) {
            onVisitClick(selectedVisit.parkCode)
        }
    }

    /**
     * The sort type is stored first so that later emissions of the visits stream in
     * subscribeToData also sort by it.
     */
    private fun onSortClick(sortOption: VisitListing.VisitSortOrder) {
        updateState { it.updateSortOption(sortOption) }

        val currentVisits = stateLiveData.value?.visitsGallery?.visits?.getOrNull()

        // If the list is not loaded yet, an empty list is sorted. The result is then written back
        // through Result.map over whatever result the gallery holds at that time.
        val disposable = sortAsync(sortOption = sortOption, visits = currentVisits ?: emptyList())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ sortedList ->
                updateState { it.updateVisitsSorting(sortedList) }
            }, { error: Throwable ->
                updateState { it.withVisitsError(error) }
            })

        compositeDisposable.add(disposable)
    }

    private fun VisitListing.updateSortOption(sortOption: VisitListing.VisitSortOrder): VisitListing =
        copy(visitsGallery = visitsGallery.copy(sortType = sortOption))

    private fun VisitListing.updateVisitsSorting(sortedVisits: List<VisitListing.Visit>): VisitListing =
        copy(visitsGallery = visitsGallery.copy(visits = Result.map(visitsGallery.visits) { sortedVisits }))

    private fun VisitListing.withVisitsError(error: Throwable): VisitListing =
        copy(visitsGallery = visitsGallery.copy(visits = error.toErrorState()))

    private fun onAddVisitClick() {
        navigator?.openAddVisit()
    }
    /**
     * Back closes the innermost layer first: an open preview, then a delete dialog, and only then
     * the screen.
     */
    private fun onBackClick() {
        val isPreviewShowing = stateLiveData.value?.selectedVisit?.visit != null
        val isDeleteShowing = stateLiveData.value?.selectedVisit?.confirmationDialog != null

        when {
            isPreviewShowing -> updateState { it.hidePreview() }
            isDeleteShowing -> updateState { it.hideConfirmation() }
            else -> navigator?.close()
        }
    }

    private fun VisitListing.hidePreview(): VisitListing =
        copy(
            selectedVisit = selectedVisit.copy(
                visit = null,
            )
        )

    private fun VisitListing.hideConfirmation(): VisitListing =
        copy(
            selectedVisit = selectedVisit.copy(
                confirmationDialog = null,
            )
        )

    /**
     * Sets up two long-lived subscriptions that stay alive until onCleared: the visits stream and
     * the debounced map reload.
     */
    private fun subscribeToData() {


        // Each emission of the use case is mapped to items and then sorted by the sort type in
        // effect at that moment, defaulting to RECENT. Per Rx rules, an error ends this
        // subscription after the error state is set, so no further emissions arrive.
        val disposable = getVisitsUseCase.invoke()
            .subscribeOn(Schedulers.io())
            .flatMapSingle { visits ->
                visitsListingMapper.toVisitItems(
                    visits = visits,
                    onClick = ::onVisitClick,
                    onVisitSelected = ::onVisitedSelected,
                    visitsGallery = stateLiveData.value?.visitsGallery,
                )
            }
            .flatMapSingle { visitItems ->
                val sortOption =
                    stateLiveData.value?.visitsGallery?.sortType ?: VisitListing.VisitSortOrder.RECENT

                sortAsync(sortOption = sortOption, visits = visitItems)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                updateVisitsState(result)
                // The list is stored before image loading starts, because setVisitImages updates
                // visits inside this stored list by visitId.
                loadVisitImages(result)
            }, { error: Throwable ->
                setVisitsError(error)
            })

        compositeDisposable.add(disposable)

        // Image results can arrive in quick bursts. Debouncing by 300 ms turns a burst into a
        // single pin build that runs only after the results stop for that long.
        val reloadVisitMap =
            reloadMapSubject.debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe { loadVisitPinOverlay() }

        compositeDisposable.add(reloadVisitMap)
    }

    /**
     * The map is built only from a loaded list. An empty list goes straight to building pins.
     */
    private fun loadVisitPinOverlay() {
        val visitGallery = stateLiveData.value?.visitsGallery?.visits?.getOrNull() ?: return

        // Pins are built only once every visit has finished loading its images.
        if (visitGallery.isNotEmpty()) {
            val hasPlaceholder = visitGallery.any { it.images is Result.Loading }
            if (hasPlaceholder) return
        }
        loadVisitMapPins(visits = visitGallery)
    }

    private fun updateVisitsState(result: List<VisitListing.Visit>) {
        updateState { it.copy(visitsGallery = it.visitsGallery.copy(visits = Result.Success(result))) }
    }

    private fun setVisitsError(error: Throwable) {
        updateState { it.withVisitsError(error) }
    }

    /**
     * Every item updates the state and signals reloadMapSubject from inside map on the main
     * thread; subscribe() only starts the chain.
     */
    private fun loadVisitImages(visits: List<VisitListing.Visit>) {

        // Each visit's images are fetched and then its size. Results can arrive in any order and
        // are matched back by visitId. A visit whose images fail gets none, and one whose size
        // fails gets a null size, so the other visits still load and the pins are not held in
        // Loading by it.
        val visitDisposable = Flowable.fromIterable(visits)
            .subscribeOn(Schedulers.io())
            .flatMap { visit ->
                getMediaVisitsPreviewByIdUseCase.invoke(
                    visitId = visit.visitId,
                    parkCode = visit.parkCode
                )
                    .map { images -> visit.visitId to images }
                    .onErrorReturnItem(visit.visitId to emptyList())
            }
            .flatMapSingle { result ->
                getVisitImagesSizeProvider.getSize(result.first)
                    .map { size -> Triple<String, List<String>, Int?>(result.first, result.second, size) }
                    .onErrorReturnItem(Triple(result.first, result.second, null))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .map { result ->

                updateState {
                    it.setVisitImages(
                        visitId = result.first,
                        images = result.second,
                        size = result.third
                    )
                }
                reloadMapSubject.onNext(Unit)
            }
            .onErrorComplete()
            .subscribe()

        compositeDisposable.add(visitDisposable)
    }

    /**
     * Only the visit whose id matches gets its images, parsed to Uris and marked Success, together
     * with its size. Every other visit is kept as it is.
     */
    private fun VisitListing.setVisitImages(
        visitId: String,
        images: List<String>,
        size: Int?
    ): VisitListing {
        val updatedVisits = Result.map(this.visitsGallery.visits) { visits ->
            visits.map { visit ->
                if (visit.visitId == visitId) {
                    visit.copy(
                        images = Result.Success(images.map { Uri.parse(it) }),
                        size = size
                    )
                } else {
                    visit
                }
            }
        }
        return this.copy(
            visitsGallery = visitsGallery.copy(
                visits = updatedVisits,
            )
        )
    }

    /**
     * The pins shown are set back to Loading first, so the map does not show stale pins while both
     * sets are rebuilt.
     */
    private fun loadVisitMapPins(visits: List<VisitListing.Visit>) {
        updateState { it.clearSelectionState() }

        // Both pin sets are built together and delivered as one pair, so the two caches are always
        // updated at the same moment.
        val disposable = Single.zip(
            visitsListingMapper.buildCoverItems(
                visits = visits,
                onClick = ::onVisitClick
            ),
            visitsListingMapper.buildGalleryItems(
                visits = visits,
                onClick = ::onVisitClick
            ),
            { imageMapPins, countMapPins -> Pair(imageMapPins, countMapPins) })

            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

            .subscribe(
                { result ->

                    imagesVisitMapPins = Result.Success(result.first)
                    countVisitMapPins = Result.Success(result.second)

                    updatePinsState()
                },
                { error->
                    val errorState = error.toErrorState()

                    // On failure both caches share the same error, so toggling between image and
                    // count pins still shows that error.
                    imagesVisitMapPins = errorState
                    countVisitMapPins = errorState

                    updatePinsState()
                }
            )
        compositeDisposable.add(disposable)
    }

    private fun VisitListing.clearSelectionState(): VisitListing {
        return this.copy(
            visitsGalleryPins = Result.Loading()
        )
    }

    /**
     * Flips the flag and publishes the matching cached pin set, for example showing the count pins
     * when the image pins were visible.
     */
    private fun onPinsImageToggleClick() {
        val currentState = stateLiveData.value ?: return
        val isShowingImages = !currentState.showImagePins
        isShowingImages.updateLoadingState()
    }


    /**
     * The visit is read before clearPinOperationState hides the preview, because hiding sets the
     * selected visit to null.
     */
    private fun onPinClick() {
        val visit = stateLiveData.value?.selectedVisit?.visit ?: return


        updateState { it.clearPinOperationState() }

        // A pinOrder above zero counts as pinned, so pinOrder 3 is unpinned and pinOrder 0 is
        // pinned. A different tracking call is made in each case.
        val pinOperation = if (visit.pinOrder > 0) {
            visitsListingTracking.hidePlayer()
            pinUseCase.unpin(visit.visitId)
        } else {
            visitsListingTracking.pause()
            pinUseCase.pin(visit.visitId)
        }

        // onErrorComplete ends the chain quietly on failure, so no error state is shown for a
        // failed pin.
        val disposable = pinOperation
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe()

        compositeDisposable.add(disposable)
    }

    private fun VisitListing.clearPinOperationState(): VisitListing = hidePreview()

    private fun VisitListing.clearEditState(): VisitListing = clearPreviewState()

    private fun VisitListing.clearPreviewState(): VisitListing = hidePreview()

    /**
     * Clears both the preview and the confirmation dialog; it is used when a delete finishes or is
     * cancelled.
     */
    private fun VisitListing.clearPinState(): VisitListing = hidePreview().hideConfirmation()

    /**
     * Opening the dialog also clears the preview, so afterwards the selected visit is null while
     * the dialog is open.
     */
    private fun VisitListing.withActions(
        confirmation: VisitListing.SelectedVisit.ConfirmationDialog
    ): VisitListing = copy(
        selectedVisit = selectedVisit.copy(
            visit = null,
            confirmationDialog = confirmation
        )
    )

    private fun onDeleteClick() {
        val visit = stateLiveData.value?.selectedVisit?.visit ?: return

        // The dialog's callbacks capture this visit, because withActions clears the selected visit
        // from the state. A missing parkName falls back to an empty title.
        val confirmation = VisitListing.SelectedVisit.ConfirmationDialog(
            title = visit.parkName.orEmpty(),
            onConfirm = {
                deleteVisit(visit)
            },
            onDismiss = {
                cancelDelete()
            },
        )

        updateState { it.withActions(confirmation) }
    }

    private fun deleteVisit(visit: VisitListing.Visit) {
        val disposable = deleteUseCase.invoke(visit.visitId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe { onVisitDeleted() }

        compositeDisposable.add(disposable)
    }

    /**
     * A finished delete stops tracking and closes both the preview and the dialog.
     */
    private fun onVisitDeleted() {
        visitsListingTracking.stop()
        updateState { it.clearPinState() }
    }

    private fun cancelDelete() {
        updateState { it.clearPinState() }
    }

    private fun onDismiss() {
        updateState { it.clearEditState() }
    }

    private fun onEditClick() {
        // The visit is taken before clearEditState sets the selected visit to null, and its id and
        // park code are then passed to the editor.
        val visit = stateLiveData.value?.selectedVisit?.visit ?: return

        updateState { it.clearEditState() }

        navigator?.openEditVisit(visit.visitId, visit.parkCode)
    }

    private fun onLayerClick() {
        navigator?.openElleRo()
    }

    private fun trackScreenView() {
        visitsListingTracking.endSession()
    }

    override fun onCleared() {
        super.onCleared()

        // Disposing every subscription stops in-flight loads and keeps their callbacks from
        // writing state after the view model is gone.
        compositeDisposable.clear()
        navigator = null
    }
}
