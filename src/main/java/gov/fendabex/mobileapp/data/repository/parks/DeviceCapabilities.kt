/*
 * Answers capability questions from a Context: Bluetooth LE support comes from a package-manager
 * system-feature check, recomputed on every call and never cached.
 */
package gov.fendabex.mobileapp.data.repository.parks

import android.content.Context
import android.content.pm.PackageManager
import app.ui2.UiHelper as ScreenUtils

class DeviceCapabilities(private val context: Context) {
    fun hasBluetoothLe(): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)

    val isLocationEnabled: Boolean get() = ScreenUtils.isTablet(context)
}
