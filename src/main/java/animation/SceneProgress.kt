package animation

/**
 * Drives a [SceneAnimator] from a pager: scrolling from page n towards page n+1 plays track n.
 * Tracks of earlier pages stay at their end, those of later pages at their start.
 */
class SceneProgress(private val animator: SceneAnimator?) {

    fun update(position: Int, positionOffset: Float) {
        val scene = animator ?: return
        val indexes = scene.trackIndexes()
        // Later tracks first (each starts where the one before it ends), then the earlier ones
        // played through in order, then the current one, so the current value wins.
        indexes.filter { it > position }.sortedDescending().forEach { scene.seek(it, 0f) }
        indexes.filter { it < position }.forEach { scene.seek(it, 1f) }
        scene.seek(position, positionOffset)
    }
}
