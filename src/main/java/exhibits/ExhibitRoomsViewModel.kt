/*
 * Builds a room list from a stream of beacon states, loading the exhibit's rooms once and then
 * reordering them on each beacon update. Each state first passes handleBeaconState, which may
 * vibrate, and then RoomsMapper, which builds the proximity toggle, the room rows and an optional
 * description, and posts the title. Row clicks become one-shot events, and toggling the filter
 * starts or stops the beacon repository. Every subscription goes into one CompositeDisposable,
 * which is cleared with the ViewModel.
 */
package exhibits

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.exhibit.ExhibitRoomItem
import app.exhibit.ExhibitRoomsListener
import app.exhibit.ProximityOrder
import app.exhibit2.ExhibitParams
import app.exhibits2.RoomExhibitsParams
import app.item.views.DescriptionItem
import app.park2.BeaconState
import app.park2.IemFacade
import app.park2.IemRooms
import app.typed.Typed
import app.ui2.Event as ConsumableEvent
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.data.repository.parks.BeaconRepository
import gov.fendabex.mobileapp.data.repository.parks.DeviceCapabilities
import gov.fendabex.mobileapp.data.repository.parks.VibrationHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference

class ExhibitRoomsViewModel(
    private val iemUseCase: IemFacade,
    private val beaconsDataSource : BeaconRepository,
    deviceConfigurationProvider: DeviceCapabilities,
    private val vibrationService: VibrationHelper
) : ViewModel(),
    ExhibitRoomsListener {

    private val disposables = CompositeDisposable()
    private val items = MutableLiveData<List<Typed>>()
    private val loadingState = MutableLiveData(false)
    private val title = MutableLiveData("")
    private val eventChannel = MutableLiveData<ConsumableEvent<Any>>()
    /**
     * True when the device reports Bluetooth LE; only then does RoomsMapper add the proximity
     * toggle.
     */
    private val isTablet = deviceConfigurationProvider.hasBluetoothLe()
    // cached rooms, reused on every beacon update
    private var currentRooms: IemRooms? = null
    /**
     * Beacon UUID of the last room that caused a vibration; an Idle state resets it to null so the
     * same room can vibrate again.
     */
    private var selectedRoomId: String? = null

    //inputs & outputs
    val events: LiveData<ConsumableEvent<Any>>
        get() = eventChannel

    val loading: LiveData<Boolean>
        get() = loadingState

    val headerText: LiveData<String>
        get() = title

    val roomItems: LiveData<List<Typed>>
        get() = items

    override fun onItemClick(item: ExhibitRoomItem) {
        // A room with items leads to its exhibits, a room without items leads to its description,
        // and a room with neither emits no event.
        val value = if (item.room.hasItems) {
            RoomExhibitsParams(
                item.room.title,
                item.room.roomId,
                item.room.parkCode
            )
        } else if (item.room.description.isNullOrBlank()) {
            return
        } else {
            ExhibitParams(item.room.title, item.room.description)
        }
        eventChannel.value = ConsumableEvent(value)
    }

    override fun onFilterToggled(item: ProximityOrder) {
        // item.enabled is the state before the tap, so the new state is its negation; the old
        // state picks the call, where true stops the repository and false starts it.
        val enabled = !item.enabled
        val updatedList = roomItems.value
            .orEmpty()
            .map { type ->
                when (type) {
                    is ProximityOrder -> ProximityOrder(enabled)
                    else -> type
                }
            }

        items.value = updatedList
        val beaconDis = if (item.enabled) {
            beaconsDataSource.stopAsync()
        }
        else {
            beaconsDataSource.startAsync()
        }.subscribeOn(Schedulers.io()).subscribe()
        disposables.add(beaconDis)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun resetFilter() {
        // A disabled toggle makes onFilterToggled enable the filter and start the beacon
        // repository.
        onFilterToggled(ProximityOrder(false))
    }

    fun observeBeacons(parkCode: String, exhibitId: String, shouldRank: Boolean) {
        // Only the first list built with the toggle reads this; it is then cleared, and later
        // lists take the toggle state from the beacon state.
        val wasCleared = WeakReference(shouldRank)
        val beaconObservable = beaconsDataSource.observeBeacons(shouldRank)

        // Beacon errors become Idle and repeated states are dropped, while the leading Idle loads
        // the rooms before any beacon arrives; concatMapMaybe finishes each load before the next
        // state, and a failed load skips that state without ending the stream.
        val beaconDis = beaconObservable.onErrorReturnItem(BeaconState.Idle).distinctUntilChanged()
            .startWithItem(BeaconState.Idle)
            .doOnNext { handleBeaconState(it) }
            .concatMapMaybe { loadRooms(parkCode, exhibitId).map(RoomsMapper(it, this, wasCleared)).onErrorComplete() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe { list -> items.value = list }
        disposables.add(beaconDis)
    }

    private fun loadRooms(
        parkCode: String,
        exhibitId: String
    ): Single<IemRooms> {
        // Only a successful fetch is cached, so a failure is retried on the next state; once
        // cached, the rooms are never fetched again.
        val obs = currentRooms?.let { Single.just(it) }
            ?: iemUseCase.getExhibit(parkCode, exhibitId).doOnSuccess { currentRooms = it }
        return obs
    }

    private fun handleBeaconState(state: BeaconState) {
        when (state) {
            BeaconState.Idle -> {
                selectedRoomId = null

            }
            is BeaconState.Ranged -> {
                // Vibrates only when the nearest beacon belongs to a room and differs from the
                // last selection; before the first load, currentRooms is null, so nothing is
                // selected.
                val closestBeacon = state.beacons.firstOrNull()
                val rooms = currentRooms?.items.orEmpty()
                val associatedItem = closestBeacon?.takeIf { beacon -> rooms.any { it.beaconId == beacon } }
                val proposedSelectedItem = associatedItem?.takeIf { it.beaconUuid != selectedRoomId }
                proposedSelectedItem?.let {
                    selectedRoomId = it.beaconUuid
                    vibrationService.vibrate()
                }
            }
        }
    }

    private class RoomsMapper(
        private val state: BeaconState,
        private val viewModel: ExhibitRoomsViewModel,
        private val reference: WeakReference<Boolean>
    ) : Function<IemRooms, List<Typed>> {
        override fun apply(t: IemRooms): List<Typed> {

            //array merge
            val rangedBeacons = (state as? BeaconState.Ranged)?.beacons?.takeIf { it.isNotEmpty() }
            // Rooms that match ranged beacons come first in ranging order, then the rest in their
            // original order: rooms A(b1), B(b2), C(b3) with ranged [b3, b9, b1] give C, A, B.
            val firstLoad = rangedBeacons?.let {
                val map = t.items.associateBy { it.beaconId }
                val vResult = rangedBeacons.mapNotNull { map[it] }
                val notYetMapped = t.items.filterNot { it in vResult }
                vResult + notYetMapped
            }

            // postValue is used because the mapper runs on the io thread, before observeOn.
            t.title?.let { viewModel.title.postValue(it) }
            return buildList {
                //Proximity toggle
                if (viewModel.isTablet){
                    reference.get().takeIf { it == true }
                        .let {
                            val proximityOrder = if (it != null) {
                                ProximityOrder(it)
                            } else {
                                ProximityOrder(state !is BeaconState.Idle)
                            }
                            add(proximityOrder)
                        }
                    reference.clear()
                }
                // Without ranged beacons, the cached rooms keep their original order.
                addAll(viewModel.buildItems(firstLoad ?: viewModel.currentRooms?.items.orEmpty()))
                t.description?.let { add(DescriptionItem(it)) }
            }
        }
    }

    private fun buildItems(rooms: List<IemRooms.Room>): List<ExhibitRoomItem> {
        // Even indices are shaded and odd ones are not, so rows 0, 2 and 4 get the light gray
        // background.
        return rooms.mapIndexed { index: Int, room: IemRooms.Room ->
            ExhibitRoomItem(
                room,
                if (index % 2 == 0) R.color.gray_lightest else null
            )
        }
    }



}
