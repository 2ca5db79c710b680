/*
 * No-argument callback that passes the held view model to onPermissionRequested.
 */
package app.park.viewmodel

internal class PermissionRequestedRef(private val receiver: ParkSearchViewModel) :  () -> Unit {
    override fun invoke() =
        ParkSearchViewModel.onPermissionRequested(receiver)
}
