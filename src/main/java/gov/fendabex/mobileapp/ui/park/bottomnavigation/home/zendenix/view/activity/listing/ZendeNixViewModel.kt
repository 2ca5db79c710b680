/*
 * Loads the full park data for the code in Params, turns it into a passport stamp screen state and
 * publishes it through a LiveData of Result. The state is posted twice: first as built, then again
 * once pin bitmaps and marker icons have been resolved. Click callbacks handed to the mapper come
 * back into this class and navigate through the router, so setRouter must be called before any
 * click can open a screen. Loading starts from init, and onCleared disposes the subscription and
 * drops the router.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing

import android.os.Parcelable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import com.mapbox.geojson.Point
import app.resources2.Result
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.viewmodel.delegate.MutableLiveDataDelegate
import app.context2.ErrorMapper
import gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gov.fendabex.mobileapp.park.data.response.ZendeNixDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.entity.PassportStamp
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.optionals.getOrNull
import kotlinx.parcelize.Parcelize
import app.passport.render.PassportStampMapper
import app.map5.OffsetMarkerIcon
import app.navigation7.ParkNavigator
import app.park.analytics.SheetValue
import androidx.savedstate.SavedStateRegistryOwner

// compose view model
class ZendeNixViewModel @AssistedInject constructor(
    private val parkContainerStore: ParkContainerStore,
    private val stateMapper: PassportStampMapper,
    layerInteractor: LayerInteractor,
    @Assisted
    private val params: Params,
    private val parkZendeNixTracking: SheetValue,
    private val errorMapper: ErrorMapper,
) : ViewModel() {

    @AssistedFactory
    interface ZendeNixViewModelAssistedFactory {
        fun create(
            params: Params,
        ): ZendeNixViewModel
    }

    companion object {

        fun provideFactory(
            assistedFactory: ZendeNixViewModelAssistedFactory,
            owner: SavedStateRegistryOwner,
            params: Params,
        ): AbstractSavedStateViewModelFactory {
            // Key and SavedStateHandle are ignored; each request builds a new view model from the
            // captured params and casts it to the requested type.
            return object : AbstractSavedStateViewModelFactory(owner, null) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T {
                    return assistedFactory.create(params) as T
                }
            }
        }
    }

    @Parcelize
    data class Params(
        val parkCode: String?,
    ) : Parcelable

    /**
     * State and events
     */
    private var router: ParkNavigator? = null
    fun setRouter(router: ParkNavigator) {
        this.router = router
    }

    /**
     * Data
     */
    data class InternalState(
        val parkCode: String?,
        val parkName: String?,
        val stamps: List<ZendeNixDataResponse>?,
    )

    /**
     * Set inside the loading pipeline and read by openStampDetail; it stays null until a full
     * container arrives, so stamp clicks before that do nothing.
     */
    private var internalState: InternalState? = null

    private val stateLiveData = MutableLiveData<Result<PassportStamp>>()

    val state by MutableLiveDataDelegate(stateLiveData)

    /**
     * The layer flowable is adapted to LiveData, so its subscription follows whether the LiveData
     * has active observers.
     */
    private val layerStateLiveData =
        layerInteractor.getLayerFlowable().toLiveData()

    private val disposables = CompositeDisposable()

    /**
     * Runs once per instance, so each new view model triggers its own load and tracking call.
     */
    init {
        loadParkStamps()
    }

    fun trackScreenClosed() {
        parkZendeNixTracking.flush()
    }

    /**
     * LiveData
     */
    fun getLayerState() = layerStateLiveData

    /**
     * Clearing the disposables stops the loading pipeline, and dropping the router makes any late
     * click callback a no-op.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        this.router = null
    }

    /**
     * Private functions
     */
    private fun onStampLinkClicked(link: String) {
        router?.openUrl(link)
    }

    private fun onLayerClicked() {
        router?.showElleRo(params.parkCode)
    }

    fun navigateBack() {
        router?.close()
    }

    /**
     * The destination is the first non-null detail in the order place, campground, visitor center;
     * a stamp with both place and campground details opens the place, and one with none opens
     * nothing.
     */
    private fun openStampDetail(stampId: String) {
        val parkCode = params.parkCode ?: return
        val selectedStamp = internalState?.stamps?.find { it.id == stampId } ?: return
        when {
            selectedStamp.placesDetails != null -> {
                router?.openPlace(stampId, parkCode)
            }

            selectedStamp.campgroundDetails != null -> {
                router?.openCampground(stampId, parkCode)
            }

            selectedStamp.visitorCenterDetails != null -> {
                router?.openVisitorCenter(stampId, parkCode)
            }
        }
    }

    private fun onPinClicked(point: Point?) {
        if (point == null) {
            return
        }
        // Pins are only reachable once the state and its pins are both Success, and a pin is
        // matched by an equal point.
        val passportStamp = stateLiveData.value?.getOrNull() ?: return
        val pins = passportStamp.pins?.getOrNull() ?: return
        val pin = pins.find { it.point == point } ?: return
        val stampId = pin.id ?: return
        openStampDetail(stampId)
    }

    private fun onStampClicked(stampId: String?) {
        if (stampId == null) {
            return
        }
        openStampDetail(stampId)
    }

    private fun resolvePinImages(passportStamp: PassportStamp): Single<PassportStamp> {
        var stamp = passportStamp
        val parkCode = params.parkCode
        // Without a park code there is nothing to load images for, so the state passes through
        // unchanged.
        if (parkCode.isNullOrBlank()) return Single.just(stamp)

        val pins = stateMapper.extractPins(stamp)
        return Observable
            .fromIterable(pins)
            .flatMapSingle { pin ->
                val pinStamp = stamp.stamps?.find { it.id == pin.id }
                // flatMapSingle runs the loads concurrently, so the collected list follows
                // completion order rather than the original pin order.
                stateMapper
                    .loadStampBitmaps(pinStamp, parkCode)
                    .map { stampImages ->
                        val sortedImages = stampImages.sortedBy { it.first }
                        val bitmaps = sortedImages.map { it.second }.mapNotNull { it.getOrNull() }
                        pin.copy(images = bitmaps)
                    }
            }
            .toList()
            .map { stateMapper.mapPins(it) }
            .map { list ->
                val updatedPins = list.map { pin -> pin.copy(images = null) }
                // markers are keyed by the pin position
                stamp = stamp.copy(
                    pins = Result.Success(updatedPins),
                    pinsIcons = Result.Success(
                        updatedPins
                            .filter { it.pinImage != null }
                            .associateBy(
                                { it.point },
                                {
                                    // associateBy keeps the last pin for a repeated point, and
                                    // pins without a pinImage get no icon.
                                    OffsetMarkerIcon(
                                        defaultIcon = it.pinImage,
                                        offsetX = it.pinXOffset,
                                    )
                                },
                            ),
                    ),
                )
                // The updated pins drop their raw bitmaps, which only feed mapPins and the icon
                // map.
                stamp
            }
    }

    // this should only load once
    private fun loadParkStamps() {
        val parkCode = params.parkCode

        // A null or blank code leaves the state without a value and skips tracking.
        if (parkCode.isNullOrBlank()) {
            return
        }

        parkZendeNixTracking.trackZendeNix(parkCode)

        // get the park full data
        parkContainerStore
            .getParkContainer(parkCode)
            .filter { it is ParkContainer.Available.Full }
            .map { it as ParkContainer.Available.Full }
            .map {
                // Every full container the store emits rebuilds the state, replacing the one
                // openStampDetail reads.
                InternalState(
                    parkCode = it.park.parkCode,
                    parkName = it.park.fullName,
                    stamps = it.getZendeNix(),
                ).also { internalState ->
                    this.internalState = internalState
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSubscribe {
                // doOnSubscribe fires on the subscribing thread, here the constructor's, so
                // setValue is only valid when the view model is created on the main thread.
                stateLiveData.value = Result.Loading()
            }
            .map {
                stateMapper.buildPassport(
                    it,
                    this::onPinClicked,
                    this::onStampClicked,
                    this::onStampLinkClicked,
                    this::onLayerClicked,
                )
            }
            .flatMapSingle {
                // postValue is needed because this runs on an io thread, and it shows the passport
                // before its pin images are ready.
                stateLiveData.postValue(Result.Success(it))
                resolvePinImages(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // This replaces the early value with the one carrying pin icons; errors from
                    // any step end the stream as a mapped Result.Error.
                    stateLiveData.value = Result.Success(it)
                },
                { error ->
                    stateLiveData.value = Result.Error(errorMapper.map(error))
                },
            )
            .also {
                // Held so that onCleared can dispose the subscription.
                disposables.add(it)
            }
    }
}
