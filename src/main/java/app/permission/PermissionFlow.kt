package app.permission

import io.reactivex.rxjava3.core.Single
import app.permission.Permission.FINE_LOCATION
import app.permission.Permission.NOTIFICATIONS
import permissionstatus.PermissionState
import permissionstatus.PermissionStatusUtils

class PermissionFlow(
    private val permissionFramework: PermissionRequester,
    private val permissionMapper: PermissionMapper,
    private val resultTracking: ResultTracker,
) {
    /**
     * Tracks and logs individual results of specific important permissions.
     */
    interface ResultTracker {
        /**
         * Tracks the result of a specific permission.
         *
         * @param permission The permission being tracked.
         * @param isGranted Whether the permission was granted (true) or denied (false).
         */
        fun track(permission: Permission, isGranted: Boolean)
    }

    /**
     * Checks the current status of all provided permissions and returns
     * their corresponding [PermissionState] values.
     *
     * @param permissions The permissions to check.
     * @return A map of each permission to its [PermissionState].
     */
    fun checkAll(vararg permissions: Permission): Map<Permission, PermissionState> {
        // Duplicate arguments collapse into one map entry.
        return permissions.associateWith { resolveStatus(it) }
    }

    /**
     * Requests the provided permissions from the user.
     *
     * Permissions without a manifest name on this SDK are left out of the request.
     * Results are also recorded via [resultTracking] for permissions like
     * [Permission.FINE_LOCATION] and [Permission.NOTIFICATIONS].
     *
     * @param permissions The list of permissions to request.
     * @param shouldOpenSettings Whether to guide the user to the settings screen if needed.
     * @return A [Single] emitting a flat map of each requested [Permission] to its [PermissionState],
     * or an error if [permissions] is empty.
     */
    fun requestPermissions(
        permissions: Array<Permission>,
        shouldOpenSettings: Boolean = true
    ): Single<Map<Permission, PermissionState>> {
        // Only an empty input is rejected. A non-empty input can still map to an empty array, for
        // example NOTIFICATIONS alone below API 33.
        return if (permissions.isEmpty()) {
            Single.error(
                IllegalArgumentException("Permission list can't be empty")
            )
        } else {

            // Unmappable permissions are dropped here. Two permissions can share one manifest
            // name, as STORAGE_IMAGES and STORAGE_VIDEOS do below API 33.
            val mappedPerms = permissions.mapNotNull { permissionMapper.toManifestName(it) }.toTypedArray()
            // Keys are the requested permissions whose manifest names came back, so a STORAGE_VIDEOS
            // request below API 33 stays keyed as STORAGE_VIDEOS. Each state is read fresh from the
            // system after the request, so the settings path also gets current values.
            permissionFramework.request(mappedPerms, shouldOpenSettings)
                .map { permissionResults ->
                    permissions
                        .filter { permission -> permissionMapper.toManifestName(permission) in permissionResults }
                        .associateWith { permission -> resolveStatus(permission) }
                }
                .doOnSuccess(this::trackResults)
        }
}

    /**
     * Resolves the current [PermissionState] for the given [Permission].
     *
     * If the permission is granted, returns [PermissionState.Granted].
     * If denied, returns [PermissionState.Denied] with a flag indicating whether
     * a rationale should be shown to the user.
     *
     * @param permission The [Permission] to evaluate. If null, or without a manifest name
     * on this SDK, defaults to [PermissionState.Granted].
     * @return The resolved [PermissionState].
     */
    private fun resolveStatus(permission: Permission?): PermissionState {

        // A null permission, or one with no manifest name on this SDK, counts as Granted, because
        // there is nothing to grant.
        return permission?.let { permissionResult ->
            permissionMapper.toManifestName(permissionResult)?.let { manifestName ->
                if (permissionFramework.isGranted(manifestName)) PermissionState.Granted
                else {
                    PermissionState.Denied(
                        shouldShowRationale = permissionFramework.shouldShowRationale(manifestName)
                    )
                }
            }
        } ?: PermissionState.Granted
    }

    /**
     * Tracks the result of important permissions using the provided [ResultTracker].
     *
     * Only logs results if the permission is present in the map.
     * Tracks [FINE_LOCATION] and [NOTIFICATIONS] as examples of critical permissions.
     *
     * @param map The permissions and their resolved states.
     */
    private fun trackResults(map : Map<Permission, PermissionState>) {
        // Tracking happens only for keys present in the result, so a permission that was not
        // requested, or was dropped in mapping, is never logged.
        map[FINE_LOCATION]?.let {
            resultTracking.track(FINE_LOCATION, PermissionStatusUtils.isGranted(it))
        }

        map[NOTIFICATIONS]?.let {
            resultTracking.track(NOTIFICATIONS, PermissionStatusUtils.isGranted(it))
        }
    }
}
