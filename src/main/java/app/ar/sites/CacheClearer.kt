/*
 * Delegates a full clear to SiteStore, returning its Completable unchanged.
 */
package app.ar.sites

import io.reactivex.rxjava3.core.Completable

class CacheClearer(private val repository: SiteStore) {

    fun clearAll(): Completable = repository.clearAll()

}
