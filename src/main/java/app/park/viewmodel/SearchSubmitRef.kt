/*
 * No-argument callback that passes the held view model to executeSearchRef.
 */
package app.park.viewmodel

internal class SearchSubmitRef(private val receiver: ParkSearchViewModel) : () -> Unit {
    override fun invoke() =
        ParkSearchViewModel.executeSearchRef(receiver)
}
