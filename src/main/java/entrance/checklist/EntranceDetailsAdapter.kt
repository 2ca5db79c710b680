/*
 * Builds the entrance details adapter by registering one delegate per row kind at construction.
 * The same contracts object serves the reservation, parking and pass delegates for their click
 * callbacks, while the header and free-pass rows take none.
 */
package entrance.checklist

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract.EntranceDetailsItemContracts
import ui.delegates.DelegatingAdapter

internal class EntranceDetailsAdapter(
    contracts: EntranceDetailsItemContracts,
) : DelegatingAdapter() {
    init {
        registerDelegates(
            ReservationDelegate(
                contracts,
            ),
            ParkingDelegate(contracts),
            ChecklistHeaderDelegate(),
            PassDelegate(contracts),
            FreePassDelegate(),
        )
    }
}
