package rotation

/**
 * The yaw an AR target node is turned to, in degrees. Each update blends the new angle in by
 * [weight] (1 replaces the stored angle).
 */
class RotationState(value: Float, weight: Float) {
    var value: Float? = null
        private set

    init {
        update(value, weight)
    }

    fun update(newValue: Float, weight: Float) {
        val current = value
        value = if (current == null) newValue else {
            val delta = ((newValue - current) % 360f + 540f) % 360f - 180f
            ((current + delta * weight) % 360f + 360f) % 360f
        }
    }
}
