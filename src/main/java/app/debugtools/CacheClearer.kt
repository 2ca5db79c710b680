/*
 * Clears the cache by delegating to the injected CachePurger and returning its Completable
 * unchanged.
 */
package app.debugtools

import app.cache.CachePurger
import io.reactivex.rxjava3.core.Completable
import app.debugtools.domain.CacheClearUseCase

class CacheClearer(
    private val cacheRepository: CachePurger
) : CacheClearUseCase {
    override fun invoke(): Completable = cacheRepository.clear()
}
