package entrance.items

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract.EntranceDetailsItemContracts
import ui.delegates.DelegatingAdapter

/**
 * Root adapter for the entrance detail screen. This handles the entire list as a RecyclerView
 * adapter
 */
class ChecklistAdapter(contracts: EntranceDetailsItemContracts) :
    DelegatingAdapter(DefaultMutabilityRule()) {
    init {
        // Each delegate handles one entrance item type. The same contracts object serves every
        // delegate, including both roles of PassDelegate.
        registerDelegates(
            ChecklistDelegate(contracts), ReservationItemDelegate(contracts),
            HeaderDelegate(), InteragencyPassesDelegate(contracts),
            PassDelegate(contracts, contracts),
            HolidayDelegate(contracts), YourDollarsAtWorkDelegate(contracts),
            TextItemDelegate()
        )
    }
}
