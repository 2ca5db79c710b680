/*
 * Immutable viewport plugin options holding one flag and compared by value. Instances come only
 * from Builder, and its internal constructor limits creating builders to this module.
 */
package app.viewport

class ViewportPluginOptions private constructor(
    val transitionsToIdleUponUserInteraction: Boolean
) {
    /**
     * Two instances with the same flag are equal and hash alike, as a data class would.
     */
    override fun equals(other: Any?) =
        other is ViewportPluginOptions &&
            transitionsToIdleUponUserInteraction == other.transitionsToIdleUponUserInteraction

    override fun hashCode() = transitionsToIdleUponUserInteraction.hashCode()

    override fun toString(): String {
        return "ViewportPluginOptions(transitionsToIdleUponUserInteraction=" +
            "$transitionsToIdleUponUserInteraction)"
    }

    class Builder internal constructor() {
        /**
         * `true` by default. When `true`, the viewport transitions to idle
         * upon user interaction.
         */
        var transitionsToIdleUponUserInteraction: Boolean = true

        /**
         * Builds a [ViewportPluginOptions].
         */
        fun build() = ViewportPluginOptions(
            transitionsToIdleUponUserInteraction = transitionsToIdleUponUserInteraction
        )
    }
}
