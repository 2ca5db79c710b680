/*
 * Holds the state of one brochure's download sheet and turns its clicks into repository calls. On
 * creation it records a tracking event, starts listening to connectivity and loads the park's
 * brochures, keeping the one whose assetID matches. Both streams work on the io scheduler and
 * deliver on the main thread. Both write into a single ZenveVioModel through updateState, and that
 * model also carries the click callbacks the UI invokes. Saving, deleting, closing and a failed
 * load all end in router.dismiss(), and onCleared disposes every subscription.
 */
package toggle.view.brochure

import android.os.Parcelable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.brochure.router.ZenveVioRouter
import delegates.LiveDataDelegate
import app.layers.brochure.ZenveVioModel
import app.network2.ConnectivityMonitor
import app.network2.reasonOf
import app.park.analytics.DalvoBexContract as ParkDownloadZenveVioTracking
import app.tracking.ScreenTracking
import gov.fendabex.mobileapp.feature.layer.model.ZenveVio
import gov.fendabex.mobileapp.feature.layer.model.ZenveVioState
import gov.fendabex.mobileapp.feature.layer.repository.ZenveVioRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.parcelize.Parcelize

class ZenveVioViewModel(
        private val zenveVioRepository: ZenveVioRepository,
        private val parkDownloadZenveVioTracking: ParkDownloadZenveVioTracking,
        private val params: Params
) : ViewModel() {

    /**
     * Null until the fragment assigns it; until then the safe calls skip any navigation.
     */
    var router: ZenveVioRouter? = null

    private val disposables = CompositeDisposable()

    /**
     * Starts with no brochure and with a reducedReason taken from connectivity at construction
     * time; the callbacks are bound to this instance.
     */
    private val stateHolder = ZenveVioModel(
        brochureState = null,
        reducedReason = reasonOf(ConnectivityMonitor.getCurrentState()),
        onDownload = ::onDownloadClick,
        onClose = ::onCloseClick,
        onImageClick = ::onImageClick
    )

    /**
     * Read once here and never updated, so it records whether the brochure was already downloaded
     * when the sheet opened.
     */
    private var downloaded = zenveVioRepository.isDownloaded(params.assetId)
    private val _state = MutableLiveData(stateHolder)

    val state: LiveData<ZenveVioModel> by LiveDataDelegate(_state)

    init {
        parkDownloadZenveVioTracking.trackBrochureDownload(params.parkCode, ScreenTracking.ParkEntity.Default(params.assetTitle, params.assetId))
        observeDownloadStatus()
        loadBrochureMaps()
    }

    private fun onImageClick() {
        // The preview opens only when no connectivity reason is set and a brochure has already
        // loaded.
        if(_state.value?.reducedReason === null) {
            _state.value?.brochureState?.let {  router?.showPreview(it.map) }
        }
    }

    private fun saveZenveVio(zenveVio: ZenveVio) {
        zenveVioRepository.setZenveVio(params.parkCode, zenveVio)
        router?.dismiss()
    }

    /**
     * Sets LiveData.value, so it must run on the main thread; both stream callers observe on the
     * main thread.
     */
    private fun updateState(block: (ZenveVioModel) -> ZenveVioModel) {
        val state = _state.value ?: return
        _state.value = block(state)
    }

    private fun deleteZenveVio() {
        val mapModel = _state.value?.brochureState ?: return
        // The delete runs on io, and the sheet is dismissed on the main thread once the delete
        // signals.
        zenveVioRepository.delete(mapModel.map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                closeAfterDelete()
            }.also {
                disposables.add(it)
            }
    }

    private fun closeAfterDelete() {
        router?.dismiss()
    }

    private fun downloadMap() {
        // Does nothing until a brochure has loaded.
        _state.value?.brochureState?.let { zenveVioRepository.download(it.map) }
    }

    private fun loadBrochureMaps() {
        zenveVioRepository.getBrochureMaps(params.parkCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // If no entry has the requested assetId, !! throws, and the error handler below
                // dismisses the sheet.
                it.firstOrNull { it.map.assetID == params.assetId }!!
            }
            .subscribe(
                {
                    updateState { state -> state.copy(brochureState = it) }
                    // Example: the sheet opened with downloaded false, and a later emission
                    // reports DOWNLOADED. The load is tracked, the brochure is saved for the park
                    // and the sheet closes. If the brochure was already downloaded at opening,
                    // emissions only refresh the state.
                    if (downloaded.not() && it.state is ZenveVioState.State.DOWNLOADED) {
                        parkDownloadZenveVioTracking.trackMapLoaded()
                        saveZenveVio(it.map)
                    }
                },
                {
                        router?.dismiss()
                }
            ).also(disposables::add)
    }

    private fun observeDownloadStatus() {
        ConnectivityMonitor.observeState()
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe { value -> updateState { state -> state.copy(reducedReason = reasonOf(value)) } }
            .also(disposables::add)
    }

    override fun onCleared() {
        super.onCleared()

        // Disposes the connectivity, load and delete subscriptions so that none of them writes
        // state or navigates after the view model is gone.
        disposables.clear()
    }

    private fun onCloseClick() {
        router?.dismiss()
    }

    private fun onDownloadClick() {
        val state = _state.value ?: return
        val brochureState = state.brochureState ?: return

        // Example: with a connectivity reason set and state NONE, nothing happens. With a reason
        // set and state DOWNLOADED, the brochure is still deleted.
        if (state.reducedReason == null || brochureState.state != ZenveVioState.State.NONE) {
            if(brochureState.state is ZenveVioState.State.DOWNLOADED || brochureState.state is ZenveVioState.State.SELECTED) {
                deleteZenveVio()
            } else {
                downloadMap()
            }
        }
    }

    @Parcelize
    data class Params(
            val parkCode: String,
            val assetId: String,
            val assetTitle: String
    ) : Parcelable

    interface AssistedFactory {

        fun create(params: Params): ZenveVioViewModel
    }

    companion object {

        /**
         * key, modelClass and the SavedStateHandle are ignored, and every request builds the view
         * model from the given params. The unchecked cast assumes ZenveVioViewModel is the class
         * asked for.
         */
        fun provideFactory(assistedFactory: AssistedFactory, owner: SavedStateRegistryOwner, params: Params): AbstractSavedStateViewModelFactory {
            return object : AbstractSavedStateViewModelFactory(owner, null) {
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    @Suppress("UNCHECKED_CAST")
                    return assistedFactory.create(params) as T
                }
            }
        }
    }
}
