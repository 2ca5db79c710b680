/*
 * Loads one non-null value of type T, delivered as a Single.
 */
package repository

import io.reactivex.rxjava3.core.Single

interface SingleSource<T : Any> {
    fun load(): Single<T>
}
