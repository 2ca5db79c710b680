/*
 * Turns an EventsDataResponse into EventDetails screen state and routes the user actions on that
 * state to the bound navigator view. bindEvent resolves the park code and date, then
 * loadFavoriteState asks whether the event is saved and has the mapper build the state with
 * callbacks that point back into this class. The result is posted on the main thread into state.
 * Handlers that read mutableState do nothing until a state exists, and onCleared drops view and
 * navigator and disposes all work.
 */
package eventdetails

import analytics.events.ShareEvent
import app.error.DateUtils
import app.eventdetails.EventDetails
import app.events.navigation.EventsDetailsNavigator
import app.park.SavedEventsToggler
import app.permission.PermissionFlow
import app.providers2.StringResources
import app.tracking.EventDetailsTracking
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import delegates.LiveDataDelegate
import events.EventDetailMapper
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.ParkSavedEventsRepository
import gov.fendabex.mobileapp.park.data.PlacesRepository
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date

/**
 * Holds business logic for event detail screens.
 * Manages event details, favorites, navigation actions, and tracking.
 */
class EventDetailsViewModel(
        private val eventsDetailsMapper: EventDetailMapper,
        private val stringsRepository: StringResources,
        private val eventDetailsTracking: EventDetailsTracking,
        private val parkSavedEventsRepository: ParkSavedEventsRepository,
        private val toggleSavedEventUseCase: SavedEventsToggler,
        private val placesRepository: PlacesRepository,
) : ViewModel() {

    /**
     * Null until the first favorite lookup publishes, so the handlers that read it return early
     * before then.
     */
    private val mutableState = MutableLiveData<EventDetails?>()
    private val stateDelegate = LiveDataDelegate(mutableState)

    /**
     * Provides property state.
     */
    val state: LiveData<EventDetails?> by stateDelegate

    /**
     * Holds loads that a new bind should cancel; favorite toggles go to detailSubscriptions
     * instead, which only onCleared clears.
     */
    private val subscriptions = CompositeDisposable()
    private val detailSubscriptions = CompositeDisposable()

    /**
     * The bound view.
     */
    var view: EventsDetailsNavigator? = null
    private var navigator: PermissionFlow? = null

    private fun onEmailClick(error: String) {
        if (error.isEmpty()) return

        view?.openEmail(error)
    }

    /**
     * Errors are swallowed by onErrorComplete and the result is ignored, so this method does not
     * change the current state.
     */
    private fun toggleSavedEvent(event: EventsDataResponse, currentDate: Date) {
        val subscription = toggleSavedEventUseCase.toggleSaved(event, currentDate, navigator)
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe { noOp() }

        detailSubscriptions.add(subscription)
    }

    private fun noOp() = Unit

    private fun onImageClick(selectedImage: EventDetails.Images.Image) {
        val currentState = mutableState.value ?: return

        val images = currentState.images.sourceImages
        if (images.isEmpty()) return

        // Picks the carousel start position: a match at index 2 gives 2, while no match (-1), a
        // match at 0 or an empty id all give 0.
        val selectedIndex = selectedImage.id.takeIf { it.isNotEmpty() }?.let { imageId ->
            images.indexOfFirst { it.imageid == imageId }.takeIf { it > 0 }
        } ?: 0

        view?.openImageCarousel(images, selectedIndex, currentState.parkCode)
    }

    private fun onMoreInfoClick(url: String) {
        if (url.isEmpty()) return

        eventDetailsTracking.trackMoreInformation()
        view?.handleDeepLink(url)
    }

    private fun onParkClick() {
        val state = mutableState.value ?: return

        // A non-blank park code opens the park at once; otherwise, or when no view is bound, the
        // park is looked up by name.
        val parkCode = state.parkCode?.takeIf { it.isNotBlank() }
        if (parkCode != null && view != null) {
            view!!.openParkHome(parkCode)
            return
        }

        loadPark(state.parkName)
    }

    private fun onPhoneClick(phone: String) {
        if (phone.isEmpty()) return
        view?.dialPhone(phone)
    }

    /**
     * Executes track screen view.
     */
    fun trackScreenView() {
        eventDetailsTracking.endSession()
    }

    private fun onShareClick() {
        val state = mutableState.value ?: return

        // The event id is appended to the baseUrl string resource; the same id also ends the share
        // message used as subtitle.
        val shareableEvent = stringsRepository.getString(R.string.baseUrl) + state.id
        eventDetailsTracking.shareEvent(ShareEvent("Event", state.parkCode, shareableEvent))

        view?.openWebLink(
                url = shareableEvent,
                title = state.parkName,
                subtitle = stringsRepository.getString(R.string.share_message) + state.id,
        )
    }
    private fun loadPark(parkName: String) {
        if (parkName.isEmpty()) return
        val subscription = placesRepository.getParkByName(parkName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe { park ->
                    val parkCode = park.parkCode?.takeIf { it.isNotBlank() } ?: return@subscribe
                // Saves the found code in state so the next park click opens the park without
                // another lookup; a blank code or a failed lookup ends with no navigation.
                mutableState.value = mutableState.value?.copy(parkCode = parkCode)
                view?.openParkHome(parkCode)
            }
        subscriptions.add(subscription)
    }

    /**
     * Configures the navigator used by this view model.
     */
    fun setNavigator(navigator: PermissionFlow?) {
        this.navigator = navigator
    }

    override fun onCleared() {
        super.onCleared()

        // Dropping these references keeps the cleared view model from holding the screen, and
        // clearing stops any callback from writing state later.
        view = null
        navigator = null

        subscriptions.clear()
        detailSubscriptions.clear()
    }

    private fun onBackClick() {
        view?.finishActivity()
    }

    private fun onDirectionsClick(name: String, location: String) {
        view?.openDirections(name, location)
    }

    /**
     * Executes bind event.
     */
    fun bindEvent(event: EventsDataResponse, preselectedDate: Date?) {
        // Prefers parkCode and falls back to sitecode, treating blank values as missing; the
        // result is written back onto event, so the mapper and later toggles see it.
        val parkCode = event.parkCode?.takeIf { it.isNotBlank() }
                ?: event.sitecode?.takeIf { it.isNotBlank() }

        event.parkCode = parkCode

        eventDetailsTracking.trackEventDetails(parkCode)

        // Without a preselected date, today is used; if getNextValidDate returns null, that start
        // date itself is used for the lookup and the state.
        val date = preselectedDate ?: DateUtils.today()
        val nextValidDay = event.getNextValidDate(date)

        loadFavoriteState(event, nextValidDay ?: date)
    }

    private fun loadFavoriteState(event: EventsDataResponse, date: Date) {
        // Disposes any earlier favorite load, and any pending park lookup sharing this container,
        // so an earlier slower bind cannot overwrite newer state.
        subscriptions.clear()

        // A repository error counts as not saved so the screen still appears; the callbacks close
        // over event and date, so a toggle acts on the date the state was built for.
        val subscription = parkSavedEventsRepository.exists(event.id, date)
                .onErrorReturnItem(false)
                .map { favorite ->
                    eventsDetailsMapper.buildEventDetail(
                            event,
                            date,
                            favorite,
                            onBackClick = { onBackClick() },
                            onFavoriteClick = { toggleSavedEvent(event, date) },
                            onShareClick = { onShareClick() },
                            onParkClick = { onParkClick() },
                            onMoreInfoClick = { onMoreInfoClick(it) },
                            onImageClick = { onImageClick(it) },
                            onEmailClick = { onEmailClick(it) },
                            onPhoneClick = { onPhoneClick(it) },
                            onDirectionsClick = { name, location ->
                                onDirectionsClick(
                                        name,
                                        location
                                )
                            },
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mutableState.value = it }, IgnoreErrorConsumer)

        subscriptions.add(subscription)
    }

    /**
     * Drops errors from the mapper or later stages, leaving state at its previous value.
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) = Unit
    }
}
