package feedback.data

import app.resources2.Result
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Sends a page's feedback (answer and text) and reports the latest submission's status for a page.
 */
interface FeedbackRepositoryInterface {
    fun submitFeedback(answer: Boolean, feedback: String, page: String): Completable

    fun observe(page: String): Observable<Result<String>>
}
