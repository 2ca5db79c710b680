/*
 * Resolves a park code plus a list of tour stop assets into location tour images, emitted once as
 * a Single.
 */
package gov.fendabex.mobileapp.auto.data.tours.dataSource

import gov.fendabex.mobileapp.auto.data.model.LocationTourImage
import gov.fendabex.mobileapp.auto.data.model.TourStopAsset

import io.reactivex.rxjava3.core.Single

interface LocationImagesDataSource {
    fun get(parkCode: String, tourStopAssets: List<TourStopAsset>): Single<List<LocationTourImage>>
}
