/*
 * Runs three GTFS transforms in a fixed order, giving each one the park code and the output of the
 * step before it.
 */
package app.transform

import app.transform.rules.AlcatrazRouteTransform
import app.transform.rules.CalendarExpiryTransform
import app.transform.rules.UnusedStopFilter
import gov.fendabex.mobileapp.park.data.response.gtfs.GtfsData

class CompositeGtfsTransformer(
    dateTransformer: CalendarExpiryTransform,
    garbageTransformer: UnusedStopFilter,
    alcatrazTransformer: AlcatrazRouteTransform
) : GtfsTransformer {

    /**
     * The order here differs from the constructor: unused stops are filtered first, then calendar
     * expiry, then the route rule.
     */
    private val transformers = listOf(
        garbageTransformer,
        dateTransformer,
        alcatrazTransformer
    )

    override fun transform(parkCode: String, gtfs: GtfsData): GtfsData {
        // Each output feeds the next transform, and the first receives the original data.
        return transformers.fold(gtfs) { result, transformer ->
            transformer.transform(parkCode, result)
        }
    }
}
