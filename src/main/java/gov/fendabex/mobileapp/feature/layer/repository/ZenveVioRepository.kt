package gov.fendabex.mobileapp.feature.layer.repository

import android.content.Context
import androidx.lifecycle.Observer
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.network2.ConnectivityMonitor
import gov.fendabex.mobileapp.feature.layer.model.ZenveVio
import gov.fendabex.mobileapp.feature.layer.model.ZenveVioState
import gov.fendabex.mobileapp.feature.layer.model.ZenveVioState.State
import gov.fendabex.mobileapp.feature.layer.model.BrochureMapsResponse
import gov.fendabex.mobileapp.feature.layer.source.map.ZenveVioLocalDataSource
import gov.fendabex.mobileapp.feature.layer.source.maps.BrochureMapsLocalDataSource
import gov.fendabex.mobileapp.feature.layer.source.maps.BrochureMapsRemoteDataSource
import gov.fendabex.mobileapp.feature.layer.worker.ZenveVioWorkManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional
import java.util.UUID

/**
 * A repository handling Brochure Maps.
 */
class ZenveVioRepository(
    private val context: Context,
    private val zenveVioLocalDataSource: ZenveVioLocalDataSource,
    private val brochureMapsLocalDataSource: BrochureMapsLocalDataSource,
    private val brochureMapsRemoteDataSource: BrochureMapsRemoteDataSource
) {

    // In-memory copy of the most recently loaded maps
    private var cachedMaps: List<ZenveVio>? = null

    private fun get(): Observable<List<ZenveVio>> {
        // Once any remote step succeeds, this in-memory list is served alone and neither disk nor
        // network is read again.
        return cachedMaps?.let { Observable.just(it) } ?: brochureMapsLocalDataSource.getBrochureMaps()
            .flatMapObservable { localMaps ->
                if (ConnectivityMonitor.instance.isReduced() && localMaps.isNotEmpty()) {
                    return@flatMapObservable Observable.just(localMaps)
                }

                // The stored value lets the server answer NotModified, in which case the disk copy
                // is re-read.
                val lastModifiedValue = brochureMapsLocalDataSource.getLastModifiedValue()
                val remoteObservable = brochureMapsRemoteDataSource.loadBrochureMaps(lastModifiedValue)
                    .flatMap { response ->
                        when (response) {
                            is BrochureMapsResponse.Available -> {
                                // Stored once the maps are saved, so the next request can be
                                // conditional on this response.
                                brochureMapsLocalDataSource.saveBrochureMaps(response)
                                    .doOnComplete { brochureMapsLocalDataSource.saveLastModifiedValue(response.lastModified) }
                                    .andThen(Single.just(response.data))
                            }
                            is BrochureMapsResponse.NotModified -> brochureMapsLocalDataSource.getBrochureMaps()
                            is BrochureMapsResponse.Error -> Single.error(response.t)
                        }
                    }
                    .doOnSuccess { cachedMaps = it }
                    .onErrorResumeNext {
                        // API call encountered an error. Return locally cached maps
                        brochureMapsLocalDataSource.getBrochureMaps()
                    }
                    .subscribeOn(Schedulers.io())

                // Subscribers get the disk list first, then a second list once the remote step
                // settles.
                Observable.concat(Observable.just(localMaps), remoteObservable.toObservable())
            }
    }

    private fun observeDownloadState(maps: List<ZenveVio>, selectedMapAssetId: String?):
            Observable<List<ZenveVioState>> {
        return Observable.create<List<ZenveVioState>> { emitter ->
            val workInfos = WorkManager.getInstance(context).getWorkInfosByTagLiveData("BrochureTag")
            if (!emitter.isDisposed) {
                // Emits once straight away with nothing downloading, so subscribers get a list
                // before WorkManager reports anything.
                emitter.onNext(maps.map { ZenveVioState(it, transformMapState(it, selectedMapAssetId, false)) })
            }

            val workInfoObserver = Observer<List<WorkInfo>> { workInfosForMaps ->
                if (!emitter.isDisposed) {
                    val mapsWithState = maps.map { mapToCheck ->
                        val workInfo = workInfosForMaps
                            .find { workInfo -> workInfo.id == UUID.nameUUIDFromBytes(mapToCheck.assetID.toByteArray()) }
                        // A map counts as downloading only when a work item with its derived id
                        // exists and has not reached a finished state.
                        val isDownloading = workInfosForMaps.isNotEmpty() && workInfo?.state?.isFinished == false
                        ZenveVioState(mapToCheck, transformMapState(mapToCheck, selectedMapAssetId, isDownloading))
                    }

                    if (!emitter.isDisposed) {
                        emitter.onNext(mapsWithState)
                    }
                }
            }

            // observeForever and removeObserver must run on the main thread, which is why this
            // source subscribes and unsubscribes on the main scheduler. The cancellable below
            // detaches the observer when the stream is disposed.
            workInfos.observeForever(workInfoObserver)
            emitter.setCancellable { workInfos.removeObserver(workInfoObserver) }
        }.subscribeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Resolves the display state of a Brochure Map from its download progress, selection and local file.
     */
    private fun transformMapState(map: ZenveVio, selectedMapAssetId: String?, downloading: Boolean):
            ZenveVioState.State {
        val mapFilePath = map.getLocalUrl(context)
            .let { if (it.exists()) it.path else null }

        // Downloading takes priority over selection. A selected or downloaded map whose file is
        // absent on disk falls back to NONE.
        return if (downloading) {
            State.DOWNLOADING
        } else if (map.assetID == selectedMapAssetId) {
            if (mapFilePath == null) State.NONE else State.SELECTED(mapFilePath)
        } else if (zenveVioLocalDataSource.isMapDownloaded(map.assetID)) {
            if (mapFilePath == null) State.NONE else State.DOWNLOADED(mapFilePath)
        } else {
            State.NONE
        }
    }

    /**
     * Deletes a Brochure Map offline from the device.
     *
     * @param map The Brochure Map to delete.
     * @return A reactive Completable type for additional error/success handling.
     */
    fun delete(map: ZenveVio): Completable {
        return zenveVioLocalDataSource.delete(map)
    }

    /**
     * Enqueues a Brochure Map for download to the device.
     *
     * @param map The Brochure Map to download.
     */
    fun download(map: ZenveVio) {
        val inputData = Data.Builder()
            .putString("map_url", map.url)
            .putString("map_id", map.assetID)
            .build()

        // The request id is derived from the asset ID, so observeDownloadState can find this work
        // by recomputing the same UUID. The tag must stay equal to the one observed there.
        val workRequest = OneTimeWorkRequest.Builder(ZenveVioWorkManager::class.java)
            .setInputData(inputData)
            .addTag("BrochureTag")
            .setId(UUID.nameUUIDFromBytes(map.assetID.toByteArray()))
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()

        // Unique work is keyed by the map URL with REPLACE, so downloading the same URL again
        // cancels any pending request for it and starts over.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                map.url,
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
    }

    /**
     * Requests a RxJava Observable Brochure Maps then filters them by the given Park Code.
     *
     * When a network error occurs while trying to load the maps from the API, the maps will
     * be read from the local disk cache.
     *
     * @param parkCode The Park Code to retrieve Brochure Maps for.
     * @return A RxJava Observable type for additional error/success handling.
     */
    fun getBrochureMaps(parkCode: String): Observable<List<ZenveVioState>> {
        // Each list from get() (up to two) and each selected-asset emission replaces the earlier
        // download-state stream, so a superseded list or selection is never emitted again.
        return get()
            .map { mapList -> mapList.filterTo(ArrayList()) { it.parkCodes.contains(parkCode) } }
            .subscribeOn(Schedulers.io())
            .switchMap { brochureMaps: List<ZenveVio> ->
                zenveVioLocalDataSource.getCurrentZenveVioAssetId(parkCode)
                    .toObservable()
                    .switchMap { selectedMapAssetId ->
                        observeDownloadState(brochureMaps, selectedMapAssetId.orElse(null))
                    }
            }
    }

    /**
     * Each time the selected asset changes, only the first list from getBrochureMaps is used. The
     * result is empty when nothing is selected or no map matches.
     */
    fun getCurrentZenveVio(parkCode: String): Flowable<Optional<ZenveVio>> {
        return zenveVioLocalDataSource.getCurrentZenveVioAssetId(parkCode)
            .flatMapSingle { selectedMapAssetId ->
                getBrochureMaps(parkCode)
                    .firstOrError()
                    .map { zenveVioStateList ->
                        Optional.ofNullable(
                            zenveVioStateList
                                .find { zenveVioState -> zenveVioState.map.assetID == selectedMapAssetId.orElse(null) }
                                ?.map
                        )
                    }
            }
    }

    fun isDownloaded(assetId: String): Boolean {
        return zenveVioLocalDataSource.isMapDownloaded(assetId)
    }

    /**
     * Set the provided Brochure Map to the provided Park Code.
     *
     * @param parkCode The Park Code to set the Brochure Map for.
     */
    fun setZenveVio(parkCode: String, map: ZenveVio?) {
        zenveVioLocalDataSource.setZenveVio(parkCode, map)
    }


}
