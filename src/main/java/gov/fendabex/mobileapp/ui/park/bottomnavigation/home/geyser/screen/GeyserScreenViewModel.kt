/*
 * Builds the geyser predictions screen state for one park. The state starts as loading, then gets
 * the park's full name once a full park container arrives. For each such container it also
 * subscribes to the predictions stream, which fills in the predictions and a description. Back and
 * prediction clicks go to a navigator view attached through setView; while none is attached,
 * clicks do nothing. All subscriptions sit in one disposable set that is cleared with the view
 * model, and a companion factory builds instances from fixed params.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.geyser.screen

import android.os.Parcelable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.context2.ErrorMapper
import app.geyser.GeyserPredictionsState
import app.navigation2.PlaceNavigator
import app.park.analytics.GeyserModule
import app.resources2.Result
import delegates.LiveDataDelegate
import geyser.GeyserPredictionRepository
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.parcelize.Parcelize

class GeyserScreenViewModel(
  private val parkGeyserPredictionsTracking: GeyserModule,
  private val parkContainerStore: ParkContainerStore,
  private val mapper: GeyserPredictionRepository,
  private val errorMapper: ErrorMapper,
  private val params: Params
) : ViewModel() {
  private val disposables = CompositeDisposable()

  private var view: PlaceNavigator? = null

  /**
   * onBackClick is bound to onBackPressed, so the back action travels inside the state the screen
   * observes.
   */
  private val initialState: GeyserPredictionsState = GeyserPredictionsState(
    parkName = null,
    parkCode = params.parkCode,
    description = null,
    predictions = Result.Loading(),
    onBackClick = ::onBackPressed
  )

  private val mutableState = MutableLiveData(initialState)

  // Read-only view of the mutable state
  val state: LiveData<GeyserPredictionsState> by LiveDataDelegate(mutableState)

  init {
    // Tracking is recorded once per view model instance, before the load starts.
    parkGeyserPredictionsTracking.trackGeyserPredictions(params.parkCode)
    loadPark()
  }

  /**
   * Containers that are not Available.Full are filtered out, so neither the name nor the
   * predictions load until a full one is emitted.
   */
  private fun loadPark() {
    disposables.add(
      parkContainerStore.getParkContainer(params.parkCode)
        .filter { it is ParkContainer.Available.Full }
        .map { it as ParkContainer.Available.Full }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map { data ->
          applyStateUpdate {
            // Runs on the main thread because of the preceding observeOn, as LiveData value writes
            // require.
            it.copy(parkName = data.park.fullName)
          }
          data
        }
        .subscribeOn(Schedulers.io())
        .flatMap { mapper.observePredictions(params.parkCode, ::onPredictionClick) }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { (result, description) ->
            applyStateUpdate {
              it.copy(
                description = description,
                predictions = result as Result<List<GeyserPredictionsState.Prediction>>
              )
            }
          },
          { error ->
            applyStateUpdate {
              // An error from either stream ends the subscription; only predictions becomes an
              // error, so a park name already shown stays.
              val message = errorMapper.map(error)
              it.copy(predictions = Result.Error(message))
            }
          }
        )
    )
  }

  private fun onBackPressed() {
    view?.close()
  }

  private fun onPredictionClick(prediction: String) {
    view?.openDetails(prediction, params.parkCode)
  }

  private fun applyStateUpdate(update: (GeyserPredictionsState) -> GeyserPredictionsState) {
    // The value starts non-null and is only replaced by update results, so the null guard does not
    // skip updates here.
    mutableState.value?.let { mutableState.value = update(it) }
  }

  override fun onCleared() {
    super.onCleared()
    // Dropping the view first means a late callback cannot navigate a screen that is gone.
    view = null
    disposables.clear()
  }

  fun trackView() {
    parkGeyserPredictionsTracking.flush()
  }

  fun setView(view: PlaceNavigator?) {
    this.view = view
  }

  @Parcelize
  data class Params(
    val parkCode: String
  ) : Parcelable

  interface AssistedFactory {
    fun create(params: Params): GeyserScreenViewModel
  }

  companion object {
    fun provideFactory(
      assistedFactory: AssistedFactory,
      owner: SavedStateRegistryOwner,
      params: Params
    ): AbstractSavedStateViewModelFactory = GeyserScreenViewModelFactory(
      owner,
      assistedFactory,
      params
    )

    private class GeyserScreenViewModelFactory(
      owner: SavedStateRegistryOwner,
      private val assistedFactory: AssistedFactory,
      private val params: Params
    ) : AbstractSavedStateViewModelFactory(owner, null) {
      // The modelClass and handle arguments are ignored; every instance is built from the params
      // given when the factory was created.
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
      ): T = assistedFactory.create(params) as T
    }
  }
}
