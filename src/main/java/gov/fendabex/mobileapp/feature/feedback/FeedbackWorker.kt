/*
 * Background job that sends a feedback JSON string from its input data to the server and returns
 * the form's success text as its output. Failed calls are retried until an attempt limit is
 * reached.
 */
package gov.fendabex.mobileapp.feature.feedback

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import androidx.work.workDataOf
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import gov.fendabex.mobileapp.park.data.response.feedback.FeedBackResponseModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.network.NpsApi as NetworkService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class FeedbackWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val networkService: NetworkService
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        // Without a payload there is nothing to send, so the work fails at once instead of
        // retrying.
        val data = inputData.getString("RequestModel") ?: return Single.just(Result.failure())
        val body = data.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return networkService.submitFeedback(body).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).map(SuccessTextMapper).onErrorReturn {
            // This catches errors from both the call and the mapping. Attempt counts 0 to 4 return
            // retry, so the sixth attempt ends in failure.
            if (runAttemptCount < MAX_RETRIES) Result.retry() else Result.failure()
        }
    }

    private object SuccessTextMapper : Function<FeedBackResponseModel, Result> {
        override fun apply(t: FeedBackResponseModel): Result {
            // A missing success text becomes an empty string, so the output key is always present.
            return workDataOf(
                "ResponseModel" to t.submission.form.successText.orEmpty()
            ).let(Result::success)
        }
    }

    companion object {
        private const val MAX_RETRIES = 5
    }
}
