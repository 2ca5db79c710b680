/*
 * Describes one AR scene: the models to load plus optional labels, shadow, audio and toast, with
 * every nested type Serializable so the whole scene can be Java-serialized.
 */
package gov.fendabex.mobileapp.park.data.response.ar.scene

import java.io.Serializable

/**
 * Only nodes has no default; the other four parts fall back to null.
 */
data class ArScene(
    val nodes: List<Node>,
    val labels: List<Label>? = null,
    val shadow: Shadow? = null,
    val audio: Audio? = null,
    val toast: Toast? = null,
) : Serializable {

    data class Node(
        val model: Model,
    ) : Serializable

    data class Model(
        val url: String
    ) : Serializable

    data class Label(
        val text: String,
        val position: List<Double>,
        val spokeHeight: Int?,
        val link: String?,
        val ignoresDepth: Boolean?,
    ) : Serializable

    /**
     * Both fields default to null, so an empty shadow object still builds.
     */
    data class Shadow(
        val radius: Int? = null,
        val receiverNodeName: String? = null,
    ) : Serializable

    data class Audio(
        val url: String,
        val title: String?,
        val transcript: String?,
    ) : Serializable
}
