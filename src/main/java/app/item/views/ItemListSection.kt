/*
 * A DelegatingAdapter that registers three row delegates at construction, for rooms, description
 * text and proximity ordering. The room and proximity delegates share one listener.
 */
package app.item.views

import app.exhibit.ExhibitRoomsListener
import ui.delegates.DelegatingAdapter

class ItemListSection(
    exhibitRoomsListener: ExhibitRoomsListener,
) : DelegatingAdapter() {

    init {
        val delegates = listOf(
            RoomItemAdapter(exhibitRoomsListener),
            DescriptionItemAdapter(),
            ProximityOrderAdapter(exhibitRoomsListener),
        )
        registerDelegates(*delegates.toTypedArray())
    }
}
