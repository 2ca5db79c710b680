/*
 * Builds the park screen's internal state as the combining function of a seven-source RxJava
 * combine. Each emitted optional is unwrapped to null, false or a constructor-supplied fallback.
 * Addresses are picked from the park by type, and events and visitor centers come only from a Full
 * container. Each call also reads the view model's animation flag, its estimate for the park code
 * and its saved events.
 */
package app.park.screen

import app.optional.orNull
import app.typed.Typed
import gov.fendabex.mobileapp.offlineStorage.data.ParkOfflineState
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.model.TileModel
import gov.fendabex.mobileapp.park.data.response.ar.ArParkData
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.presentation.model.Park
import io.reactivex.rxjava3.functions.Function7
import java.util.Optional

internal class ParkDetailsCombiner(
        private val available: ParkContainer.Available,
        private val viewModel: ParkHomeViewModel,
        private val parkCode: String,
        private val geyserFallback: Typed,
        private val stampsFallback: Typed,
        private val extraTiles: List<EventsDataResponse>
) : Function7<Optional<String>, Optional<Boolean>, List<TileModel>, Optional<ParkOfflineState>, Optional<ArParkData>, Optional<Typed>, Optional<Typed>, ParkHomeViewModel.InternalState> {

    override fun apply(designation: Optional<String>, isFavorite: Optional<Boolean>, tiles: List<TileModel>,
                       offlineSupport: Optional<ParkOfflineState>, ar: Optional<ArParkData>, geyser: Optional<Typed>,
                       stamps: Optional<Typed>): ParkHomeViewModel.InternalState {

        val park = available.park
        // An empty designation becomes null rather than a placeholder value.
        val parkDesignation = designation.orElse(null)
        // A missing favorite flag counts as not favorite.
        val favorite = isFavorite.orElse(false)
        // The first address whose type matches ignoring case wins, so "PHYSICAL" matches too; a
        // null list or no match gives null.
        val physicalAddress = park.addresses?.firstOrNull { it.type.equals("Physical", ignoreCase = true) }
        val mailingAddress = park.addresses?.firstOrNull { it.type.equals("Mailing", ignoreCase = true) }
        // The offline state is wrapped with the current animation flag only when present,
        // otherwise it stays null.
        val offlineState = offlineSupport.orElse(null)
                ?.let { Park.OfflineUiState(it, viewModel.shouldPlayAnimation) }
        // The estimate is looked up on every combine call, not taken from the combined sources.
        val estimate = viewModel.estimateUseCase.estimateFor(parkCode)
        // Allow to use fallback values for stamps & geyser data
        val geyserData = geyser.orNull() ?: geyserFallback
        val stampsData = stamps.orNull() ?: stampsFallback
        // Only a Full container supplies events; Essential and Preview leave them null.
        val events: List<EventsDataResponse>? = when (available) {
            is ParkContainer.Available.Essential -> null
            is ParkContainer.Available.Full -> available.events
            is ParkContainer.Available.Preview -> null
        }
        val arPark = ar.orNull()
        // Saved events are read from the view model's state at combine time, so they reflect
        // whatever it held when a source last emitted.
        val savedEventIds = viewModel.stateRef.get().savedEventIds
        val savedEvents = viewModel.stateRef.get().savedEvents
        val inParkVisitorCenters = when (available) {
            is ParkContainer.Available.Full -> available.inParkVisitorCenters
            else -> emptyList()
        }
        // Arguments are positional and must follow the InternalState constructor order; the Full
        // check becomes the boolean flag here.
        return ParkHomeViewModel.InternalState(
                parkCode, park, parkDesignation, favorite, tiles, physicalAddress,
                mailingAddress, events, arPark, offlineState, estimate,
                savedEventIds, savedEvents, available is ParkContainer.Available.Full, geyserData,
                stampsData, extraTiles, inParkVisitorCenters)
    }
}
