package feedback.data

import app.resources2.Result
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Sends the page feedback and reports the state of its sending, per page.
 */
interface FeedbackRepository {
    fun submitFeedback(answer: Boolean, feedback: String, page: String): Completable

    fun observe(page: String): Observable<Result<String>>
}
