package gov.fendabex.mobileapp.park.data.response.ar

/**
 * Represents an AR SceneNodeTransform object.
 *
 * @property rotate Rotation values.
 * @property translate Translation values.
 * @property scale Scale to resize the model.
 */
data class SceneNodeTransform(
    val rotate: List<Double>?,
    val translate: List<Double>?,
    val scale: List<Double>?
)
