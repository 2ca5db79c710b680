/*
 * Wraps a Single so a ScreenListener hears each stage for a screen: onResume on subscribe, onStop
 * on success, onError with the throwable, and onStart on disposal. A null screen or null listener
 * makes every hook do nothing.
 */
package app.rx2

import app.error.ScreenListener
import app.error.ScreenListener.Screen
import io.reactivex.rxjava3.core.Single

fun <T : Any> Single<T>.withCallbacks(
    listener: ScreenListener?,
    screen: Screen?,
): Single<T> {
    return doOnSubscribe {
        if (screen != null) {
            listener?.onResume(screen)
        }
    }
        .doOnSuccess { if (screen != null) listener?.onStop(screen) }
        .doOnError { if (screen != null) listener?.onError(screen, it) }
        .doOnDispose { notifyDisposed(screen, listener) }
}

private fun notifyDisposed(screen: Screen?, listener: ScreenListener?) {
    if (screen != null && listener != null) {
        listener.onStart(screen)
    }
}
