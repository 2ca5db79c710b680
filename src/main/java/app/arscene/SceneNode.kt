/*
 * Turns a scene node response into its model URL and an optional transform.
 */
package app.arscene

import gov.fendabex.mobileapp.park.data.response.ar.SceneNode as SceneNodeResponse

data class SceneNode(
        val url: String,
        val transform: Transform?
) {

        companion object {
                /**
                 * A missing response transform stays null instead of becoming a default Transform.
                 */
                fun fromNode(sceneNode: SceneNodeResponse) : SceneNode {
                        return SceneNode(
                                url = sceneNode.model.url,
                                transform = sceneNode.transform?.let { Transform.fromTransform(it) }
                        )
                }
        }

}
