/*
 * A listener that ignores every permission state, used as the default before any permission
 * request is made.
 */
package gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibitrooms

import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibitrooms.PermissionsProvider.PermissionState

object NoOpPermissionStateListener : (PermissionState) -> Unit {
    override fun invoke(state: PermissionState) {
        // Do nothing
    }
}
