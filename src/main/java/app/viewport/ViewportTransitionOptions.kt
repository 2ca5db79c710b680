/*
 * Immutable transition options holding a maximum duration in milliseconds. They are created only
 * through Builder and compared by that value.
 */
package app.viewport

class DefaultViewportTransitionOptions private constructor(
    val maxDurationMs: Long
) {
    override fun equals(other: Any?) =
        other is DefaultViewportTransitionOptions &&
            maxDurationMs == other.maxDurationMs

    /**
     * Equal durations give equal instances and hashes, so two builds left at the default 3500
     * match.
     */
    override fun hashCode() = maxDurationMs.hashCode()

    override fun toString(): String {
        return "DefaultViewportTransitionOptions(maxDurationMs=$maxDurationMs)"
    }

    class Builder internal constructor() {
        /**
         * The maximum duration of the transition in millisecond.
         * Defaults to 3.5 seconds.
         */
        var maxDurationMs: Long = 3500

        /**
         * Builds a [DefaultViewportTransitionOptions].
         */
        fun build() = DefaultViewportTransitionOptions(
            maxDurationMs = maxDurationMs
        )
    }
}
