package app.permission

/**
 * The permissions the app asks for, independent of SDK level; PermissionMapper turns each into its
 * manifest name on the running SDK.
 */
enum class Permission {
    FINE_LOCATION,
    COARSE_LOCATION,
    NOTIFICATIONS,
    STORAGE_IMAGES,
    STORAGE_VIDEOS,
    STORAGE_LOCATION,
}
