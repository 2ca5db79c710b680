/*
 * Clears a cache and reports completion or failure through the returned Completable.
 */
package app.cache

import io.reactivex.rxjava3.core.Completable

interface CachePurger {
    fun clear(): Completable
}
