/*
 * Returns a copy of wildlife data with the directory string prepended to each item's image URL,
 * each scene node's model URL and the instructions image URL, leaving absent items, images or
 * instructions null.
 */
package app.arscene2

import gov.fendabex.mobileapp.park.data.response.ar.WildlifeData

class WildlifeUrlRewriter {

    /** Prefixes every asset URL of the wildlife data with the local files directory. */
    fun prefixFileUrls(wildlifeData: WildlifeData, filesDir: String): WildlifeData {
        // Concatenation adds no separator, so filesDir needs its own trailing slash; each image
        // URL is read inside a copy that runs only when that image exists.
        return wildlifeData.copy(
            items = wildlifeData.items?.map { item ->
                item.copy(
                    image = item.image?.copy(url = filesDir + item.image?.url),
                    scene = item.scene.copy(
                        nodes = item.scene.nodes.map { node ->
                            node.copy(
                                model = node.model.copy(
                                    url = filesDir + node.model.url
                                )
                            )
                        }
                    )
                )
            },
            instructions = wildlifeData.instructions?.copy(
                image = wildlifeData.instructions?.image?.copy(
                    url = filesDir + wildlifeData.instructions?.image?.url
                )
            ),
        )
    }
}
