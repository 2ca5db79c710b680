/*
 * Hooks a listener to the image page's MotionLayout and calls the contract's onClose only when a
 * transition completes at the layout's end state; settling back at the start does nothing.
 * setTransitionListener keeps one listener, so calling transition() again replaces the earlier
 * one.
 */
package transition

import androidx.constraintlayout.motion.widget.MotionLayout
import com.github.chrisbanes.photoview.PhotoView
import contract.ImageItemContract

/**
 * Closes the image screen when the page's motion (the swipe away) reaches its end state.
 */
class ImageTransitionHelper(private val itemContract: ImageItemContract) {

    fun transition(container: MotionLayout, imageHolder: PhotoView) {
        container.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) = Unit

            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) = Unit

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // The layout arrives as nullable in this callback, so a null one is ignored rather
                // than compared.
                if (motionLayout != null && currentId == motionLayout.endState) {
                    itemContract.onClose()
                }
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) = Unit
        })
        imageHolder.isClickable = true
    }
}
