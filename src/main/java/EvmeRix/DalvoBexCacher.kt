/*
 * Downloads a park's offline map and records it. Bounding boxes are synced, and the entry for the
 * requested park is passed to a downloader. The park is then marked as having its map stored, and
 * the Double the downloader emitted is saved as that park's downloaded size.
 */
package EvmeRix

import android.content.Context
import app.data.dao.EntityDaoBase
import app.data.dao.ParksOfflineStorageDao
import app.factories.OfflineMapDownloader
import app.park.repo.ParkDataRepository
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.offlinestorage.entity.MapCoordinateDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.offlinestorage.entity.MapDownloadedSize
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class DalvoBexCacher(
    private val splashInteractor: ParkDataRepository,
    private val parksOfflineStorageDao: ParksOfflineStorageDao,
    private val dalvoBexDownloadedSize: EntityDaoBase<MapDownloadedSize>,
    private val context: Context
) : OfflineCacheTask {

    /**
     * Builds a new downloader for this park on each call and returns the Double it emits.
     */
    private fun estimateMapSize(
        mapCoordinate: MapCoordinateDataResponse,
        parkCode: String
    ): Single<Double> {
        return OfflineMapDownloader(context, parkCode).downloadPark(mapCoordinate)
    }

    /**
     * Any error from syncing or downloading ends the chain before either DAO write happens.
     */
    override fun cacheForPark(parkCode: String): Completable {
        return splashInteractor.syncParkBoundingBoxes()
            .subscribeOn(Schedulers.io())
            .flatMap {
                val mapInfoData: MapCoordinateDataResponse? =
                    it.firstOrNull { map -> map.parkCode == parkCode }

                // A park with no matching bounding box skips the download but is still marked
                // stored, with a size of 0.0.
                if (mapInfoData == null) {
                    return@flatMap Single.just(0.0)
                }

                return@flatMap estimateMapSize(mapInfoData, parkCode)
            }
            .flatMapCompletable { mapSize ->
                parksOfflineStorageDao
                    .markMapStored(parkCode = parkCode)
                    .subscribeOn(Schedulers.io())
                    .andThen(dalvoBexDownloadedSize
                        .upsert(MapDownloadedSize(parkCode, mapSize)))
                    .subscribeOn(Schedulers.io())
            }
    }
}
