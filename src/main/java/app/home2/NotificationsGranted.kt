package app.home2

import app.permission.Permission
import io.reactivex.rxjava3.functions.Function
import permissions.PermissionState
import permissions.PermissionStatusUtils

object NotificationsGranted : Function<Map<Permission, PermissionState>, Boolean> {

    override fun apply(t: Map<Permission, PermissionState>): Boolean {
        return isNotificationsGranted(t)
    }

    fun isNotificationsGranted(result: Map<Permission, PermissionState>): Boolean {
        val state = result[Permission.NOTIFICATIONS]
        // A missing NOTIFICATIONS entry counts as not granted; otherwise PermissionStatusUtils
        // decides.
        return state != null && PermissionStatusUtils.isGranted(state)
    }
}
