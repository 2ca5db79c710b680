/*
 * Turns any error into an empty stream of search suggestions, so a failed remote source adds
 * nothing instead of ending the stream that uses it.
 */
package app.di.factory2

import gov.fendabex.mobileapp.park.data.response.suggestions.SearchSuggestion
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object ErrorToEmptyFunction :
    Function<Throwable, ObservableSource<SearchSuggestion>> {
    override fun apply(t: Throwable) = emptyOnError(t)

    private fun emptyOnError(it: Throwable): ObservableSource<SearchSuggestion> {
        return Observable.empty()
    }
}
