/*
 * Adds retry-with-growing-delay operators to RxJava Completable, Single and Observable. Each
 * failure is paired with an attempt number from 1 to maxRetries. When the paired stream emits a
 * timer tick, the source is resubscribed; when it emits an error, retrying stops with that
 * failure. Completable and Single share the private helper below, while Observable works out its
 * own shorter delay inline.
 */
package gov.fendabex.mobileapp.park.data.extenstion

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import kotlin.math.pow

private const val INITIAL_DELAY_SECONDS = 3L
private const val MAX_RETRIES = 5
private const val MULTIPLIER = 1.5

/**
 * Zipping failures with a range caps the attempt count. Because the helper errors once attempt
 * reaches maxRetries, the source is resubscribed at most maxRetries minus one times.
 */
fun Completable.exponentialBackoff(
    maxRetries: Int = MAX_RETRIES,
    multiplier: Double = MULTIPLIER
) = retryWhen { attempts ->
    attempts.zipWith(Flowable.range(1, maxRetries)) { t: Throwable, attempt: Int ->
        t to attempt
    }.flatMap { (throwable, attempt) ->
        exponentialBackoff(attempt = attempt, maxRetries = maxRetries, multiplier = multiplier, throwable)
    }
}

fun <T : Any> Single<T>.exponentialBackoff(
    maxRetries: Int = MAX_RETRIES,
    multiplier: Double = MULTIPLIER
) = retryWhen { attempts ->
    attempts.zipWith(Flowable.range(1, maxRetries)) { t: Throwable, attempt: Int ->
        t to attempt
    }.flatMap { (throwable, attempt) ->
        exponentialBackoff(attempt = attempt, maxRetries = maxRetries, multiplier = multiplier, throwable)
    }
}

fun <T : Any> Observable<T>.exponentialBackoff(
    maxRetries: Int = MAX_RETRIES,
    multiplier: Double = MULTIPLIER
) = retryWhen { attempts ->
    attempts.zipWith(Observable.range(1, maxRetries)) { t: Throwable, attempt: Int ->
        t to attempt
    }.flatMap { (throwable, attempt) ->
        if (attempt == maxRetries) {
            Observable.error<Long>(throwable)
        } else {
            // Note that the result isn't used
            // This method will wait for specified seconds before retrying
            val delayTime = multiplier.pow(attempt.toDouble()).toLong()
            // The delay is multiplier raised to the attempt number, in whole seconds after
            // truncation: with 1.5, attempts 1 to 4 wait 1, 2, 3 and 5 seconds.
            Observable.timer(delayTime, TimeUnit.SECONDS)
        }
    }
}

private fun exponentialBackoff(
    attempt: Int,
    maxRetries: Int,
    multiplier: Double,
    throwable: Throwable
) = if (attempt < maxRetries) {
    // Note that the result isn't used
    // This method will wait for specified seconds before retrying
    val delayTime: Long = ((INITIAL_DELAY_SECONDS) * multiplier.pow((attempt - 1).toDouble()) * 1000).toLong()
    // The delay starts at 3 seconds and grows by multiplier each attempt: with the defaults,
    // attempts 1 to 4 wait 3000, 4500, 6750 and 10125 ms.
    Flowable.timer(delayTime, TimeUnit.MILLISECONDS)
} else {
    // Max retries hit. Just pass the error along.
    Flowable.error<Long>(throwable)
}
