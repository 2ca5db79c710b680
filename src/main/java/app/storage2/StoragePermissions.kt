/*
 * Chooses storage permissions by Android version: READ_MEDIA_IMAGES from API 33 (Tiramisu) and
 * READ_EXTERNAL_STORAGE below it. isLegacyStorageVersion is true up to API 28 (P).
 */
package app.storage2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

fun readImagesPermission(): String =
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }

fun Context.hasWriteStoragePermission(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
        PackageManager.PERMISSION_GRANTED

fun isLegacyStorageVersion(): Boolean =
    android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P
