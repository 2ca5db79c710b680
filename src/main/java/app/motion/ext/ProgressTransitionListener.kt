/*
 * Adapts MotionLayout's four-callback TransitionListener to one progress callback: subclasses
 * implement only onProgress, while the start, completion and trigger events fall into empty
 * bodies.
 */
package app.motion.ext

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * A transition listener that forwards only progress changes to [onProgress].
 */
abstract class ProgressTransitionListener : MotionLayout.TransitionListener {

    abstract fun onProgress(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float)

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

    /**
     * Passes the layout, both state ids and the progress value through unchanged.
     */
    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) =
        onProgress(motionLayout, startId, endId, progress)

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {}

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
}
