/*
 * Camera gesture typed as zoom, built with either the default evaluator or a supplied one, and
 * letting an optional block configure the new instance.
 */
package camera

import android.animation.TypeEvaluator
import animation.CameraOptions2
import animation.GestureType

internal class ZoomGesture : CameraGesture {

    /**
     * Property initializers run before secondary constructor bodies, so the block already sees
     * ZOOM.
     */
    private val gestureType = GestureType.ZOOM

    constructor(options: CameraOptions2, block: (ZoomGesture.() -> Unit)?) : super(
        CategoriesListingView.AnimationDefaults.defaultEvaluator(),
        options
    ) {
        block?.invoke(this)
    }

    override fun getGestureType() = gestureType

    constructor(
        evaluator: TypeEvaluator<Any>,
        options: CameraOptions2,
        block: (ZoomGesture.() -> Unit)?
    ) : super(evaluator, options) {
        block?.invoke(this)
    }
}
