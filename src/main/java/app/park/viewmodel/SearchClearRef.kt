/*
 * No-argument callback that passes the held view model to clearSearchRef.
 */
package app.park.viewmodel

internal class SearchClearRef(private val receiver: ParkSearchViewModel) : () -> Unit {
    override fun invoke() =
        ParkSearchViewModel.clearSearchRef(receiver)
}
