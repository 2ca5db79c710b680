package app.transform.rules

import app.transform.GtfsTransformer
import gov.fendabex.mobileapp.park.data.response.gtfs.GtfsData

/**
 * removes stops that aren't referenced by any stop_times row
 */
class UnusedStopFilter : GtfsTransformer {

    override fun transform(parkCode: String, gtfs: GtfsData): GtfsData {
        val used = buildSet(gtfs.stopTimes.size) {
            for (st in gtfs.stopTimes) add(st.stopId)
        }

        // Only stop_times references count, so a stop referenced solely elsewhere, such as a
        // parent station, is dropped.
        val filtered = gtfs.stops.filter { used.contains(it.stopId) }
        if (filtered.size == gtfs.stops.size) {
            // nothing to do
            return gtfs
        }
        return gtfs.copy(stops = filtered)
    }
}
