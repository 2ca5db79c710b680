/*
 * A menu list adapter whose only registered delegate renders each row and passes taps to the given
 * callback.
 */
package menu

import ui.delegates.DelegatingAdapter
import app.event.EventCallback

class ItemList(itemContract: EventCallback) : DelegatingAdapter() {

    init {
        registerDelegates(
            ItemAdapter(itemContract)
        )
    }
}
