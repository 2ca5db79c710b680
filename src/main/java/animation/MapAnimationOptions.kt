/*
 * Holds optional owner, duration, start delay and interpolator settings for a map animation,
 * created only through the nested Builder because the constructor is private. Each builder setter
 * stores one value and returns the same builder for chaining, and build() copies the current
 * values into a new options object, leaving any field that was never set as null. Equality and
 * hashing compare all four fields.
 */
package animation

import android.animation.TimeInterpolator

public class MapAnimationOptions private constructor(
    public val owner: String?,

    public val duration: Long?,

    public val startDelay: Long?,

    public val interpolator: TimeInterpolator?
) {
    public class Builder {
        /**
         * Every field starts null, and build() reads the fields without clearing them, so one
         * builder can produce several options objects, each reflecting the values set so far.
         */
        private var owner: String? = null
        private var duration: Long? = null
        private var startDelay: Long? = null
        private var interpolator: TimeInterpolator? = null

        public fun setOwner(owner: String): Builder =
            apply { this.owner = owner }

        public fun setDuration(duration: Long): Builder =
            apply { this.duration = duration }

        public fun setStartDelay(startDelay: Long): Builder =
            apply { this.startDelay = startDelay }

        public fun setInterpolator(interpolator: TimeInterpolator): Builder =
            apply { this.interpolator = interpolator }

        public fun build(): MapAnimationOptions = MapAnimationOptions(
            owner = owner,
            duration = duration,
            startDelay = startDelay,
            interpolator = interpolator
        )
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != MapAnimationOptions::class.java) return false

        other as MapAnimationOptions

        if (this.owner != other.owner) return false
        if (this.duration != other.duration) return false
        if (this.startDelay != other.startDelay) return false
        if (this.interpolator != other.interpolator) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = owner?.hashCode() ?: 0
        // A null field adds 0 at its step, so options with all four fields null hash to
        // ((0*31+0)*31+0)*31+0 = 0.
        result = result * 31 + (duration?.hashCode() ?: 0)
        result = result * 31 + (startDelay?.hashCode() ?: 0)
        result = result * 31 + (interpolator?.hashCode() ?: 0)
        return result
    }

    public companion object
}
