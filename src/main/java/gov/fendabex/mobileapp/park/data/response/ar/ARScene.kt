/*
 * Holds an AR scene as an ordered list of its nodes.
 */
package gov.fendabex.mobileapp.park.data.response.ar

data class ARScene(val nodes: List<SceneNode>)
