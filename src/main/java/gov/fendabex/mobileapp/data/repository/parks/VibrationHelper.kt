package gov.fendabex.mobileapp.data.repository.parks

import android.content.Context
import android.content.Context.VIBRATOR_SERVICE
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * A utility class for handling device vibrations.
 *
 * This class provides a single method to trigger device vibration and handles
 * both newer Android versions (using VibrationEffect) and older versions
 * (using the deprecated vibrate method).
 */
class VibrationHelper(context: Context) {
    private val vibrator = context.getSystemService(VIBRATOR_SERVICE) as Vibrator

    fun vibrate() {
        // Check if SDK version is Oreo or above
        if (SDK_INT >= Build.VERSION_CODES.O) {
            // VibrationEffect exists only from API 26. -1 is VibrationEffect.DEFAULT_AMPLITUDE,
            // and both branches vibrate for 500 ms.
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    500,
                    -1
                )
            )
        } else {
            // Use the deprecated method for older versions
            @Suppress("DEPRECATION")
            vibrator.vibrate(500)
        }
    }
}
