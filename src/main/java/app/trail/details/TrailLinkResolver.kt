/*
 * Resolves links between trails and things to do in a full park container, in either direction,
 * from the trails model's link list. Each lookup gathers matching ids in link order without
 * repeats, then replaces each id with the first container item carrying it, and drops ids that
 * have no item.
 */
package app.trail.details

import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailsPdfDataResponse

object TrailLinkResolver {

    /** Resolve things-to-do linked to a given trail. */
    fun findThingsToDoForTrail(
        container: ParkContainer.Available.Full,
        trailId: String,
    ): List<ThingsToDoDataResponse> {
        if (trailId.isBlank()) return emptyList()
        // A missing trails info or a missing link list gives no links, and so an empty result.
        val links = container.trailsModel.info?.thingToDoLinks.orEmpty()
        val thingIds = collectThingsToDoIds(links, trailId)

        return thingIds
            .mapNotNull { id -> container.thingsToDo.firstOrNull { it.id == id } }
    }

    /** Resolve trails linked to a given things-to-do item. */
    fun findTrailsForThingToDo(
        container: ParkContainer.Available.Full,
        thingToDoId: String,
    ): List<TrailDataResponse> {
        if (thingToDoId.isBlank()) return emptyList()
        val links = container.trailsModel.info?.thingToDoLinks.orEmpty()
        val trailIds = collectTrailIds(links, thingToDoId)

        return trailIds
            .mapNotNull { id -> container.trails.firstOrNull { it.id == id } }
    }

    private fun collectThingsToDoIds(
        links: List<TrailsPdfDataResponse.TrailLink>,
        trailId: String,
    ): List<String> {
        // Blank ids inside a link are skipped; if two links for the same trail both list "t1", it
        // is returned once.
        return links
            .filter { it.trailID == trailId }
            .flatMap { it.thingsToDoIDs.orEmpty() }
            .filter { it.isNotBlank() }
            .distinct()
    }

    private fun collectTrailIds(
        links: List<TrailsPdfDataResponse.TrailLink>,
        thingToDoId: String,
    ): List<String> {
        // Matching is exact, with no trimming or case folding; links whose trail id is null or
        // blank are dropped after the match.
        return links
            // A null thingsToDoIDs is treated as empty before checking contains.
            .filter { (it.thingsToDoIDs ?: emptyList()).contains(thingToDoId) }
            .mapNotNull { it.trailID?.takeIf(String::isNotBlank) }
            .distinct()
    }
}
