/*
 * Lets a caller watch only a MotionLayout's transition progress by installing a
 * ProgressTransitionListener whose onProgress passes each progress value to the given lambda.
 */
package app.motion.ext

import androidx.constraintlayout.motion.widget.MotionLayout

fun MotionLayout.setProgressListener(block: (progress: Float) -> Unit) {
    setTransitionListener(
        object : ProgressTransitionListener() {
            override fun onProgress(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) = block(progress)
        }
    )
}
