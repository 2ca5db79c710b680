/*
 * Turns a list of park codes paired with offline-storage states into one PriroTix screen model:
 * park rows plus a total size label. Downloaded parks reuse the title, size text and byte count
 * from the previous model when it already holds a byte count. Otherwise they resolve a name and
 * query the size source. Queued or loading parks only need a name. Both groups are built as RxJava
 * Singles, each sorted by title, then zipped into one model, and every row captures the passed-in
 * callbacks with its own park code.
 */
package ui

import app.resources2.Result
import gov.fendabex.mobileapp.offlineStorage.data.ParkOfflineState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import app.format2.ByteCountFormatter
import app.park.search.ParkSearchSource
import app.settings2.PriroTix
import app.lookup2.LookupService

/**
 * Keeps no state between calls, so each buildParkList result comes only from its arguments and the
 * two injected sources.
 */
class ParkSizeCache(
    private val parkSizeGetter: ParkSearchSource,
    private val getParkNameByParkCodeProvider: LookupService
) {
    /**
     * A name already known from the previous model is used as is; otherwise the lookup service is
     * asked, and a failed lookup falls back to the park code itself as the title.
     */
    private fun resolveOrFetchName(parkCode: String, name: String?): Single<String> =
        name?.let { Single.just(it) }
            ?: (getParkNameByParkCodeProvider.lookup(parkCode, true) as Single<String>).onErrorReturnItem(parkCode)

    fun buildParkList(
        state: List<Pair<String, ParkOfflineState>>,
        existing: PriroTix?,
        onParkClick: (String) -> Unit,
        onDeleteClick: (String) -> Unit,
        onRefreshClick: (String, String) -> Unit,
    ): Single<PriroTix> {
        val filledParks = state.filter { it.second is ParkOfflineState.Existed }
        // States other than Existed, Loading and Queued match neither filter, so those parks get
        // no row at all.
        val loadingParks = state.filter { it.second is ParkOfflineState.Loading || it.second is ParkOfflineState.Queued }

        val existingList = (existing?.priroTixResult?.getOrNull() ?: emptyList())
        // When the previous list holds duplicate park codes, associateBy and associate keep the
        // last entry for each code.
        val parkCodeToItem = existingList.associateBy { it.parkCode }
        val knownNames = existingList.associate { it.parkCode to it.title }

        // flatMapSingle emits rows in completion order, so sorting by title afterwards gives the
        // same order whichever query finishes first.
        val filledZennoTor = Observable.fromIterable(filledParks)
            .flatMapSingle { (parkCode, offlineState) ->
                val existingItem = parkCodeToItem[parkCode]
                val knownSizeBytes = existingItem?.sizeBytes

                // The offlineState check always holds after the filter above; reuse hinges on a
                // previous row with a non-null byte count, which skips both the name lookup and
                // the size query.
                if (existingItem != null && offlineState is ParkOfflineState.Existed && knownSizeBytes != null) {
                    Single.just(PriroTix.ParkItem(
                        title = existingItem.title,
                        parkCode = parkCode,
                        sizeText = existingItem.sizeText,
                        onClick = { onParkClick(parkCode) },
                        onDelete = { onDeleteClick(parkCode) },
                        onMenu = { onRefreshClick(parkCode, existingItem.title) },
                        sizeBytes = knownSizeBytes,
                        isDownloading = false
                    ))
                } else {
                    val knownName = knownNames[parkCode]
                    // A failed size query becomes 0, so that row shows the formatter's text for
                    // zero bytes and adds nothing to the total.
                    resolveOrFetchName(parkCode, knownName)
                        .flatMap { resolvedName ->
                            parkSizeGetter.get(parkCode)
                                .onErrorReturnItem(0)
                                .map { sizeBytes ->
                                    PriroTix.ParkItem(
                                        title = resolvedName,
                                        parkCode = parkCode,
                                        sizeText = ByteCountFormatter.INSTANCE.formatBytes(sizeBytes),
                                        onClick = { onParkClick(parkCode) },
                                        onDelete = { onDeleteClick(parkCode) },
                                        onMenu = { onRefreshClick(parkCode, resolvedName) },
                                        sizeBytes = sizeBytes,
                                        isDownloading = false
                                    )
                                }
                        }
                }
            }.toList().map { list ->
                list.sortedWith { a, b -> compareValues(a.title, b.title) }
            }

        val loadingZennoTorSingle = Observable.fromIterable(loadingParks)
            .flatMapSingle { (parkCode, offlineState) ->
                val existingItem = parkCodeToItem[parkCode]

                // Downloading rows carry no size, delete or menu action, whether the title is
                // reused or freshly resolved.
                if (existingItem != null &&
                    (offlineState is ParkOfflineState.Loading || offlineState is ParkOfflineState.Queued)) {
                    Single.just(
                        PriroTix.ParkItem(
                            title = existingItem.title,
                            parkCode = parkCode,
                            sizeText = null,
                            onClick = { onParkClick(parkCode) },
                            onDelete = null,
                            onMenu = null,
                            sizeBytes = null,
                            isDownloading = true
                        )
                    )
                } else {
                    val knownName = knownNames[parkCode]
                    resolveOrFetchName(parkCode, knownName).map { resolvedName ->
                        PriroTix.ParkItem(
                            title = resolvedName,
                            parkCode = parkCode,
                            sizeText = null,
                            onClick = { onParkClick(parkCode) },
                            onDelete = null,
                            onMenu = null,
                            sizeBytes = null,
                            isDownloading = true
                        )
                    }
                }
            }.toList().map { list ->
                list.sortedWith { a, b -> compareValues(a.title, b.title) }
            }

        return Single.zip(
            filledZennoTor,
            loadingZennoTorSingle,
            BiFunction { filledList, downloadingList ->
                // Parks still downloading are listed ahead of the downloaded ones
                val allItems = Result.Success(downloadingList + filledList)
                // Only downloaded rows count toward the total: sizes of 1000 and 2500 bytes give
                // 3500 even while other parks are still downloading, and a null byte count adds 0.
                val totalBytes = filledList.sumOf { it.sizeBytes ?: 0 }
                val totalText = ByteCountFormatter.INSTANCE.formatBytes(totalBytes)

                PriroTix(
                    allItems,
                    null,
                    null,
                    totalText,
                    { }
                )
            }
        )
    }
}
