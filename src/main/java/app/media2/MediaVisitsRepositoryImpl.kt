/*
 * Connects the visit media screens to WorkManager and to two DAOs. scanMedia enqueues a unique
 * import job, and observeMedia turns that job's WorkInfo updates into a StateData stream of
 * Loading, Success or Error. The other methods read and edit visit–media relation rows through the
 * relation DAO, and most writes move to the io scheduler. When a visit has no usable media, the
 * cover and preview lookups fall back to the park's own image URLs from the parks DAO. The preview
 * path feeds the cover lookup into the visit's live media list, so the cover rules decide what the
 * first preview slot shows.
 */
package app.media2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.data.dao.ParksDao
import app.data.dao.VisitsMediaRelationDao
import gov.fendabex.mobileapp.feature.visits.manager.VisitsImportWorker
import gov.fendabex.mobileapp.visits.data.StateData
import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository
import gov.fendabex.mobileapp.visits.data.visits.MediaItemEntry
import gov.fendabex.mobileapp.visits.data.visits.MediaWithVisitId
import gov.fendabex.mobileapp.visits.data.visits.VisitsMediaRelationEntry
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers

class MediaVisitsRepositoryImpl(
    private val context: Context,
    private val mediaVisitsMediaRelationDao: VisitsMediaRelationDao,
    private val parksDao: ParksDao
) : MediaVisitsRepository {

    /**
     * Each subscription registers its own LiveData observer. It subscribes on the main thread
     * because observeForever must be called there, and disposing the stream removes that observer
     * again through setCancellable.
     */
    override fun observeMedia(): Observable<StateData> {
        return Observable.create<StateData> { emitter -> observeImportWork(emitter) }
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun scanMedia(mode: MediaVisitsRepository.Mode) {
        // The mode's enum name goes into the request's input data under WORK_MODE.
        val data = Data.Builder()
            .putString(
                "WORK_MODE",
                mode.name
            )
            .build()
        // The tag must match the one observeImportWork queries, or observeMedia would never see
        // this job's progress.
        val visitsImportWork: OneTimeWorkRequest = OneTimeWorkRequest.Builder(VisitsImportWorker::class.java)
            .setInputData(data)
            .addTag("VisitsImportWorker")
            .build()
        // With KEEP, a call made while an unfinished job of the same unique name exists is
        // ignored, so repeated scans do not stack imports, but the newer request's mode is
        // dropped.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                VisitsImportWorker::class.java.name,
                ExistingWorkPolicy.KEEP,
                visitsImportWork
            )
    }

    /**
     * Builds one relation row per photo with id 0L and only the first boolean set, then splits the
     * rows by the visit's existing relations. Photos whose existing row is hidden or deleted are
     * upserted with that row's id, and the rest are inserted; the upsert completes before the
     * insert starts. Example: photos [a, b] with a hidden row for a of id 7 upsert a as id 7 and
     * insert b.
     */
    override fun addPhotos(visitId: String, photos: List<String>): Completable {
        return Observable.fromIterable(photos)
            .map { photo ->
                VisitsMediaRelationEntry(0L, photo, visitId, true, false, false, false, false)
            }
            .toList()
            .flatMapCompletable { media ->
                mediaVisitsMediaRelationDao.getByVisitAndMediaIds(visitId, photos)
                    .flatMapCompletable { existing ->
                        val hiddenOrDeleted = existing
                            .filter { (it.hidden || it.deleted) }
                            .toSet()
                        // toSet keeps list order, so if two hidden or deleted rows share a media
                        // id, first below takes the earlier one.
                        val mediaIds = hiddenOrDeleted.map { it.mediaId }
                        // Photos that already have a hidden or deleted relation reuse its id
                        val toUpdate = media.filter { mediaIds.contains(it.mediaId) }
                        val toInsert = media.filter { !mediaIds.contains(it.mediaId) }
                        // first cannot throw here, since toUpdate only holds media ids taken from
                        // hiddenOrDeleted.
                        toUpdate
                            .map { mediaEntry ->
                                mediaEntry.copy(
                                    id = hiddenOrDeleted.first { it.mediaId == mediaEntry.mediaId }.id
                                )
                            }
                            .let { mediaVisitsMediaRelationDao.upsertAll(it) }
                            .andThen(mediaVisitsMediaRelationDao.insertAll(toInsert))
                    }
            }
            .subscribeOn(Schedulers.io())
    }

    override fun get(): Single<List<VisitsMediaRelationEntry>> {
        return mediaVisitsMediaRelationDao.getAll()
    }

    /**
     * Tries three sources in turn: the park's cover media, then its latest media, then a
     * placeholder. Each fallback runs only when the previous Single signals an error. The
     * placeholder uses the park's first image URL, zero for the numeric fields and an empty
     * visitId.
     */
    override fun getCoverByParkCode(parkCode: String): Single<MediaWithVisitId> {
        return mediaVisitsMediaRelationDao.getCoverMediaForPark(parkCode)
            .onErrorResumeNext { mediaVisitsMediaRelationDao.getLatestMediaForPark(parkCode) }
            .onErrorResumeNext {
                // defaultIfEmpty turns a park that is not found into an empty list, so the
                // placeholder then carries an empty referenceUri.
                parksDao.findByParkCode(parkCode)
                    .map { it.images?.mapNotNull { it.url } ?: emptyList() }
                    .defaultIfEmpty(emptyList())
                    .flatMap { parkImages ->
                        val emptyMedia = MediaItemEntry(
                            parkImages.firstOrNull() ?: "",
                            0L,
                            0.0,
                            0.0,
                            parkCode
                        )
                        Single.just(
                            MediaWithVisitId(
                                media = emptyMedia,
                                visitId = ""
                            )
                        )
                    }
            }
    }

    /**
     * Emits the visible media for the visit once; no scheduler is applied here, so the DAO call
     * runs on the subscribing thread.
     */
    override fun getVisitsWithMedia(visitId: String): Single<List<MediaItemEntry>> {
        return Single.create { emitter -> loadRelations(visitId, emitter) }
    }

    override fun getVisitsWithMediaPreview(
        visitId: String?,
        parkCode: String
    ): Flowable<List<String>> {
        if (visitId == null) {
            // Если visitId == null, возвращаем изображения парка
            return parksDao.findByParkCode(parkCode)
                .map { park -> park.images?.mapNotNull { it.url } ?: emptyList() }
                .defaultIfEmpty(emptyList()) // Если парк не найден
                .map { parkImages ->
                    val resultList = parkImages.take(4)
                    // Pads the list with copies of the first park image. Example: images [p1, p2]
                    // give [p1, p2, p1, p1], while a park with no images gives an empty list.
                    if (resultList.size < 4) {
                        List(4 - resultList.size) { parkImages.firstOrNull() }.filterNotNull().let {
                            resultList + it
                        }
                    } else {
                        resultList.take(4)
                    }
                }
                .toFlowable()
        }

        // Получаем медиа, связанные с визитом
        return mediaVisitsMediaRelationDao.observeMediaForVisit(visitId)
            .flatMap { mediaList ->
                // Получаем cover через getCoverByParkCode(parkCode)
                getCoverByParkCode(parkCode)
                    .map { cover ->
                        // Ставим cover.media в начало списка mediaList, избегая дублей по referenceUri
                        val mutableMediaList = mediaList.toMutableList()

                        // Ищем cover в списке
                        val coverExists = mutableMediaList.indexOfFirst { it.referenceUri == cover.media.referenceUri }

                        // indexOfFirst returns -1 when the cover is absent, which falls to the
                        // else branch. Example: [a, b, c] with cover c becomes [c, a, b]; with a
                        // cover x not in the list it becomes [x, b, c], replacing a.
                        when (coverExists) {
                            0 -> {
                                // Если cover уже стоит на первом месте, оставляем всё как есть
                            }
                            in 1..Int.MAX_VALUE -> {
                                // Если cover уже в списке, перемещаем его на первое место
                                mutableMediaList.removeAt(coverExists)
                                mutableMediaList.add(0, cover.media)
                            }
                            else -> {
                                // Если cover не найден в списке, заменяем им первый элемент
                                if (mutableMediaList.isNotEmpty()) {
                                    mutableMediaList[0] = cover.media
                                } else {
                                    mutableMediaList.add(cover.media)
                                }
                            }
                        }

                        mutableMediaList.toList()
                    }
                    .onErrorReturn { mediaList } // На случай ошибки возвращаем только медиа из БД
                    .toFlowable()
            }
            .flatMap {
                // Runs on every emission of observeMediaForVisit, after the cover reordering, so
                // each database change recomputes the four preview URLs.
                val mediaUrls = it.map { media -> media.referenceUri }.toMutableList()

                if (mediaUrls.size < 4) {
                    // Если медиа меньше 4, добиваем фото парка
                    parksDao.findByParkCode(parkCode)
                        .map { park -> park.images?.mapNotNull { it.url } ?: emptyList() }
                        .defaultIfEmpty(emptyList()) // Если парк не найден
                        .map { parkImages ->
                            val fillerImages = parkImages.take(4 - mediaUrls.size)
                            // Example: media [m1, m2] with park images [p1, p2, p3] give [m1, m2,
                            // p1, p2]; with only [p1] the filler is [p1] and padding gives [m1,
                            // m2, p1, p1].
                            val resultList = mediaUrls + fillerImages
                            if (resultList.size < 4) {
                                List(4 - resultList.size) { parkImages.firstOrNull() }.filterNotNull().let {
                                    resultList + it
                                }
                            } else {
                                resultList.take(4)
                            }
                        }
                        .toFlowable()
                } else {
                    // Если медиа >= 4, возвращаем 4 первых фото
                    Flowable.just(mediaUrls.take(4))
                }
            }
    }

    override fun getFavoritesPhotos(visitId: String): Single<List<VisitsMediaRelationEntry>> {
        return mediaVisitsMediaRelationDao.getFavoritesForVisit(visitId)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Hidden rows are the ones addPhotos later revives under their old id.
     */
    override fun hidePhoto(visitId: String, mediaId: String): Completable {
        return mediaVisitsMediaRelationDao.hideMedia(visitId, mediaId)
            .subscribeOn(Schedulers.io())
    }

    override fun changeFavorite(visitId: String, mediaId: String, favorite: Boolean): Completable {
        return mediaVisitsMediaRelationDao.setFavorite(visitId, mediaId, favorite)
            .subscribeOn(Schedulers.io())
    }

    /**
     * andThen makes the clear finish before setCover runs, so the new cover is not wiped by the
     * clear.
     */
    override fun changeCover(visitId: String, mediaId: String): Completable {
        return mediaVisitsMediaRelationDao.clearCoverForPark(visitId)
            .andThen(mediaVisitsMediaRelationDao.setCover(visitId, mediaId))
            .subscribeOn(Schedulers.io())
    }

    /**
     * Loading is emitted first, before any WorkInfo arrives. If the LiveData already holds a
     * value, observeForever delivers it at once, so a real state follows right away.
     */
    private fun observeImportWork(emitter: ObservableEmitter<StateData>) {
        val workInfos = WorkManager.getInstance(context)
            .getWorkInfosByTagLiveData("VisitsImportWorker")
        if (!emitter.isDisposed) {
            emitter.onNext(StateData.Loading)
        }
        val workInfoObserver = Observer { workInfoList: List<WorkInfo> ->
            emitWorkState(emitter, workInfoList)
        }
        workInfos.observeForever(workInfoObserver)
        // Without this removal the forever observer would keep the emitter and this repository
        // reachable after disposal.
        emitter.setCancellable { removeObserver(workInfos, workInfoObserver) }
    }

    /**
     * getVisibleMediaForVisit returns a plain list, so this blocks the thread that subscribed to
     * getVisitsWithMedia.
     */
    private fun loadRelations(visitId: String, emitter: SingleEmitter<List<MediaItemEntry>>) {
        val results = mediaVisitsMediaRelationDao.getVisibleMediaForVisit(visitId)
        if (!emitter.isDisposed) {
            emitter.onSuccess(results)
        }
    }

    /**
     * Only the first WorkInfo for the tag is examined, so with several tagged jobs the order
     * WorkManager returns decides the state. An empty list maps to Success, so a subscriber with
     * no import history gets Success immediately. SUCCEEDED and the other finished state,
     * CANCELLED, both map to Success. FAILED maps to Error with the FAILURE_KEY output string, or
     * "Unknown error" when that key is missing.
     */
    private fun emitWorkState(
        emitter: ObservableEmitter<StateData>,
        workInfoList: List<WorkInfo>
    ) {
        if (emitter.isDisposed) {
            return
        }
        val workInfo = workInfoList.firstOrNull()
        val returnDataWhenCompleted = workInfoList.isEmpty()
        if (returnDataWhenCompleted) {
            emitter.onNext(StateData.Success)
        } else if (workInfo != null && workInfo.state == WorkInfo.State.SUCCEEDED) {
            emitter.onNext(StateData.Success)
        } else if (workInfo != null && workInfo.state == WorkInfo.State.FAILED) {
            val error = workInfo.outputData.getString("FAILURE_KEY") ?: "Unknown error"
            emitter.onNext(StateData.Error(Throwable(error)))
        } else if (workInfo != null && workInfo.state.isFinished) {
            emitter.onNext(StateData.Success)
        } else if (workInfo != null && !workInfo.state.isFinished) {
            emitter.onNext(StateData.Loading)
        } else {
            emitter.onNext(StateData.Loading)
        }
    }

    private fun removeObserver(
        workInfos: LiveData<List<WorkInfo>>,
        workInfoObserver: Observer<List<WorkInfo>>
    ) {
        workInfos.removeObserver(workInfoObserver)
    }

    companion object
}
