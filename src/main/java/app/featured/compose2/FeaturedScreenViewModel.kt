/*
 * Holds the featured-parks screen state and forwards its user actions. On creation it maps the
 * parks from Params on an IO thread into a display model and publishes Loading, then Success or
 * Error, through LiveData that the screen observes. Clicks come back from the UI as callbacks
 * embedded in the state and the model and are passed to a router that the host attaches with
 * setRouter; until then they are dropped. Params is parcelable so it can travel in saved state,
 * and the companion factory builds the view model from it.
 */
package app.featured.compose2

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.context2.ErrorMapper
import app.core.callbacks.Callback
import app.featured.FeaturedScreen
import app.resources2.Result
import app.tracking.FeaturedTracking
import delegates.LiveDataDelegate
import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHome
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import park.featured.FeaturedParksMapper

class FeaturedScreenViewModel(
    private val mapper: FeaturedParksMapper,
    private val errorMapper: ErrorMapper,
    private val params: Params,
    private val featuredTracking: FeaturedTracking,
) : ViewModel() {

    /**
     * The back callback is bound once here and survives every later update, since updates copy the
     * state and replace only its result.
     */
    private val initialState = FeaturedScreen(Result.Loading(), ::onBackClicked)
    private val _state = MutableLiveData(initialState)
    val state: LiveData<FeaturedScreen> by LiveDataDelegate(_state)
    private val disposables = CompositeDisposable()
    private var router: Callback? = null

    /**
     * With null parks the error is set synchronously inside init, so observers never see Loading.
     */
    init {
        loadFeaturedParks()
        featuredTracking.initialize()
    }

    private fun loadFeaturedParks() {
        if (params.featuredParks == null) {
            val error = IllegalArgumentException("Featured parks cannot be null")
            _state.setValue(_state.value?.copy(state = Result.Error(errorMapper.map(error))))
            return
        }
        // Mapping runs off the main thread and the result is delivered back to it, because
        // setValue must be called on the main thread.
        val disposable =
            Single
                .just(params.featuredParks)
                .subscribeOn(Schedulers.io())
                .flatMap { parks -> mapper.buildFeaturedSection(parks, ::onParkClicked) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { model -> _state.setValue(_state.value?.copy(state = Result.Success(model))) },
                    { error -> _state.setValue(_state.value?.copy(state = Result.Error(errorMapper.map(error)))) },
                )
        // Kept so that onCleared can stop a load that is still running when the screen goes away.
        disposables.add(disposable)
    }

    private fun onBackClicked() {
        router?.onComplete()
    }

    /**
     * Handed to the mapper, so each park row reports its code here; tracking runs first, even when
     * no router is attached.
     */
    private fun onParkClicked(parkCode: String) {
        featuredTracking.trackFeatured(parkCode)
        router?.onError(parkCode)
    }

    override fun onCleared() {
        super.onCleared()
        router = null
        disposables.clear()
    }

    fun setRouter(router: Callback) {
        this.router = router
    }

    /**
     * The parks are written as a Serializable, so their type must be serializable for the parcel
     * round trip; null comes back as null.
     */
    class Params(val featuredParks: GlobalHome.FeaturedParks?) : Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Params> =
                object : Parcelable.Creator<Params> {

                    override fun createFromParcel(parcel: Parcel): Params =
                        Params(parcel.readSerializable() as GlobalHome.FeaturedParks?)

                    override fun newArray(size: Int): Array<Params?> = arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(featuredParks)
        }
    }

    fun onRetryClicked() {
        featuredTracking.endSession()
    }

    interface AssistedFactory {
        fun create(params: Params): FeaturedScreenViewModel
    }

    companion object {
        /**
         * Ignores the saved-state handle and the requested class and always returns a view model
         * built from the given params.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            owner: SavedStateRegistryOwner,
            params: Params,
        ): AbstractSavedStateViewModelFactory =
            object : AbstractSavedStateViewModelFactory(owner, null) {

                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    assistedFactory.create(params) as T
            }
    }
}
