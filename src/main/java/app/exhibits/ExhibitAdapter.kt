/*
 * Sets up the exhibits list adapter with one delegate for the header row and one for exhibit rows.
 */
package app.exhibits

import ui.delegates.DelegatingAdapter

class ExhibitAdapter(
    private val exhibitContract: ExhibitCallback
) : DelegatingAdapter() {
    init {
        registerDelegates(
            ExhibitsHeaderDelegate(),
            ExhibitDelegate(exhibitContract)
        )
    }
}
