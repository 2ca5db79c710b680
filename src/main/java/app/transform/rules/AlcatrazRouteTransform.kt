package app.transform.rules

import app.transform.GtfsTransformer
import gov.fendabex.mobileapp.park.data.response.gtfs.GtfsData
import java.util.UUID

/**
 * A GTFS transformer for the Alcatraz (alca) national park.
 *
 * This transformer identifies routes that share an identical set of stops and groups them
 * under a new parent route. For each group of sibling routes, we create a new
 * parent [GtfsData.Route] that represents the entire service. The original child routes are then
 * updated to point to this new parent route.
 */
class AlcatrazRouteTransform : GtfsTransformer {

    /**
     * Applies the transformation to the provided GTFS data for the 'alca' park.
     *
     * @param parkCode The park code, used to apply this rule only to Alcatraz.
     * @param data The complete [GtfsData] object for the park.
     * @return A new [GtfsData] object with the relevant routes updated.
     */
    override fun transform(parkCode: String, data: GtfsData): GtfsData {
        // Guard clause to ensure this transformation only runs for Alcatraz.
        if (parkCode != "alca") return data

        val groups = groupRoutesByStopSet(data)
        if (groups.isEmpty()) return data

        val routesById = data.routes.associateBy { it.routeId }
        val newParentRoutes = ArrayList<GtfsData.Route>()

        // Child routes are updated in place, looked up by their position in the route list.
        val updatedRoutes = data.routes.toMutableList()
        // If route IDs repeat, the last index wins and only that copy gets the parent ID.
        val indexByRouteId = updatedRoutes.mapIndexed { index, route -> route.routeId to index }.toMap()

        // Create a parent route for each group and point its children to it.
        for (group in groups) {
            // The first child acts as the parent's template; which route that is follows HashMap
            // iteration order, not the route list.
            val firstRoute = routesById[group.first()] ?: continue
            // A fresh UUID is drawn on every run, so the same feed gets different parent IDs each
            // time.
            val parentId = newParentId()
            newParentRoutes += createAlcatrazRoute(firstRoute, parentId)
            for (childId in group) {
                val index = indexByRouteId[childId] ?: continue
                updatedRoutes[index] = updatedRoutes[index].copy(parentRouteId = parentId)
            }
        }

        // Parents are appended after all original routes, so existing routes keep their positions.
        return data.copy(routes = updatedRoutes + newParentRoutes)
    }

    /**
     * Identifies groups of routes that serve the exact same set of stops.
     *
     * @param data The GTFS data to analyze.
     * @return A list of lists, where each inner list contains the routeIds of routes in a group.
     */
    private fun groupRoutesByStopSet(data: GtfsData): List<List<String>> {
        val routeStops = routeStopsByRoute(data)
        if (routeStops.isEmpty()) return emptyList()

        // Create a signature for each route's sorted stop set and group the routes by it.
        val routesBySignature = HashMap<String, MutableList<String>>()
        for ((routeId, stops) in routeStops) {
            if (stops.isEmpty()) continue
            // Stop IDs are sorted before joining, so visit order is ignored: stops {B, A} and {A,
            // B} both give the signature "A|B".
            val signature = stops.asSequence().sorted().joinToString("|")
            routesBySignature.getOrPut(signature) { ArrayList() }.add(routeId)
        }
        // A stop set served by only one route forms no group, so such a route gets no parent.
        return routesBySignature.values
            .filter { it.size > 1 }
            .map { it.toList() }
    }

    /**
     * Creates a new route object for a group of sibling routes by cloning one of them.
     *
     * @param source A sample route from the group to use as a template.
     * @param newRouteId The generated ID for the new parent route.
     * @return The new, unified [GtfsData.Route].
     */
    private fun createAlcatrazRoute(source: GtfsData.Route, newRouteId: String): GtfsData.Route {
        // Creates a new route with a generic name and no short name or description.
        return source.copy(
            routeId = newRouteId,
            routeShortName = null,
            routeLongName = "Alcatraz Tour",
            routeDesc = null,
        )
    }

    /**
     * Generates a unique ID for a new parent route.
     */
    private fun newParentId(): String {
        return "parent_alcatraz_${UUID.randomUUID()}"
    }

    /**
     * Builds a map from each route ID to the set of stop IDs it serves.
     *
     * @param data The GTFS data to analyze.
     * @return A map of routeId to a set of its stopIds.
     */
    private fun routeStopsByRoute(data: GtfsData): Map<String, Set<String>> {
        // Map each trip_id to its route_id.
        val tripToRoute = HashMap<String, String>(data.trips.size)
        for (trip in data.trips) {
            tripToRoute[trip.tripId] = trip.routeId
        }

        // Group stop_ids by their route_id.
        val out = HashMap<String, MutableSet<String>>()
        for (st in data.stopTimes) {
            // Stop_times whose trip is absent from trips are ignored and add no stops to any
            // route.
            val routeId = tripToRoute[st.tripId] ?: continue
            out.getOrPut(routeId) { LinkedHashSet() }.add(st.stopId)
        }
        return out
    }

    companion object
}
