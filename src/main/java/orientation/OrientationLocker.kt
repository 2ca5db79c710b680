/*
 * Sets an activity's requested orientation: portrait on tablets and user-chosen on other devices.
 * On API level 26 (Android 8.0) it makes no change at all.
 */
package orientation

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import app.ui2.UiHelper

class OrientationLocker {
    fun lockOrientation(target: Activity) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return
        }
        target.requestedOrientation = if (UiHelper.isTablet(target)) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_USER
        }
    }
}
