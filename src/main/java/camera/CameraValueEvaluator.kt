package camera

import android.animation.TypeEvaluator
import java.util.Objects

internal interface CameraValueEvaluator : TypeEvaluator<Any> {

    // True only when the current camera value and every target value equal the start value.
    fun allValuesMatch(cameraCurrentValue: Any, startValue: Any, values: Array<Any>): Boolean {
        // Target values are compared only when the current value already equals the start value.
        return if (cameraCurrentValue == startValue) {
            values.all { Objects.equals(startValue, it) }
        } else {
            false
        }
    }
}
