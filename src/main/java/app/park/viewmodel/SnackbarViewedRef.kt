/*
 * No-argument callback that passes the held view model to clearLoadingRef.
 */
package app.park.viewmodel

internal class SnackbarViewedRef(private val receiver: ParkSearchViewModel) : () -> Unit {
    override fun invoke() =
        ParkSearchViewModel.clearLoadingRef(receiver)
}
