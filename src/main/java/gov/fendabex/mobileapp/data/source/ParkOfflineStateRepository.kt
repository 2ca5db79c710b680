/*
 * Derives the offline-download state of parks from three streams: stored offline records from the
 * DAO, the download queue, and a connectivity flag. combineLatest recomputes whenever any of them
 * emits, so nothing comes out until all three have produced a value. The queue stream's value is
 * never read. It only triggers recomputation, while the status itself is read synchronously
 * through getStatus. observe tracks one park, observeParkCodes tracks every stored park in DAO
 * order, and get takes the first computed state.
 */
package gov.fendabex.mobileapp.data.source

import app.network2.ConnectivityMonitor
import app.data.dao.ParksOfflineStorageDao
import gov.fendabex.mobileapp.feature.offline.ParkDownloadingQueueRepository
import gov.fendabex.mobileapp.offlineStorage.data.OfflineStateSource
import gov.fendabex.mobileapp.offlineStorage.data.ParkOfflineState
import gov.fendabex.mobileapp.ui.parks.entity.ParkOfflineStorage
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3

class ParkOfflineStateRepository(
    private val parksOfflineStorageDao: ParksOfflineStorageDao,
    private val parkDownloadingQueueRepository: ParkDownloadingQueueRepository,
) : OfflineStateSource {

    /**
     * Only the first combined value is taken. A stream that errors or completes empty
     * (NoSuchElementException from firstOrError) yields Absent.
     */
    override fun get(parkCode: String): Single<ParkOfflineState> {
        return observe(parkCode)
            .firstOrError()
            .onErrorReturn(::absentOnError)
    }

    override fun observe(parkCode: String): Flowable<ParkOfflineState> {
        val parksFlowable = parksOfflineStorageDao.readStorageByParkCode(parkCode)
        val queueFlowable = parkDownloadingQueueRepository.getQueueFlowable()
        // BackpressureStrategy.LATEST keeps only the newest connectivity flag when downstream lags
        // behind.
        val internetAvailableFlowable = ConnectivityMonitor.instance.observeState()
            .map(InternetAvailableMapper)
            .toFlowable(BackpressureStrategy.LATEST)
        return Flowable.combineLatest(
            parksFlowable,
            queueFlowable,
            internetAvailableFlowable,
            Function3 { offlineSupport, qip, internetConnectionAvailable ->

                observeParkState(parkCode, offlineSupport, internetConnectionAvailable).second
            }
        )
    }

    override fun observeParkCodes(): Flowable<List<Pair<String, ParkOfflineState>>> {
        val parksFlowable = parksOfflineStorageDao.readAllStorageList()
        val queueFlowable = parkDownloadingQueueRepository.getQueueFlowable()
        val internetAvailableFlowable = ConnectivityMonitor.instance.observeState()
            .map(ConnectedStateMapper)
            .toFlowable(BackpressureStrategy.LATEST)
        return Flowable.combineLatest(
            parksFlowable,
            queueFlowable,
            internetAvailableFlowable,
            Function3 { offlineSupport, _, internetConnectionAvailable ->

                observeParkStates(offlineSupport, internetConnectionAvailable)
            }
        )
    }

    /**
     * Emits the same stream as observeParkCodes with the codes dropped and the order kept.
     */
    override fun observe(): Flowable<List<ParkOfflineState>> {
        return observeParkCodes().map(ParkStatesExtractor)
    }

    /**
     * Every error becomes Absent; the throwable itself is ignored.
     */
    private fun absentOnError(it: Throwable): ParkOfflineState {
        return ParkOfflineState.Absent
    }

    private fun observeParkState(
        parkCode: String,
        offlineSupport: List<ParkOfflineStorage>,
        internetConnectionAvailable: Boolean,
    ): Pair<String, ParkOfflineState> {
        // A park with no stored record is Absent, whatever its queue status or connectivity.
        val parkOfflineStorage =
            offlineSupport.find { it.parkCode == parkCode } ?: return parkCode to ParkOfflineState.Absent
        if (parkOfflineStorage.isAllFieldsSaved()) {
            return parkCode to ParkOfflineState.Existed
        }

        // Only partly saved records get here. For example, status Downloading with the flag true
        // gives Loading with the saved-fields percentage, while the flag false shows it as Queued.
        when (parkDownloadingQueueRepository.getStatus(parkCode)) {
            ParkDownloadingQueueRepository.ParkDownloadStatus.Queued -> {
                return parkCode to ParkOfflineState.Queued
            }
            ParkDownloadingQueueRepository.ParkDownloadStatus.Downloading -> {
                if (internetConnectionAvailable) {
                    // loading
                    return parkCode to ParkOfflineState.Loading(
                        progress = parkOfflineStorage.calculateSavedFieldsPercentage()
                    )
                } else {
                    return parkCode to ParkOfflineState.Queued
                }
            }
            ParkDownloadingQueueRepository.ParkDownloadStatus.NotQueued -> {
                return if (!parkOfflineStorage.isAllFieldsSaved()) {
                    parkCode to ParkOfflineState.Retry
                } else {
                    parkCode to ParkOfflineState.Absent
                }
            }

        }

    }

    private fun observeParkStates(
        offlineSupport: List<ParkOfflineStorage>,
        internetConnectionAvailable: Boolean,
    ): List<Pair<String, ParkOfflineState>> {
        // Codes are taken from the records themselves, so a duplicated code gives one pair per
        // occurrence, each resolved by find to the first matching record.
        val parkCodes = offlineSupport.map { it.parkCode }
        return parkCodes.map {
            observeParkState(it, offlineSupport, internetConnectionAvailable)
        }
    }

}
