/*
 * Loads a room's exhibits from IemFacade on an IO thread, maps each to a RoomExhibitItem and
 * publishes the list through exhibits, with loadingState true while the request runs. Errors are
 * dropped, so exhibits keeps its previous value and loading returns to false. Exhibit clicks
 * arrive through setCallback and are wrapped in an Event carrying ExhibitParams. Every load
 * subscription is held in one CompositeDisposable that is cleared when the view model is cleared.
 */
package app.exhibits2

import app.event.EventCallback
import app.event.RoomExhibitItem
import app.exhibit2.ExhibitParams
import app.park2.IemFacade
import app.park2.IemRoomExhibit
import app.ui2.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * View model that does the work of loading exhibits for a room from the given use case.
 *
 * It also handles clicks on the exhibits, emitting an event to open the exhibit.
 */
class RoomExhibitsViewModel(
    private val useCase: IemFacade
) : ViewModel(), EventCallback {
    private val disposables = CompositeDisposable()

    private val exhibitsData = MutableLiveData<List<RoomExhibitItem>>()
    val exhibits: LiveData<List<RoomExhibitItem>> = exhibitsData

    private val modelData = MutableLiveData<Event<ExhibitParams>>()
    val models: LiveData<Event<ExhibitParams>> = modelData

    private val loadingData = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loadingData

    private fun toModels(list: List<IemRoomExhibit>): List<RoomExhibitItem> =
        list.map { RoomExhibitItem(it.title, it.description) }

    override fun setCallback(model: RoomExhibitItem) {
        // Each click replaces modelData with a fresh Event built from the clicked item's title and
        // description.
        modelData.value = Event(ExhibitParams(title = model.title, description = model.description))
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Load exhibits into LiveData
     */
    fun loadRoomExhibits(params: RoomExhibitsParams) {
        // Each call starts its own subscription; earlier ones keep running until onCleared.
        val disposable = useCase.getRoom(
            parkCode = params.parkCode,
            roomId = params.roomId
        ).map { toModels(it) }
            .doOnSubscribe { loadingData.postValue(true) }
            .doFinally { loadingData.postValue(false) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(exhibitsData::setValue, ErrorIgnoringConsumer)
        disposables.add(disposable)
    }

    private object ErrorIgnoringConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) = ignoreError(t)
        fun ignoreError(it: Throwable) {}
    }
}
