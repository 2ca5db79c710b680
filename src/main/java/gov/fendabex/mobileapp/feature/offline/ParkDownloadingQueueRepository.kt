/*
 * Keeps an ordered queue of parks waiting for offline download. The queue is stored as a JSON list
 * in AppPreferences and mirrored to a BehaviorSubject. Every change reads the stored JSON, decodes
 * it with Gson, builds a new list and passes it to updateQueue. updateQueue writes the JSON back
 * and then emits the list, so subscribers only see lists that were stored. The subject is seeded
 * from storage at construction. getStatus works out a park's state from its position in the list
 * and its reload flag.
 */
package gov.fendabex.mobileapp.feature.offline

import app.preferences.AppPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ParkDownloadingQueueRepository(
    private val sharedPreferenceStorage: AppPreferences
) {

    private val gson = Gson()

    /**
     * Gson needs the full generic type to rebuild List<QueueParkInfo>; with a raw List it would
     * produce maps instead of QueueParkInfo objects.
     */
    private val queueParkInfoListType = object : TypeToken<List<QueueParkInfo>>() {}.type

    /**
     * shouldReloadContent is set to true when the worker is stopped and cleared when a download
     * subscribes; while true, getStatus reports the entry as Queued even at the head.
     */
    data class QueueParkInfo(
        val parkCode: String,
        val parkName: String,
        val shouldReloadContent: Boolean,
    )

    /**
     * Holds the latest queue for getQueueFlowable, so a new subscriber receives the most recent
     * list at once.
     */
    private val behaviorSubject =
        BehaviorSubject.create<List<QueueParkInfo>>()


    /**
     * Encoding and decoding errors are caught into Result, so callers treat unreadable JSON the
     * same as absent JSON.
     */
    private fun toJson(queue: List<QueueParkInfo>): Result<String> = runCatching {
        gson.toJson(queue, queueParkInfoListType)
    }

    private fun toQueueParks(json: String): Result<List<QueueParkInfo>> = runCatching {
        gson.fromJson<List<QueueParkInfo>>(json, queueParkInfoListType)
    }


    /**
     * If encoding fails, nothing is stored or emitted, so storage and the subject both keep the
     * previous queue.
     */
    private fun updateQueue(queue: List<QueueParkInfo>) {
        val json = toJson(queue)
            .getOrNull()

        if (json == null){
            return
        }

        sharedPreferenceStorage.parkDownloadingQueue = json
        behaviorSubject.onNext(queue)
    }

    /**
     * Removes every entry with the given code, duplicates included. With no stored queue or
     * undecodable JSON, storage is left untouched. Returns the preferences object.
     */
    fun dequeue(parkCode: String): AppPreferences {
        val json = sharedPreferenceStorage
            .parkDownloadingQueue
            ?: return sharedPreferenceStorage

        val queue = toQueueParks(json)
            .getOrNull()
            ?: return sharedPreferenceStorage

        val updatedQueue = queue.filter { it.parkCode != parkCode }

        updateQueue(updatedQueue)

        return sharedPreferenceStorage
    }

    /**
     * Appends to the end, so a new park waits behind those already queued. There is no duplicate
     * check, so the same code can appear twice. If the stored JSON is missing or undecodable, the
     * queue is replaced by a one-item list.
     */
    fun enqueue(queueParkInfo: QueueParkInfo): AppPreferences {
        val json = sharedPreferenceStorage.parkDownloadingQueue

        val queueCurrent = json?.let {
            toQueueParks(it)
                .getOrNull()
                ?.toMutableList()
        }

        if (queueCurrent != null) {
            queueCurrent.add(queueParkInfo)
            updateQueue(queueCurrent)
            return sharedPreferenceStorage
        }

        updateQueue(mutableListOf(queueParkInfo))

        return sharedPreferenceStorage
    }

    /**
     * Missing JSON and undecodable JSON both yield an empty list.
     */
    fun getQueue(): List<QueueParkInfo> {
        val json = sharedPreferenceStorage
            .parkDownloadingQueue
            ?: return emptyList()

        return toQueueParks(json)
            .getOrElse { emptyList() }
    }

    /**
     * LATEST keeps only the newest list when a consumer lags behind.
     */
    fun getQueueFlowable(): Flowable<List<QueueParkInfo>> {
        return behaviorSubject
            .toFlowable(BackpressureStrategy.LATEST)
    }

    sealed interface ParkDownloadStatus {
        data object NotQueued : ParkDownloadStatus
        data object Queued : ParkDownloadStatus
        data object Downloading : ParkDownloadStatus
    }

    /**
     * Example: queue [A(reload=false), B] gives A Downloading and B Queued, and an absent C gives
     * NotQueued. If A has reload=true, A is Queued.
     */
    fun getStatus(parkCode: String): ParkDownloadStatus {
        val queue = getQueue()

        val item = queue
            .firstOrNull { it.parkCode == parkCode }
            ?: return ParkDownloadStatus.NotQueued

        // A park flagged for reload counts as Queued even when it is the first entry.
        if (item.shouldReloadContent) {
            return ParkDownloadStatus.Queued
        }

        // The first park in the queue is the one currently being downloaded.
        val isDownloading = queue
            .firstOrNull()
            ?.parkCode == item.parkCode
        if (isDownloading) {
            return ParkDownloadStatus.Downloading
        }

        return ParkDownloadStatus.Queued
    }

    /**
     * parkCode may be null; then no entry matches and the unchanged queue is still rewritten and
     * emitted.
     */
    fun setReloadStatus(
        parkCode: String?,
        reloadStatus: Boolean
    ): AppPreferences {
        val json = sharedPreferenceStorage
            .parkDownloadingQueue
            ?: return sharedPreferenceStorage

        val queue = toQueueParks(json)
            .getOrNull()
            ?: return sharedPreferenceStorage

        val updatedQueue = queue.map {
            if (it.parkCode == parkCode) {
                it.copy(shouldReloadContent = reloadStatus)
            } else {
                it
            }
        }.toMutableList()

        updateQueue(updatedQueue)
        return sharedPreferenceStorage
    }

    /**
     * Seeds the subject so the first subscriber gets the stored queue before any change.
     */
    init {
        behaviorSubject.onNext(getQueue())
    }
}
