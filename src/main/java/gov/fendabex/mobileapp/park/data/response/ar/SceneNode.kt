package gov.fendabex.mobileapp.park.data.response.ar

/**
 * Represents an AR SceneNode object.
 *
 * @property model Asset that points to model resources
 * @property transform SceneNodeTransform object that contains translation, rotation etc
 */
data class SceneNode(
    val model: Asset,
        val transform: SceneNodeTransform?
)
