package app.transform

import gov.fendabex.mobileapp.park.data.response.gtfs.GtfsData

/** One rewrite of a park's GTFS data; CompositeGtfsTransformer chains them. */
interface GtfsTransformer {
    fun transform(parkCode: String, gtfs: GtfsData): GtfsData
}
