/*
 * Camera gesture typed as pitch, built with the default evaluator, letting an optional block
 * configure the new instance.
 */
package camera

import animation.CameraOptions2
import animation.GestureType

internal class PitchGesture(
    options: CameraOptions2,
    block: (PitchGesture.() -> Unit)?
) : CameraGesture(CategoriesListingView.AnimationDefaults.defaultEvaluator(), options) {

    private val gestureType: GestureType

    init {
        block?.invoke(this)
        gestureType = GestureType.PITCH
    }

    override fun getGestureType() = gestureType
}
