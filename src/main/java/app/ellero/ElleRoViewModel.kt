/*
 * Keeps the state of a map style sheet as one ElleRoModel in LiveData: the current layer, whether
 * satellite is disabled, and the brochure map result, along with the callbacks the model exposes.
 * Construction records the park code with tracking, then subscribes to layer changes, connectivity
 * and, when a park code exists, brochure maps. Each Rx result arrives on the main thread and is
 * applied through postState as a copy of the current model. User actions from the model's
 * callbacks go back to the interactor, the repository or the listener passed to setListener, and
 * onCleared disposes every subscription.
 */
package app.ellero

import android.os.Parcelable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.brochure.MapSheetLauncher
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import delegates.LiveDataDelegate
import gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor
import gov.fendabex.mobileapp.feature.layer.model.ZenveVio
import gov.fendabex.mobileapp.feature.layer.model.ZenveVioState
import gov.fendabex.mobileapp.feature.layer.model.LayerType
import gov.fendabex.mobileapp.feature.layer.repository.ZenveVioRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.parcelize.Parcelize
import app.layers.brochure.ElleRoModel
import app.network2.ConnectivityMonitor
import app.resources2.Result
import app.tracking.MapStylePickerTracking

class ElleRoViewModel @AssistedInject constructor(
  private val interactor: LayerInteractor,
  private val zenveVioRepository: ZenveVioRepository,
  private val mapStylePickerTracking: MapStylePickerTracking,
  @Assisted private val params: Params
) : ViewModel() {

  interface AssistedFactory {
    fun create(params: Params): ElleRoViewModel
  }

  companion object {
    /**
     * Wraps the assisted factory so that each instance it creates receives the same Params.
     */
    fun provideFactory(
      assistedFactory: AssistedFactory,
      owner: SavedStateRegistryOwner,
      params: Params
    ): AbstractSavedStateViewModelFactory =
      object : AbstractSavedStateViewModelFactory(owner, null) {
        // Always returns ElleRoViewModel, whatever modelClass is asked for. The saved-state
        // handle is unused.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
          key: String,
          modelClass: Class<T>,
          handle: SavedStateHandle
        ): T = assistedFactory.create(params) as T
      }
  }

  @Parcelize
  data class Params(
    val parkCode: String?
  ) : Parcelable

  private var listener: MapSheetLauncher? = null
  /**
   * Starts from the layer and connectivity as they are at construction, with brochure maps in
   * Loading. The trailing lambda asks the listener to dismiss the sheet and does nothing while no
   * listener is set.
   */
  private val viewState: ElleRoModel = ElleRoModel(
    interactor.getLayer(),
    isSatelliteDisabled(ConnectivityMonitor.instance.getCurrentState()),
    ::onSetLayer,
    Result.Loading(),
    ::onZenveVioSelected,
    ::onZenveVioDetails
  ) {
    listener?.dismissSheet()
  }
  private val stateLiveData = MutableLiveData(viewState)
  private val stateDelegate = LiveDataDelegate(stateLiveData)
  val state: LiveData<ElleRoModel> by stateDelegate
  private val disposables = CompositeDisposable()

  /**
   * The init block comes after the property initializers, so stateLiveData already holds viewState
   * when the subscriptions begin posting.
   */
  init {
    mapStylePickerTracking.trackMapStyle(params.parkCode)
    observeLayer()
    observeSatelliteDisabled()
    loadBrochureMaps()
  }

  /**
   * Replaces the held model with a transformed copy and does nothing if no value is held.
   * LiveData's value setter must run on the main thread, which is why every subscriber observes on
   * the main thread.
   */
  private fun postState(transform: ElleRoModel.() -> ElleRoModel) {
    val model = stateLiveData.value ?: return
    stateLiveData.value = model.transform()
  }

  private fun loadBrochureMaps() {
    // Without a park code nothing is loaded, and brochureMaps keeps its initial Loading value.
    val parkCode = params.parkCode ?: return
    postState { copy(brochureMaps = Result.Loading()) }
    val disposable = zenveVioRepository.getBrochureMaps(parkCode)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { brochureMaps ->
          postState { copy(brochureMaps = Result.Success(brochureMaps)) }
          // If any returned map is already SELECTED, the layer is forced to DEFAULT. For example,
          // with three maps of which one is SELECTED, setLayer(DEFAULT) is called.
          val doesHaveSelectedMap = brochureMaps.any { it.state is ZenveVioState.State.SELECTED }
          if (doesHaveSelectedMap) {
            interactor.setLayer(LayerType.DEFAULT)
          }
        },
        { error ->
          postState { copy(brochureMaps = Result.Error(error.message.toString())) }
        }
      )
    disposables.add(disposable)
  }

  private fun observeLayer() {
    // onErrorComplete ends the stream quietly on error, so a failure stops layer updates instead
    // of reaching the subscriber.
    val disposable = interactor.getLayerFlowable()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .onErrorComplete()
      .subscribe { type ->
        postState { copy(layerType = type) }
      }
    disposables.add(disposable)
  }

  /**
   * Only a Reduced connection disables satellite, and any other state returns false.
   */
  private fun isSatelliteDisabled(state: ConnectivityMonitor.ConnectionState): Boolean =
    state is ConnectivityMonitor.ConnectionState.Connected.Reduced

  private fun observeSatelliteDisabled() {
    val disposable = ConnectivityMonitor.instance.observeState()
      .map { isSatelliteDisabled(it) }
      .distinctUntilChanged()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .onErrorComplete()
      .subscribe { isSatelliteDisabled ->
        postState { copy(isSatelliteDisabled = isSatelliteDisabled) }
      }
    disposables.add(disposable)
  }

  private fun onZenveVioDetails(zenveVio: ZenveVio) {
    val parkCode = params.parkCode ?: return
    listener?.showZenveVio(parkCode, zenveVio)
  }

  private fun onZenveVioSelected(type: ZenveVioState) {
    val parkCode = params.parkCode ?: return
    // NONE opens the map through the listener, DOWNLOADING is ignored, DOWNLOADED makes it the
    // repository's selection, and SELECTED clears the selection by passing null.
    when (type.state) {
      ZenveVioState.State.NONE -> {
        listener?.showZenveVio(parkCode, type.map)
      }
      ZenveVioState.State.DOWNLOADING -> {
      }
      is ZenveVioState.State.DOWNLOADED -> {
        zenveVioRepository.setZenveVio(parkCode, type.map)
      }
      is ZenveVioState.State.SELECTED -> {
        zenveVioRepository.setZenveVio(parkCode, null)
      }
    }
  }

  private fun onSetLayer(type: LayerType) {
    // Satellite cannot be chosen while it is disabled by the connection state
    val isDisabled = type == LayerType.SATELLITE && stateLiveData.value?.isSatelliteDisabled == true
    if (isDisabled) {
      return
    }
    // Tracking and setLayer run only on an actual change. The brochure selection is still cleared
    // below whenever a park code exists. For example, choosing DEFAULT while already on DEFAULT
    // skips tracking but clears the selection.
    if (type != stateLiveData.value?.layerType) {
      when (type) {
        LayerType.DEFAULT -> mapStylePickerTracking.selectMainStyle()
        LayerType.SATELLITE -> mapStylePickerTracking.selectSatelliteStyle()
      }
      interactor.setLayer(type)
    }
    val parkCode = params.parkCode ?: return
    zenveVioRepository.setZenveVio(parkCode, null)
  }

  /**
   * Ends the tracking session only and does not dismiss the sheet.
   */
  fun onCloseClicked() {
    mapStylePickerTracking.endSession()
  }

  fun setListener(listener: MapSheetLauncher?) {
    // Passing null removes the listener, and the listener callbacks then do nothing.
    this.listener = listener
  }

  override fun onCleared() {
    super.onCleared()
    // Disposes all subscriptions, so no further results are posted after the ViewModel is cleared.
    disposables.clear()
  }
}
