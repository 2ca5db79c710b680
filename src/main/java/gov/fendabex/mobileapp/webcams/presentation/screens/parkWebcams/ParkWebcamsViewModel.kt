/*
 * Loads one park's webcams and exposes them as a Result state for the screen. Construction tracks
 * the visit, ends the tracking session and starts the first load. Each load subscribes to the use
 * case on the io scheduler and maps the lists to Webcam items on the main thread. Those items
 * carry a click callback that forwards to the router, which the activity must set through
 * setRouter. Subscriptions are collected so onCleared can drop them.
 */
package gov.fendabex.mobileapp.webcams.presentation.screens.parkWebcams

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.context2.ErrorMapper
import mappers.WebcamMapper
import webcam.Webcam
import app.resources2.Result
import app.tracking.WebcamsTracking
import app.webcams2.WebcamUrlOpener
import delegates.LiveDataDelegate
import gov.fendabex.mobileapp.park.data.response.webcams.WebcamListingDataResponse
import gov.fendabex.mobileapp.webcams.data.usecase.GetParkWebcamsUseCase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class ParkWebcamsViewModel(
  private val getParkWebcamsUseCase: GetParkWebcamsUseCase,
  private val webcamMapper: WebcamMapper,
  private val params: Params,
  private val tracking: WebcamsTracking,
  private val errorMapper: ErrorMapper
) : ViewModel() {

  private var router: WebcamUrlOpener? = null

  /**
   * Starts as Loading so the screen shows progress before the first subscription.
   */
  private val state = MutableLiveData<Result<List<Webcam>>>(Result.Loading())

  val webCams by LiveDataDelegate(state)

  private val disposables = CompositeDisposable()

  init {
    // A missing park code is tracked as an empty string rather than skipped.
    tracking.trackWebcams(params.parkCode.orEmpty())
    tracking.endSession()
    loadWebcams()
  }

  private fun loadWebcams() {

    // Without a park code nothing is requested, so the state keeps its current value, including on
    // reload.
    val code = params.parkCode ?: return

    val disposable = getParkWebcamsUseCase.invoke(code)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map { webcamMapper.mapWebcams(it, ::onCameraClicked) }
        .doOnSubscribe { state.value = Result.Loading() }
        .subscribe(
            { state.value = Result.Success(it) },
            { state.value = Result.Error(errorMapper.map(it)) },
        )
    // Each reload adds another disposable, and all of them are cleared together when the view
    // model is cleared.
    disposables.add(disposable)
  }

  private fun onCameraClicked(webcam: WebcamListingDataResponse?) {
    // Clicks are ignored when the mapped item carries no listing or when no router has been set
    // yet.
    webcam?.let { router?.onWebcamClicked(it) }
  }

  override fun onCleared() {
    super.onCleared()
    disposables.clear()
  }

  fun onReload() = loadWebcams()

  fun setRouter(router: WebcamUrlOpener) {
    this.router = router
  }

  internal interface AssistedFactory {
    fun create(params: Params): ParkWebcamsViewModel
  }

  internal data class Params(val parkCode: String?)

  internal companion object {

    fun provideFactory(
      assistedFactory: AssistedFactory,
      owner: SavedStateRegistryOwner,
      params: Params,
    ): AbstractSavedStateViewModelFactory =
        object : AbstractSavedStateViewModelFactory(owner, null) {
          // The cast holds only because this factory ever builds ParkWebcamsViewModel.
          @Suppress("UNCHECKED_CAST")
          override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
          ): T {
            // The key and SavedStateHandle are ignored, and the params captured at factory
            // creation are passed through.
            return assistedFactory.create(params) as T
          }
        }
  }
}
