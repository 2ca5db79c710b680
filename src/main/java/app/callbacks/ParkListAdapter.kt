/*
 * Delegating list adapter that registers one park-row delegate sharing the given callback.
 */
package app.callbacks

import ui.delegates.DelegatingAdapter

class ParkListAdapter(
    private val contract: EventCallback,
) : DelegatingAdapter() {
    init {
        registerDelegates(
            ParkListDelegate(contract),
        )
    }
}
