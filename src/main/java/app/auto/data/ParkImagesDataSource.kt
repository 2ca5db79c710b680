package app.auto.data

import app.auto.mapper.TourImageMapper
import gov.fendabex.mobileapp.auto.data.model.TourStopAsset
import gov.fendabex.mobileapp.auto.data.tours.dataSource.LocationImagesDataSource
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import io.reactivex.rxjava3.core.Single

/**
 * Maps the images of a fully available park to the given tour stop assets.
 */

internal class ParkImagesDataSource(
    private val parkContainerStore: ParkContainerStore,
    private val autoLocationTourImagesMapper: TourImageMapper
) : LocationImagesDataSource {

    /**
     * Uses the first full park container; any error yields an empty list.
     */
    override fun get(
        parkCode: String,
        tourStopAssets: List<TourStopAsset>
    ) =
        parkContainerStore.getParkContainer(parkCode)
            .filter(ParkFullPredicate)
            .map(ParkFullCast)
            .firstOrError()
            .map { autoLocationTourImagesMapper.toTourImages(it, tourStopAssets) }
            .onErrorReturnItem(emptyList())
}
