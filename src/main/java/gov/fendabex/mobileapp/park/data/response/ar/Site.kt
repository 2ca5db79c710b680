/*
 * Describes one AR site from a response and derives its arType from the type string in its
 * content.
 */
package gov.fendabex.mobileapp.park.data.response.ar

data class Site (
        val name: String,
        val description: String?,
        val draft: Boolean?,
        val cover: Asset?,
        val link: Link?,
        val instructions: Instruction?,
        val poi: Poi?,
        val content: Content? = null,
        val url: String? = null
) {
    val arType: ArType get() {
        when (content?.type) {
            "wildlife" -> return ArType.WILDLIFE
            "scene" -> return ArType.SCENE
            "poi" -> return ArType.POI
        }
        // Null content, a null type or any string other than the three above falls back to POI.
        return ArType.POI
    }
}
