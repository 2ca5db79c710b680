/*
 * When invoked, sets a ValueAnimator's interpolator and duration to the values given at
 * construction and leaves its other settings unchanged.
 */
package gestures

import android.animation.TimeInterpolator
import android.animation.ValueAnimator

internal class BearingInterpolatedAnimator(
    private val interpolator: TimeInterpolator,
    private val duration: Long
) : Function1<ValueAnimator, Unit> {
    override fun invoke(it: ValueAnimator) {
        it.interpolator = interpolator
        it.duration = duration
    }
}
