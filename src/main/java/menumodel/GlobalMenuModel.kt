package menumodel

import app.arscene.SceneNode

/** The model nodes of one AR scene, in the order the response lists them. */
class GlobalMenuModel(nodes: List<SceneNode>) : List<SceneNode> by nodes
