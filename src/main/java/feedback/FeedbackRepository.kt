/*
 * Sends feedback as WorkManager unique work named after the page and reports its progress as a
 * stream of `Result` values. `submitFeedback` takes the first park status, falling back to
 * `Failure`, and builds the JSON request. It stores the request's UUID in SharedPreferences under
 * a per-page key, then enqueues the work, replacing any earlier work for that page. `observe`
 * watches the page's unique-work LiveData and uses the stored UUID to pick the matching
 * `WorkInfo`, mapping its state to Loading, Success or Error. After a final state, a two-second
 * timer clears the stored UUID and emits a "Reset state" error.
 */
package feedback

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.park4.ParkLocationSource.ParkStatus
import app.park4.ParkLocationSource as CurrentParkProvider
import app.resources2.Result
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import feedback.data.FeedbackRepository as FeedbackRepositoryInterface
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.feedback.FeedbackWorker
import gov.fendabex.mobileapp.park.data.response.feedback.FeedBackRequestModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit

class FeedbackRepository(
    private val context: Context,
    private val locationService: CurrentParkProvider
) : FeedbackRepositoryInterface {
    /**
     * Built once per repository. `KotlinJsonAdapterFactory` serializes the Kotlin model by
     * reflection.
     */
    private val requestAdapter = createRequestAdapter().adapter(FeedBackRequestModel::class.java)
    private val storage: SharedPreferences = context.getSharedPreferences(
        context.getString(R.string.app_settings),
        Context.MODE_PRIVATE
    )

    private fun createRequestAdapter(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * For example, page "home" gives the key "feedback_worker_id_home", so each page keeps its own
     * slot.
     */
    private fun workerIdKey(page: String) = "feedback_worker_id_$page"

    private fun writeWorkerId(page: String, id: UUID) {
        storage.edit {
            putString(workerIdKey(page), id.toString())
        }
    }

    /**
     * Returns null both when nothing is stored and when the stored text is not a valid UUID, so a
     * corrupt entry behaves like no submission.
     */
    private fun loadWorkerId(page: String): UUID? {
        val raw = storage.getString(workerIdKey(page), null) ?: return null
        return runCatching { UUID.fromString(raw) }.getOrNull()
    }

    /**
     * Removes the entry only while it still equals `expected`. A newer id, written for the same
     * page after the timer started, survives the reset.
     */
    private fun removeWorkerId(page: String, expected: UUID) {
        val key = workerIdKey(page)
        val stored = storage.getString(key, null)
        if (stored != expected.toString()) return

        storage.edit {
            remove(key)
        }
    }

    private fun isActiveState(state: WorkInfo.State): Boolean {
        return state == WorkInfo.State.ENQUEUED ||
            state == WorkInfo.State.BLOCKED ||
            state == WorkInfo.State.RUNNING
    }

    /**
     * `firstOrError` keeps only the first park status. Any error, including an empty stream,
     * becomes a `Failure`, so feedback is still sent without a park code. Completion means the
     * work was enqueued, not that it was delivered.
     */
    override fun submitFeedback(
        answer: Boolean,
        feedback: String,
        page: String
    ): Completable {
        return locationService.updateAndGetLocation()
            .subscribeOn(Schedulers.io())
            .flatMapObservable { locationService.currentPark }
            .firstOrError()
            .onErrorResumeWith(
                Single.just(
                    ParkStatus.Failure(
                        Throwable(
                            "Can't get park"
                        )
                    )
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable(
                SubmitFeedbackMapper(
                    answer,
                    feedback,
                    page
                )
            )
    }

    override fun observe(page: String): Observable<Result<String>> {
        // Each subscriber gets its own LiveData observer. `observeForever` must be called on the
        // main thread, so this stream has to be subscribed there.
        return Observable.create { emitter ->
            observeWork(page, emitter)
        }
    }

    // Disambiguate WorkInfo by using the UUID used to create the request in submitFeedback
    private fun observeWork(page: String, emitter: ObservableEmitter<Result<String>>) {
        val liveData = WorkManager.getInstance(context)
            .getWorkInfosForUniqueWorkLiveData(page)
        val observer = WorkStateObserver(emitter, liveData, page)

        liveData.observeForever(observer)
        // Without this, the forever observer and any pending reset timer would outlive the
        // subscription.
        emitter.setCancellable { disposeObserver(liveData, observer) }
    }

    private fun disposeObserver(
        liveData: LiveData<List<WorkInfo>>,
        observer: WorkStateObserver
    ) {
        liveData.removeObserver(observer)
        observer.disposable?.dispose()
    }

    private inner class WorkStateObserver(
        private val emitter: ObservableEmitter<Result<String>>,
        private val liveData: LiveData<List<WorkInfo>>,
        private val page: String
    ) : Observer<List<WorkInfo>> {

        // Pending two-second timer that resets the stored worker id after a final state
        var disposable: Disposable? = null

        override fun onChanged(workInfos: List<WorkInfo>) {
            // LiveData can still call after disposal, so the observer detaches itself here.
            if (emitter.isDisposed) {
                liveData.removeObserver(this)
                disposable?.dispose()
                return
            }

            val workerId = loadWorkerId(page)
            // REPLACE leaves earlier, cancelled work in the page's list. Matching the stored UUID
            // keeps those stale entries from being reported.
            val info = workerId?.let { id -> workInfos.find { it.id == id } }
            if (info != null) {
                when (info.state) {
                    WorkInfo.State.ENQUEUED,
                    WorkInfo.State.BLOCKED,
                    WorkInfo.State.RUNNING -> emitIfActive(Result.Loading())
                    WorkInfo.State.SUCCEEDED -> {
                        // A missing `"ResponseModel"` key yields an empty string rather than null.
                        val output = info.outputData.getString("ResponseModel").orEmpty()
                        emitIfActive(Result.Success(output))
                        scheduleResetTimer(page, emitter, info.id)
                    }
                    WorkInfo.State.FAILED,
                    WorkInfo.State.CANCELLED -> {
                        emitIfActive(Result.Error("Feedback sending failed: ${info.state}"))
                        scheduleResetTimer(page, emitter, info.id)
                    }
                    else -> {
                        emitIfActive(Result.Error("Unexpected state: ${info.state}"))
                        scheduleResetTimer(page, emitter, info.id)
                    }
                }
            } else {
                // This branch runs when no stored id matches, for example after a reset or before
                // the id is written. It still shows Loading if any work is active; otherwise it
                // emits nothing.
                val hasActiveWork = workInfos.any { isActiveState(it.state) }
                if (hasActiveWork) emitter.onNext(Result.Loading())
            }
        }

        private fun emitIfActive(result: Result<String>) {
            if (!emitter.isDisposed) {
                emitter.onNext(result)
            }
        }

        private fun scheduleResetTimer(
            page: String,
            emitter: ObservableEmitter<Result<String>>,
            workerId: UUID
        ) {
            // Cancels any earlier timer, so only one reset is pending and repeated final-state
            // callbacks restart the two seconds.
            this.disposable?.dispose()
            this.disposable = Completable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe { resetState(page, workerId, emitter) }
        }

        private fun resetState(
            page: String,
            workerId: UUID,
            emitter: ObservableEmitter<Result<String>>
        ) {
            removeWorkerId(page, workerId)
            if (!emitter.isDisposed) {
                // Tells subscribers to return to an idle state; the stream itself stays open.
                emitter.onNext(Result.Error("Reset state"))
            }
        }
    }

    private inner class SubmitFeedbackMapper(
        private val answer: Boolean,
        private val feedback: String,
        private val page: String
    ) : Function<ParkStatus, CompletableSource> {

        override fun apply(t: ParkStatus): CompletableSource {
            val answerText = if (answer) "Yes" else "No"
            // A park code such as "ABCD" is sent as "abcd". Any status other than `WithinPark`
            // sends an empty code.
            val parkCode = when (t) {
                is ParkStatus.WithinPark -> t.parkCode.lowercase()
                else -> ""
            }
            val submission = FeedBackRequestModel.Submission(
                answer01 = answerText,
                answer02 = feedback,
                referer = "",
                hostname = "mobileapp.fendabex.gov",
                page = page,
                queryString = "",
                locationCode = parkCode,
                fbaDirective = "",
                language = "en"
            )
            val model = FeedBackRequestModel(submission)
            val json = requestAdapter.toJson(model)
            val data = Data.Builder().putString("RequestModel", json).build()
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // Runs only with a network connection. Retries back off exponentially from 5 seconds
            // when the worker asks for a retry.
            val request = OneTimeWorkRequest.Builder(FeedbackWorker::class.java)
                .setInputData(data)
                .setConstraints(constraints)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    5,
                    TimeUnit.SECONDS
                )
                .build()

            val workManager = WorkManager.getInstance(context)
            // The request is built eagerly, but the id is written and the work enqueued only on
            // subscription, and each subscription enqueues again.
            return Completable.fromAction {
                enqueueWork(page, request, workManager)
            }
        }

        private fun enqueueWork(
            page: String,
            request: OneTimeWorkRequest,
            workManager: WorkManager
        ) {
            // The id is written before enqueueing so the observer can match the new `WorkInfo` as
            // soon as it appears. REPLACE cancels any pending or running work with the same page
            // name.
            writeWorkerId(page, request.id)
            workManager.enqueueUniqueWork(
                page,
                ExistingWorkPolicy.REPLACE,
                request
            )
        }
    }

    companion object
}
