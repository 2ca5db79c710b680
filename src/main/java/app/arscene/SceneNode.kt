package app.arscene

import app.arscene.SceneNode as SceneNodeResponse

data class SceneNode(
        val url: String,
        val transform: Transform?
) {

        companion object {
                fun fromNode(sceneNode: SceneNodeResponse) : SceneNode {
                        return SceneNode(
                                url = sceneNode.model.url,
                                transform = sceneNode.transform?.let { Transform.fromTransform(it) }
                        )
                }
        }

}
