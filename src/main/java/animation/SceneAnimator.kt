package animation

import android.view.View
import android.view.ViewTreeObserver

/**
 * A timeline of numbered tracks, each a row of segments played one after another. A segment
 * moves one value from its start to its end and hands each step to its update callback. Nothing
 * runs by itself: [seek] (through [SceneProgress]) sets how far a track has played.
 */
class SceneAnimator private constructor() {

    private val tracks = sortedMapOf<Int, Track>()

    fun track(index: Int): Track = tracks.getOrPut(index) { Track() }

    /**
     * Plays track [index] to [fraction] (0 = start, 1 = end). An unknown track does nothing.
     */
    fun seek(index: Int, fraction: Float) {
        tracks[index]?.seek(fraction.coerceIn(0f, 1f))
    }

    /**
     * Track numbers, lowest first.
     */
    fun trackIndexes(): List<Int> = tracks.keys.toList()

    class Track internal constructor() {
        private val segments = sortedMapOf<Int, Segment>()

        fun segment(index: Int): Segment = segments.getOrPut(index) { Segment() }

        internal fun seek(fraction: Float) {
            val total = segments.values.sumOf { it.duration.toDouble() }.toFloat()
            if (total <= 0f) return
            // Segments follow one another: each takes its share of the track by its duration.
            var start = 0f
            for (segment in segments.values) {
                val share = segment.duration / total
                val local = if (share <= 0f) {
                    if (fraction >= start) 1f else 0f
                } else {
                    ((fraction - start) / share).coerceIn(0f, 1f)
                }
                segment.apply(local)
                start += share
            }
        }
    }

    class Segment internal constructor() {
        private var from = 0f
        private var to = 0f
        internal var duration = 1f
            private set
        private var listener: ((Float) -> Unit)? = null

        fun values(from: Float, to: Float): Segment {
            this.from = from
            this.to = to
            return this
        }

        fun duration(duration: Float): Segment {
            this.duration = duration
            return this
        }

        fun onUpdate(listener: (Float) -> Unit): Segment {
            this.listener = listener
            return this
        }

        internal fun apply(fraction: Float) {
            listener?.invoke(from + (to - from) * fraction)
        }
    }

    companion object {
        /**
         * Returns the timeline at once and runs [build] after the next layout of [root], when the
         * views have their sizes and positions, so the tracks can read their start values then.
         */
        fun create(root: View, build: () -> Unit): SceneAnimator {
            val animator = SceneAnimator()
            root.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // One-shot: the tracks are built once.
                        root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        build()
                    }
                }
            )
            return animator
        }
    }
}
