/*
 * Maps any error to an empty Observable, so a stream passed it in onErrorResumeNext completes
 * without emitting instead of failing, and the throwable is dropped.
 */
package app.pages.di

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object EmptyOnError : Function<Throwable, ObservableSource<Any>> {
    fun toEmpty(throwable: Throwable): ObservableSource<Any> {
        return Observable.empty()
    }

    override fun apply(t: Throwable): ObservableSource<Any> {
        return toEmpty(t)
    }
}
