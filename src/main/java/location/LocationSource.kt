package location

import analytics.events.PermissionsEvent
import analytics2.AnalyticsTracker
import app.permission.Permission
import app.permission.PermissionFlow

/**
 * The permission-result tracker that ServiceProvidersModule binds to PermissionFlow.ResultTracker
 * (see LocationFactory). Written from its callers: each result becomes one PermissionsEvent.
 */
class LocationSource(
    private val analyticsTracker: AnalyticsTracker,
) : PermissionFlow.ResultTracker {

    override fun track(permission: Permission, isGranted: Boolean) {
        analyticsTracker.logPermissionsEvent(
            PermissionsEvent("permission_${permission.name.lowercase()}", isGranted)
        )
    }
}
