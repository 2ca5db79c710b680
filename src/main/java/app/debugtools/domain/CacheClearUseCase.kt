/*
 * Callable as a function; the returned Completable signals when clearing finishes or fails.
 */
package app.debugtools.domain

import io.reactivex.rxjava3.core.Completable

interface CacheClearUseCase {
    operator fun invoke(): Completable
}
