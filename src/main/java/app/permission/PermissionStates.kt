package app.permission

import permissionstatus.PermissionState
import permissionstatus.PermissionStatusUtils

/** Whether a permission's state is Granted (PermissionStatusUtils.isGranted as an extension). */
fun PermissionState.isGranted(): Boolean = PermissionStatusUtils.isGranted(this)
