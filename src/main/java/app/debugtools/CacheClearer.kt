package app.debugtools

import cache.CacheRepository
import io.reactivex.rxjava3.core.Completable
import app.debugtools.domain.CacheClearUseCase

class CacheClearer(
    private val cacheRepository: CacheRepository
) : CacheClearUseCase {
    /**
     * Passes the repository's Completable through unchanged, with no scheduler applied.
     */
    override fun invoke(): Completable = cacheRepository.clear()
}
