package app.countdown

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate
import java.util.concurrent.TimeUnit

/**
 * A 'Stoppable' Countdown timer.
 * Similar to [android.os.CountDownTimer], ticking once a second,
 * but [stopping][stop] hands back the time that was still remaining
 */
class CountdownTimer(private val durationMillis: Long) {

    private var subscription: Disposable? = null

    private var remainingMillis = durationMillis

    fun start(onComplete: () -> Unit) {
        // A second start is ignored while running. The subscription also stays set after
        // completion, so start is ignored until stop is called.
        if (subscription != null) {
            // Timer already running!
            return
        }

        // Tick n, counted from 0, maps to durationMillis - n * 1000. With 2500 the values are
        // 2500, 1500 and 500, then -500 ends the stream. interval emits on RxJava's computation
        // scheduler, so onComplete runs there.
        subscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
            .map { durationMillis - (it * 1000) }
            .takeWhile(NonNegativePredicate)
            .doOnNext { remainingMillis = it }
            .doOnComplete { onComplete() }
            .subscribe()
    }

    fun stop(): Long {
        // Disposing before completion means onComplete never fires.
        subscription?.dispose()
        subscription = null
        return remainingMillis
    }

    private object NonNegativePredicate : Predicate<Long> {
        /**
         * Zero passes, so a tick with nothing left is still recorded.
         */
        override fun test(t: Long): Boolean = t >= 0L
    }
}
