/*
 * A listener that ignores every permission state; it is installed on destroy so that a late result
 * reaches no screen.
 */
package gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibitrooms

import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibitrooms.PermissionsProvider.PermissionState

object ResetPermissionStateListener : (PermissionState) -> Unit {
    override fun invoke(state: PermissionState) {
        // Do nothing
    }
}
