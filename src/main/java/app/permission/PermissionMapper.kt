package app.permission

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.ACCESS_MEDIA_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import app.permission.Permission.COARSE_LOCATION
import app.permission.Permission.FINE_LOCATION
import app.permission.Permission.NOTIFICATIONS
import app.permission.Permission.STORAGE_IMAGES
import app.permission.Permission.STORAGE_LOCATION
import app.permission.Permission.STORAGE_VIDEOS

/**
 * Maps abstract [Permission] types to Android's manifest permission strings,
 * and vice versa, while respecting SDK version compatibility.
 */
class PermissionMapper {
    /**
     * Returns the given [value] if the current SDK version is at least [sdk],
     * otherwise returns null.
     *
     * Used to safely unwrap SDK-gated APIs across different Android versions.
     */
    private fun <T : Any?> valueIfSdkAtLeast(value: T, sdk: Int): T? {
        return if (SDK_INT >= sdk) value else null
    }

    /**
     * Converts a [Permission] value to the corresponding Android manifest permission string.
     *
     * @param permission The [Permission] to convert.
     * @return The manifest permission string, or `null` if SDK-incompatible.
     */
    fun toManifestName(permission: Permission): String? {
        return when (permission) {
            FINE_LOCATION -> ACCESS_FINE_LOCATION
            COARSE_LOCATION -> ACCESS_COARSE_LOCATION
            // Below API 33 this yields null, so NOTIFICATIONS is left out of requests and reported
            // as Granted.
            NOTIFICATIONS -> valueIfSdkAtLeast(
                POST_NOTIFICATIONS, VERSION_CODES.TIRAMISU)
            STORAGE_IMAGES -> {
                // Below API 33, STORAGE_IMAGES and STORAGE_VIDEOS both map to
                // READ_EXTERNAL_STORAGE, so requesting both sends the same string twice.
                if (SDK_INT >= VERSION_CODES.TIRAMISU) READ_MEDIA_IMAGES
                else READ_EXTERNAL_STORAGE
            }
            STORAGE_VIDEOS -> {
                if (SDK_INT >= VERSION_CODES.TIRAMISU) READ_MEDIA_VIDEO
                else READ_EXTERNAL_STORAGE
            }
            // Below API 29 this yields null, so STORAGE_LOCATION is never requested there.
            STORAGE_LOCATION -> valueIfSdkAtLeast(
                ACCESS_MEDIA_LOCATION, VERSION_CODES.Q)
        }
    }

    /**
     * Converts an Android manifest permission string back to a [Permission] enum value.
     *
     * @param permission The manifest permission string (e.g., "android.permission.ACCESS_FINE_LOCATION").
     * @return The corresponding [Permission], or `null` if SDK-incompatible.
     * @throws IllegalArgumentException if the permission string is unrecognized.
     */
    fun fromManifestName(permission: String): Permission? {
        when (permission) {
            POST_NOTIFICATIONS ->return valueIfSdkAtLeast(
                NOTIFICATIONS,
                VERSION_CODES.TIRAMISU
            )
            ACCESS_FINE_LOCATION -> return FINE_LOCATION
            ACCESS_COARSE_LOCATION -> return COARSE_LOCATION
            // READ_EXTERNAL_STORAGE always maps back to STORAGE_IMAGES, though below API 33
            // STORAGE_VIDEOS maps to it too.
            READ_EXTERNAL_STORAGE -> return STORAGE_IMAGES
            READ_MEDIA_IMAGES -> return STORAGE_IMAGES
            READ_MEDIA_VIDEO -> return STORAGE_VIDEOS
            ACCESS_MEDIA_LOCATION -> return valueIfSdkAtLeast(
                STORAGE_LOCATION, VERSION_CODES.Q
            )
            else -> throw IllegalArgumentException("This permission is not yet supported")
        }
    }
}
