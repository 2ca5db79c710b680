/*
 * Drives the screen that shows one park's visits and their photos by loading a header (park name
 * and cover), then the park's visits, then each visit's media, writing each result into a single
 * VisitDetails value published through LiveData. Every change goes through updateState, and the
 * callbacks placed in the initial state route UI events back into the private handlers here. The
 * load steps run strictly in order, since each starts only from the previous step's success. Photo
 * actions (make cover, favorite, hide) run use cases off the main thread and patch the current
 * state instead of reloading, while adding photos restarts the whole load chain. The permission
 * manager and photo listener are attached from outside after construction and may be null.
 */
package gov.fendabex.mobileapp.visits.presentation.view.details

import analytics.visits.ListView
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import android.os.Parcelable
import app.context2.ErrorMapper
import app.marker.ParkNameProvider
import app.permission.Permission
import app.permission.PermissionFlow
import app.resources2.Result
import app.visits.VisitMediaMapper
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import gov.fendabex.mobileapp.visits.data.usecase.AddPhotosUseCase
import gov.fendabex.mobileapp.visits.data.usecase.ChangeCoverUseCase
import gov.fendabex.mobileapp.visits.data.usecase.ChangeFavoriteUseCase
import gov.fendabex.mobileapp.visits.data.usecase.GetCoverByParkCodeUseCase
import gov.fendabex.mobileapp.visits.data.usecase.GetMediaByVisitUseCase
import gov.fendabex.mobileapp.visits.data.usecase.GetParkVisitsUseCase
import gov.fendabex.mobileapp.visits.data.usecase.HidePhotoUseCase
import gov.fendabex.mobileapp.visits.data.visits.MediaItemEntry
import gov.fendabex.mobileapp.visits.data.visits.VisitsEntry
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.parcelize.Parcelize
import delegates.LiveDataDelegate
import app.visits.media.VisitMediaListener
import permissionstatus.PermissionState
import permissionstatus.PermissionStatusUtils
import visit.details.VisitDetails

/**
 * Built by Dagger with the park-specific Params supplied at creation through ViewModelFactory, and
 * all other collaborators injected. Construction immediately starts loading, so Params must be
 * valid before the object exists.
 */
class VisitsDetailsViewModel @AssistedInject constructor(
    private val visitsDetailsMapper: VisitMediaMapper,
    private val getVisitsUseCase: GetParkVisitsUseCase,
    private val getMediaByVisitUseCase: GetMediaByVisitUseCase,
    private val getParkNameByParkCodeProvider: ParkNameProvider,
    private val getCoverByParkCodeUseCase: GetCoverByParkCodeUseCase,
    private val changeFavoriteUseCase: ChangeFavoriteUseCase,
    private val changeCoverUseCase: ChangeCoverUseCase,
    private val hidePhotoUseCase: HidePhotoUseCase,
    private val addPhotosUseCase: AddPhotosUseCase,
    private val visitsDetailsTracking: ListView,
    private val errorMapper: ErrorMapper,
    @Assisted val params: Params
) : ViewModel() {

    /**
     * Set through setPermissionManager. While it is null, permission checks count as not granted
     * and requestPermission does nothing. It is cleared in onCleared.
     */
    private var permissionManager: PermissionFlow?   = null
    /**
     * Every use is null-safe, so back navigation, photo viewing and photo picking are silently
     * dropped until setPhotoActions is called.
     */
    private var photoActions:      VisitMediaListener? = null

    /**
     * Initial state: header and visits start as Loading, nothing is selected and the permission
     * dialog is hidden. The lambdas capture this view model so UI events reach the handlers below.
     * Dismissing the dialog only hides it.
     */
    private val stateMachine: VisitDetails = VisitDetails(
        topBar = VisitDetails.TopBar({ navigateBack() }, {}),
        header    = Result.Loading(),
        permissionDialog = VisitDetails.PermissionDialog(
            visible  = false,
            onDismiss = {
                updateState { it.copy(permissionDialog = it.permissionDialog.copy(visible = false)) }
            },
            onAllow  = { requestPermission() }
        ),
        visits    = Result.Loading(),
        onScrolled        = { onScrolled()      },
        selectedItem = null,
        onMakeCoverClick  = { onMakeCoverClick() },
        onFavoriteClick   = { onFavoriteClick()  },
        onHidePhoto       = { onHideClick()      },
        onOverlayClick    = { onOverlayClick()   },
        onBackClick       = { onBackClick()       }
    )

    /**
     * Holds the one current state. updateState needs a non-null value, which this initial value
     * provides.
     */
    private val mutableState: MutableLiveData<VisitDetails> = MutableLiveData(stateMachine)
    private val stateAdapter: LiveDataDelegate<VisitDetails> = LiveDataDelegate(mutableState)
    /**
     * Read-only view of the state for the UI, exposed through the delegate.
     */
    val state: LiveData<VisitDetails> by stateAdapter

    /**
     * Every subscription in this class is added here and disposed in onCleared.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Dagger-generated factory that supplies the assisted Params.
     */
    @AssistedFactory
    interface ViewModelFactory {
        fun create(params: Params): VisitsDetailsViewModel
    }

    /**
     * Parcelable so it can be put in a Bundle. parkCode keys every load and the tracking call in
     * this class.
     */
    @Parcelize
    data class Params(val parkCode: String) : Parcelable

    companion object {
        /**
         * Adapts the assisted factory to the ViewModelProvider API. The key, class and
         * SavedStateHandle are ignored, and the Params captured here are always used.
         */
        fun provideFactory(
            assistedFactory: ViewModelFactory,
            owner: SavedStateRegistryOwner,
            params: Params
        ): AbstractSavedStateViewModelFactory = object : AbstractSavedStateViewModelFactory(owner, null) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                return assistedFactory.create(params) as T
            }
        }
    }

    /**
     * Loading starts at construction, before setPermissionManager or setPhotoActions can run, so
     * the load chain does not use either of them.
     */
    init {
        loadParkData()
        visitsDetailsTracking.showMessage(params.parkCode)
    }

    fun setPermissionManager(manager: PermissionFlow?) {
        this.permissionManager = manager
    }

    fun setPhotoActions(listener: VisitMediaListener?) {
        this.photoActions = listener
    }

    /**
     * Shows the permission dialog unless all three storage permissions are granted. With no
     * manager attached, the elvis yields false and the dialog becomes visible.
     */
    fun updatePermissionState() {
        val allGranted = permissionManager
            ?.checkAll(Permission.STORAGE_IMAGES, Permission.STORAGE_VIDEOS, Permission.STORAGE_LOCATION)
            ?.values
            ?.all { status -> PermissionStatusUtils.isGranted(status) }
            ?: false
        updateState {
            it.copy(permissionDialog = it.permissionDialog.copy(visible = !allGranted))
        }
    }

    /**
     * Disposes pending loads and actions and drops the outside references so they are not held
     * beyond the view model.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        permissionManager = null
        photoActions      = null
    }

    /**
     * Single entry point for state changes: it applies block to the current value and publishes
     * the result. LiveData.setValue must run on the main thread, which is why every subscriber
     * here observes on the main thread before calling this. If no value is set, nothing happens.
     */
    private fun updateState(block: (VisitDetails) -> VisitDetails) {
        val current = mutableState.value ?: return
        mutableState.value = block(current)
    }

    /**
     * First step of the load chain. zip waits for both the park name and the cover, and the mapper
     * combines them with the park code into the header. Success stores the header and continues to
     * loadVisits. A failure of either source sets the header to Error and stops the chain. It is
     * also rerun after permissions are granted and after photos are added.
     */
    private fun loadParkData() {
        val dis = Single.zip(
            getParkNameByParkCodeProvider.getParkName(params.parkCode, true),
            getCoverByParkCodeUseCase(params.parkCode),
            ::Pair
        )
            .subscribeOn(Schedulers.io())
            .map { (parkName, coverData) ->
                val (cover, visitId) = coverData
                // coverData is destructured into the cover and the id of the visit it belongs to.
                visitsDetailsMapper.createParkHeader(parkName, params.parkCode, cover.referenceUri, visitId)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { header ->
                    updateState { it.copy(header = Result.Success(header)) }
                    // Visits load only after the header succeeds, so the media step can read the
                    // header's cover.
                    loadVisits()
                }, { error: Throwable ->
                    val errorMessage = errorMapper.map(error)
                    updateState { it.copy(header = Result.Error(errorMessage)) }
                }
            )
        disposables.add(dis)
    }

    /**
     * Second step: fetches the park's visits and maps them into UI items, passing onAddPhotoClick
     * to the mapper. The header's visit count comes from the same list, so three visits give
     * visitsSize Success(3). Success starts the media load for those visit ids. Failure marks only
     * the visits as Error.
     */
    private fun loadVisits() {
        val dis = getVisitsUseCase(params.parkCode)
            .subscribeOn(Schedulers.io())
            .flatMap { visits -> visitsDetailsMapper.buildVisitItems(visits, ::onAddPhotoClick) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { visits ->
                    updateState {
                        it.copy(
                            header = Result.map(it.header) { header ->
                                header.copy(visitsSize = Result.Success(visits.size))
                            },
                            visits = Result.Success(visits)
                        )
                    }
                    onVisitIdsLoaded(visits.map { it.visitId })
                }, { error: Throwable ->
                    val errorMessage = errorMapper.map(error)
                    updateState { it.copy(visits = Result.Error(errorMessage)) }
                }
            )
        disposables.add(dis)
    }

    /**
     * Loads the media of every visit, maps it to images and puts them into the
     * matching visits, updating the photo count of the header.
     */
    private fun onVisitIdsLoaded(visitIds: List<String>) {
        // The media requests for all visits are flattened together, so results can arrive in any
        // order. toList gathers them, and matching by visitId below does not depend on that order.
        val dis = Observable.fromIterable(visitIds)
            .subscribeOn(Schedulers.io())
            .flatMapSingle { visitId ->
                getMediaByVisitUseCase(visitId)
                    .map { media -> Pair(visitId, media) }
            }
            .flatMapSingle { (visitId, media) ->
                val cover = mutableState.value?.header?.getOrNull()?.cover
                // The cover is read from the current state while mapping on a background thread.
                // The mapper receives the handlers for opening an image and for selecting it.
                visitsDetailsMapper.loadMediaItems(visitId, media, cover, ::navigateToImageDetails, ::onImageExpand)
                    .map { images -> Pair(visitId, images) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .toList()
            .subscribe(
                { data ->
                    val photosCount = data.flatMap { it.second }.size
                    // photosCount is the total across all visits, so visits with 2 and 3 images
                    // give 5. Each visit gets its own images with the cover image sorted first,
                    // because true sorts above false descending. A visit with no match gets an
                    // empty list.
                    updateState {
                        it.copy(
                            header = Result.map(it.header) { header ->
                                header.copy(mediaSize = Result.Success(photosCount))
                            },
                            visits = Result.map(it.visits) { visits ->
                                visits.map { visit ->
                                    val images = data.firstOrNull { pair -> pair.first == visit.visitId }
                                        ?.second
                                        ?.sortedByDescending { image -> image.cover }
                                        ?: emptyList()
                                    visit.copy(images = Result.Success(images))
                                }
                            }
                        )
                    }
                },
                { error: Throwable ->
                    val errorMessage = errorMapper.map(error)
                    // A media failure for any one visit fails the whole list and replaces all
                    // visits with Error.
                    updateState { it.copy(visits = Result.Error(errorMessage)) }
                }
            )
        disposables.add(dis)
    }

    /**
     * Back navigation is delegated to the listener and does nothing when none is attached.
     */
    private fun navigateBack() {
        photoActions?.close()
    }

    /**
     * Scrolling closes any open selection overlay.
     */
    private fun onScrolled() {
        updateState { it.copy(selectedItem = null) }
    }

    private fun onOverlayClick() {
        updateState { it.copy(selectedItem = null) }
    }

    /**
     * Back first dismisses an open selection. Only a back press with nothing selected leaves the
     * screen.
     */
    private fun onBackClick() {
        if (mutableState.value?.selectedItem != null) {
            updateState { it.copy(selectedItem = null) }
            return
        }
        navigateBack()
    }

    /**
     * Acts on the selected image and is ignored when nothing is selected. The selection is cleared
     * before the request, so the overlay closes even if the change fails. Success rewrites local
     * state through onCoverChanged instead of reloading. Failure replaces the header, not the
     * visits, with Error.
     */
    private fun onMakeCoverClick() {
        val locator = mutableState.value?.selectedItem ?: return
        updateState { it.copy(selectedItem = null) }
        visitsDetailsTracking.onRetry()
        val dis = changeCoverUseCase(locator.visitId, locator.image.referenceUri)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onCoverChanged(locator.visitId, locator.image.referenceUri) },
                { error: Throwable ->
                    val errorMessage = errorMapper.map(error)
                    updateState { it.copy(header = Result.Error(errorMessage)) }
                }
            )
        disposables.add(dis)
    }

    /**
     * Toggles the selected image's favorite flag. Which tracking call runs depends on the flag
     * before toggling. Success updates only the matching visit through withFavoriteImage, using
     * the same negated value sent to the use case. Failure puts the error into the header.
     */
    private fun onFavoriteClick() {
        val locator = mutableState.value?.selectedItem ?: return
        updateState { it.copy(selectedItem = null) }
        if (locator.favorite) visitsDetailsTracking.showEmpty() else visitsDetailsTracking.showMap()
        val dis = changeFavoriteUseCase(locator.visitId, locator.image.referenceUri, !locator.favorite)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    updateState {
                        it.copy(visits = Result.map(it.visits) { visits ->
                            visits.map { visit ->
                                if (visit.visitId == locator.visitId) {
                                    visit.withFavoriteImage(
                                        imageUrl = locator.image.referenceUri,
                                        favorite = !locator.favorite
                                    )
                                } else visit
                            }
                        })
                    }
                },
                { error: Throwable ->
                    val errorMessage = errorMapper.map(error)
                    updateState { it.copy(header = Result.Error(errorMessage)) }
                }
            )
        disposables.add(dis)
    }

    /**
     * Hides the selected image and is ignored when nothing is selected. The selection closes
     * first. Success updates the state locally through onPhotoHidden, and failure puts the error
     * into the header.
     */
    private fun onHideClick() {
        val locator = mutableState.value?.selectedItem ?: return
        updateState { it.copy(selectedItem = null) }
        visitsDetailsTracking.hideLoading()
        val dis = hidePhotoUseCase(locator.visitId, locator.image.referenceUri)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onPhotoHidden(locator.image, locator.visitId) },
                { error: Throwable ->
                    val errorMessage = errorMapper.map(error)
                    updateState { it.copy(header = Result.Error(errorMessage)) }
                }
            )
        disposables.add(dis)
    }

    /**
     * Marks as cover only the images whose uri and visit both match, so the same uri in another
     * visit stays a non-cover. Every visit's images are re-sorted so the cover leads its list, and
     * the header cover points at the new image.
     */
    private fun onCoverChanged(visitId: String, referenceUri: String) {
        updateState {
            it.copy(
                header = Result.map(it.header) { header ->
                    header.copy(cover = VisitDetails.ParkHeader.Cover(referenceUri, visitId))
                },
                visits = Result.map(it.visits) { list ->
                    list.map { visit ->
                        visit.copy(images = Result.map(visit.images) { images ->
                            images.map { image ->
                                image.copy(
                                    cover = image.media.referenceUri == referenceUri && visit.visitId == visitId
                                )
                            }.sortedByDescending { image -> image.cover }
                        })
                    }
                }
            )
        }
    }

    /**
     * Removes the hidden image locally without reloading, and returns early when the state has no
     * mediaItems. If the hidden image was the header cover, newCover is the first entry in the
     * state's mediaItems not flagged as cover. In that case, only the hidden photo's visit and the
     * new cover's visit are rebuilt.
     */
    private fun onPhotoHidden(media: MediaItemEntry, visitId: String) {
        val allImages = mutableState.value?.mediaItems ?: return
        val cover = mutableState.value?.header?.getOrNull()?.cover
        // A hidden cover photo is replaced by the first photo that is not the cover
        val newCover = if (cover != null && cover.visitId == visitId && cover.image == media.referenceUri) {
            allImages.firstOrNull { image -> !image.cover }
        } else {
            null
        }
        updateState {
            val visits = Result.map(it.visits) { list ->
                list.map { visit ->
                    if (visit.visitId == visitId || visit.visitId == newCover?.visitId) {
                        visit.copy(images = Result.map(visit.images) { images ->
                            images.filter { image ->
                                visit.visitId != visitId || image.media.referenceUri != media.referenceUri
                            }
                                .map { image ->
                                    if (newCover != null) {
                                        image.copy(
                                            cover = image.media.referenceUri == newCover.media.referenceUri &&
                                                visit.visitId == newCover.visitId
                                        )
                                    } else image
                                }
                                .sortedByDescending { image -> image.cover }
                        })
                    } else visit
                }
            }
            it.copy(
                header = Result.map(it.header) { header ->
                    val photosCount = Result.map(header.mediaSize) { count -> count - 1 }
                    header.copy(
                        cover = if (newCover != null) {
                            VisitDetails.ParkHeader.Cover(newCover.media.referenceUri, newCover.visitId)
                        } else header.cover,
                        mediaSize = photosCount
                    )
                },
                visits = visits
            )
        }
        // Checked on the updated state, after the removal. When no media items remain, the screen
        // is closed.
        if (mutableState.value?.mediaItems.isNullOrEmpty()) {
            navigateBack()
        }
    }

    /**
     * Requests the three storage permissions and does nothing without a manager. If every status
     * is Granted, the load chain restarts from the header. Otherwise only the dialog is hidden. A
     * failed request closes the screen.
     */
    private fun requestPermission() {
        val pm = permissionManager ?: return
        val dis = pm.requestPermissions(
            arrayOf(
                Permission.STORAGE_IMAGES,
                Permission.STORAGE_VIDEOS,
                Permission.STORAGE_LOCATION
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { statuses ->
                    if (statuses.values.all { status -> status is PermissionState.Granted }) {
                        loadParkData()
                    } else {
                        updateState { it.copy(permissionDialog = it.permissionDialog.copy(visible = false)) }
                    }
                },
                { navigateBack() }
            )
        disposables.add(dis)
    }

    /**
     * Opens the photo view with the state's full mediaItems list and the tapped item. It needs
     * both a loaded header and media items, and does nothing otherwise.
     */
    private fun navigateToImageDetails(media: MediaItemEntry) {
        val header = mutableState.value?.header?.getOrNull() ?: return
        val images = mutableState.value?.mediaItems ?: return
        photoActions?.showPhotoFor(header.parkName, params.parkCode, images, media)
    }

    /**
     * Selects an image for the action overlay. Expanding the already selected image again, with
     * the same uri and visit, is ignored. The old selection is cleared first, so the overlay stays
     * closed if the visit or image can no longer be found. The third argument is true only when
     * both the uri and the visit match the header cover.
     */
    private fun onImageExpand(layoutRect: Rect?, media: MediaItemEntry, visitId: String) {
        if (mutableState.value?.selectedItem?.image?.referenceUri == media.referenceUri &&
            mutableState.value?.selectedItem?.visitId == visitId
        ) {
            return
        }
        updateState { it.copy(selectedItem = null) }
        val visit = mutableState.value?.visits?.getOrNull()
            ?.firstOrNull { it.visitId == visitId } ?: return
        val image = visit.images.getOrNull()
            ?.firstOrNull { it.media.referenceUri == media.referenceUri } ?: return
        val cover = mutableState.value?.header?.getOrNull()?.cover
        visitsDetailsTracking.hideMap()
        updateState {
            it.copy(
                selectedItem = VisitDetails.SelectedItem(
                    media,
                    image.favorite,
                    image.media.referenceUri == cover?.image && cover?.visitId == visitId,
                    visit.visitId,
                    layoutRect
                )
            )
        }
    }

    /**
     * Runs when a visit's add-photo action fires. The dialog is shown whenever any storage
     * permission is missing, and the photo callback is registered only when all are granted. Once
     * the picked uris are stored under the visit's id, loadParkData reloads the header, visits and
     * media. A failure replaces the header with Error.
     */
    private fun onAddPhotoClick(page: VisitsEntry) {
        val allGranted = permissionManager
            ?.checkAll(Permission.STORAGE_IMAGES, Permission.STORAGE_VIDEOS, Permission.STORAGE_LOCATION)
            ?.values
            ?.all { status -> PermissionStatusUtils.isGranted(status) }
            ?: false
        updateState {
            it.copy(permissionDialog = it.permissionDialog.copy(visible = !allGranted))
        }
        if (allGranted) {
            photoActions?.setPhotoCallback { uris ->
                visitsDetailsTracking.showList()
                val dis = addPhotosUseCase(page.id, uris.map { it.toString() })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            visitsDetailsTracking.showList()
                            loadParkData()
                        },
                        { error: Throwable ->
                            val errorMessage = errorMapper.map(error)
                            updateState { it.copy(header = Result.Error(errorMessage)) }
                        }
                    )
                disposables.add(dis)
            }
        }
    }
}
