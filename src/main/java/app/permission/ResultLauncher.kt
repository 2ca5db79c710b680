/*
 * Bridges an activity-result contract to RxJava: the callback registered at construction pushes
 * every result into one shared subject, and each request launches the contract, then waits on that
 * subject.
 */
package app.permission

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Optional

// Registers an activity-result contract and exposes its results as Rx streams
class ResultLauncher<I, O : Any> (activityResultCaller: ActivityResultCaller, activityResultContract: ActivityResultContract<I, O>) {

    private val resultSubject: PublishSubject<Optional<O>> = PublishSubject.create<Optional<O>>()
    /**
     * A null result arrives as an empty Optional, so get() throws NoSuchElementException, which
     * this map turns into an error for subscribers.
     */
    private val resultStream: Observable<O> = resultSubject.map { it.get() }
    private val rawResults: Observable<Optional<O>> = resultSubject

    private val launcher: ActivityResultLauncher<I> =
        activityResultCaller.registerForActivityResult(activityResultContract) {
            resultSubject.onNext(Optional.ofNullable(it))
        }

    fun requestCompletable(input: I): Completable = Completable.fromAction { launcher.launch(input) }

    /**
     * Launches first, then takes the next emission; PublishSubject replays nothing, so only a
     * result arriving after the launch action completes can satisfy it.
     */
    fun requestFirstResult(input: I): Single<O> = requestCompletable(input).andThen(resultStream).firstOrError()

    class LauncherFactory(private val activityResultCaller: ActivityResultCaller) {
        fun <I, O : Any>create(activityResultContract: ActivityResultContract<I, O>): ResultLauncher<I, O> = ResultLauncher(activityResultCaller, activityResultContract)    }
}
