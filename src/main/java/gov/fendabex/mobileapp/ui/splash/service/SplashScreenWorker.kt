/*
 * Runs the app's startup data refresh as a WorkManager job, turning each repository, syncer and
 * migration call into an RxJava Completable that is subscribed on the io scheduler and observed on
 * the main thread. createWork picks the batch. When ConnectivityMonitor reports a reduced
 * connection, only the favorites migration runs. Otherwise about eighteen tasks are merged so they
 * all run at once, and each task's error is turned into completion, so one failed sync never fails
 * the batch. AppPreferences holds the state kept between runs: the last day parks were synced and
 * the two re-save flags. The CompositeDisposable collects subscriptions from the callback-style
 * repository calls and is disposed when the work is stopped. The companion's enqueue schedules one
 * uniquely named run that waits for a network.
 */
package gov.fendabex.mobileapp.ui.splash.service

import app.activities.ActivitiesSyncer
import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import interactors.PagedListCallback
import app.di.factory.MyListMigration
import app.ui2.ContentFormatter
import gov.fendabex.mobileapp.gtfs.data.repository.GtfsListingRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.network2.ConnectivityMonitor
import app.park.repo.ParkDataRepository
import app.preferences.AppPreferences
import app.topics.TopicSyncer

/**
 * Besides Context and WorkerParameters, the constructor needs five collaborators and
 * AppPreferences, so WorkManager's default reflective factory cannot create this worker; a
 * WorkerFactory that supplies these arguments must be registered.
 */
class SplashScreenWorker(
        appContext: Context,
        workerParams: WorkerParameters,
        private val sharedPreferenceStorage: AppPreferences,
        private val splashInteractor: ParkDataRepository,
        private val activitiesInteractor: ActivitiesSyncer,
        private val topicsInteractor: TopicSyncer,
        private val favoritesListMigration: MyListMigration,
        private val gtfsListingRepository: GtfsListingRepository
) : RxWorker(appContext, workerParams) {
    /**
     * These subscriptions are registered by the repository when observeOfflineParkUpdates and
     * observeOfflineParks are called. They are only released in onStopped, and once this composite
     * is disposed, anything added later is disposed right away.
     */
    private val disposables = CompositeDisposable()

    // --- Sync task methods ---

    private fun refreshIemTask(): Completable =
            splashInteractor.refreshIem()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * Like the other task methods, this wraps one repository call so it subscribes on io and
     * delivers on the main thread; 0 is passed through unchanged. Errors are not handled here;
     * syncAllWork adds onErrorComplete to each task.
     */
    private fun syncNewsTask(): Completable =
            splashInteractor.syncNews(0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    private fun syncParkSearchTask(): Completable =
            splashInteractor.syncParkSearch()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    private fun syncPseudonymsTask(): Completable =
            splashInteractor.syncPseudonyms()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * The upstream emits a value rather than only completing. flatMapCompletable discards that
     * value, and onErrorComplete here already turns failures into completion, so the extra
     * onErrorComplete in syncAllWork has no effect for this task.
     */
    private fun syncParkListTask(): Completable =
            splashInteractor.syncParkBoundingBoxes()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMapCompletable { Completable.complete() }
                    .onErrorComplete()

    private fun syncWordsSearchTask(): Completable =
            splashInteractor.syncWordsSearch()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * isMigrated() is read when this method is called, which is while createWork builds the batch,
     * not when the Completable is subscribed.
     */
    private fun migrateFavoritesTask(): Completable =
            if (!favoritesListMigration.isMigrated()) {
                // Runs only when the migration has not been recorded as done. Marking it done is
                // left to the migration object.
                favoritesListMigration.migrate()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            } else {
                // When the migration is already done, an empty Completable keeps the slot in the
                // merge, so both branches have the same type.
                Completable.complete()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            }

    private fun syncParkTypeAheadsTask(): Completable =
            splashInteractor.syncParkTypeAheads()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    private fun syncPlaceTypeAheadsTask(): Completable =
            splashInteractor.syncPlaceTypeAheads()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    private fun refreshArDataTask(): Completable =
            splashInteractor.refreshArData()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    private fun syncActivitiesTask(): Completable =
            activitiesInteractor.syncActivities()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    private fun syncTopicsTask(): Completable =
            topicsInteractor.syncTopics()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    private fun syncAmenitiesTask(): Completable =
            splashInteractor.syncAmenities()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * lastOrError waits for the listing stream to finish and keeps only its final item, which is
     * then dropped. If the stream ends empty, the resulting NoSuchElementException is swallowed by
     * onErrorComplete. If the stream never ends, this task never completes and neither does the
     * merged batch.
     */
    private fun loadGtfsListingTask(): Completable =
            gtfsListingRepository.get()
                    .lastOrError()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMapCompletable { Completable.complete() }
                    .onErrorComplete()

    private fun refreshDesignationsTask(): Completable =
            splashInteractor.refreshDesignations()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    // --- Batch methods ---

    private fun syncAllWork(): Single<Result> =
            Completable.mergeArray(
                    refreshIemTask()
                            .subscribeOn(Schedulers.io())
                            .onErrorComplete(),
                    observeOfflineParkUpdatesTask()
                            .subscribeOn(Schedulers.io())
                            .onErrorComplete(),
                    syncNewsTask()
                            .subscribeOn(Schedulers.io())
                            .onErrorComplete(),
                    syncPseudonymsTask()
                            .subscribeOn(Schedulers.io())
                            .onErrorComplete(),
                    syncParkSearchTask()
                            .subscribeOn(Schedulers.io())
                            .onErrorComplete(),
                    syncWordsSearchTask()
                            .subscribeOn(Schedulers.io())
                            .onErrorComplete(),
                    if (sharedPreferenceStorage.splashAPIDate1131 != ContentFormatter.getToday()) {
                        // syncParks runs at most once per successful day. If the stored date
                        // differs from ContentFormatter.getToday(), the sync runs, and the date is
                        // saved only in doOnComplete. A failure therefore leaves the old date, so
                        // the next run on the same day tries again, while a run after a success
                        // sees the dates match and takes the empty branch.
                        splashInteractor.syncParks()
                                .doOnComplete { saveSplashApiDate() }
                                .subscribeOn(Schedulers.io())
                                .onErrorComplete()
                    } else {
                        // The empty Completable keeps the merge's list of sources fixed, whether
                        // or not the parks sync is due.
                        Completable.complete()
                                .subscribeOn(Schedulers.io())
                                .onErrorComplete()
                    },
                    syncParkListTask()
                            .subscribeOn(Schedulers.io())
                            .onErrorComplete(),
                    loadGtfsListingTask()
                            .subscribeOn(Schedulers.io())
                            .onErrorComplete(),
                    syncActivitiesTask()
                            .subscribeOn(Schedulers.io())
                            .onErrorComplete(),
                    syncTopicsTask()
                            .subscribeOn(Schedulers.io())
                            .onErrorComplete(),
                    syncAmenitiesTask()
                            .subscribeOn(Schedulers.io())
                            .onErrorComplete(),
                    syncParkTypeAheadsTask()
                            .subscribeOn(Schedulers.io())
                            .onErrorComplete(),
                    syncPlaceTypeAheadsTask()
                            .subscribeOn(Schedulers.io())
                            .onErrorComplete(),
                    refreshArDataTask()
                            .subscribeOn(Schedulers.io())
                            .onErrorComplete(),
                    migrateFavoritesTask()
                            .subscribeOn(Schedulers.io())
                            .onErrorComplete(),
                    refreshDesignationsTask()
                            .subscribeOn(Schedulers.io())
                            .onErrorComplete(),
                    splashInteractor.syncSafetyNotifications()
                            .subscribeOn(Schedulers.io())
                            .onErrorComplete()
            ).toSingle { Result.success() }

    /**
     * A merge of one source behaves like that source alone. Because its error is swallowed as
     * well, the reduced-connection path also always ends in Result.success().
     */
    private fun migrationOnlyWork(): Single<Result> =
            Completable.mergeArray(
                    migrateFavoritesTask()
                            .subscribeOn(Schedulers.io())
                            .onErrorComplete()
            ).toSingle { Result.success() }

    /**
     * This stores the same day value that syncAllWork compares against, so the day format must
     * match on both sides.
     */
    private fun saveSplashApiDate() {
        sharedPreferenceStorage.splashAPIDate1131 = ContentFormatter.getToday()
    }

    /**
     * Builds an anonymous PagedListCallback<Any> from the two function arguments, so the
     * callback-based repository methods can be driven from inside a Completable.create block.
     */
    private fun createCallback(
            onSuccess: (Any) -> Unit,
            onError: (Throwable) -> Unit
    ): PagedListCallback<Any> =
            object : PagedListCallback<Any> {
                override fun onSuccess(result: Any) {
                    onSuccess(result)
                }

                override fun onError(error: Throwable) {
                    onError(error)
                }
            }

    /**
     * Bridges two callback APIs into one Completable. The first success sets reSaveThingsToDoDone.
     * If reSaveLocationCategoriesDone is still false, completion waits for observeOfflineParks to
     * succeed and set that flag; otherwise it completes at once. Any error from either call
     * becomes the Completable's error. Each emitter call checks isDisposed, which is also true
     * after the emitter has terminated, so later callbacks emit nothing.
     */
    private fun observeOfflineParkUpdatesTask(): Completable =
            Completable.create { emitter ->
                splashInteractor.observeOfflineParkUpdates(
                        createCallback(
                                onSuccess = { list ->
                                    // Mark things-to-do flag and continue to location categories observation
                                    sharedPreferenceStorage.reSaveThingsToDoDone = true
                                    if (!sharedPreferenceStorage.reSaveLocationCategoriesDone) {
                                        splashInteractor.observeOfflineParks(
                                                createCallback(
                                                        onSuccess = { _ ->
                                                            sharedPreferenceStorage.reSaveLocationCategoriesDone = true
                                                            if (!emitter.isDisposed) emitter.onComplete()
                                                        },
                                                        onError = { error ->
                                                            if (!emitter.isDisposed) emitter.onError(
                                                                    error
                                                            )
                                                        }
                                                ),
                                                disposables
                                        )
                                    } else {
                                        if (!emitter.isDisposed) emitter.onComplete()
                                    }
                                },
                                onError = { error -> if (!emitter.isDisposed) emitter.onError(error) }
                        ),
                        disposables
                )
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * The connectivity check happens once, when WorkManager asks for the work. A change in
     * connection while the batch runs does not switch paths.
     */
    override fun createWork(): Single<Result> =
            (if (ConnectivityMonitor.instance.isReduced())
                migrationOnlyWork()
            else
                syncAllWork())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * Disposing the shared composite cancels the repository subscriptions made through
     * observeOfflineParkUpdatesTask. Calling super first keeps RxWorker's own stop handling.
     */
    override fun onStopped() {
        super.onStopped()
        disposables.dispose()
    }

    companion object {
        /**
         * Enqueues one run under a fixed unique name. With ExistingWorkPolicy.KEEP, a call made
         * while work under that name is still pending or running is ignored, so repeated calls
         * cannot stack duplicate syncs.
         */
        fun enqueue(context: Context) {
            // The CONNECTED constraint makes the work wait for any network connection. It does not
            // check the connection's quality, which is why createWork makes its own
            // reduced-connection check.
            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

            val work = OneTimeWorkRequest.Builder(SplashScreenWorker::class.java)
                    .setConstraints(constraints)
                    .build()

            // Uses the application context so that WorkManager does not keep a reference to the
            // Activity or other context that was passed in.
            WorkManager.getInstance(context.applicationContext)
                    .enqueueUniqueWork("SPLASH_SCREEN_SYNC", ExistingWorkPolicy.KEEP, work)
        }
    }
}
