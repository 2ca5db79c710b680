/*
 * Offers the same lockOrientation call as OrientationLocker but leaves the activity's orientation
 * untouched.
 */
package orientation

import android.app.Activity

class NoOpOrientationLocker {
    fun lockOrientation(target: Activity) {
        // no-op
    }
}
