/*
 * Adapts the Settings flag isVisitsSuggestionAvailableOnSaved to VisitSuggestionProvider: saveFlag
 * writes it directly, and loadFlag wraps the current value in a Single.
 */
package app.settings

import app.preferences.Settings
import app.suggestions.VisitSuggestionProvider
import io.reactivex.rxjava3.core.Single

class FlagPreferenceAdapter(
    private val preferenceStorage: Settings
) : VisitSuggestionProvider {
    override fun saveFlag(flag: Boolean) {
        preferenceStorage.isVisitsSuggestionAvailableOnSaved = flag
    }

    override fun loadFlag(): Single<Boolean> {
        return Single.just(preferenceStorage.isVisitsSuggestionAvailableOnSaved)
    }
}
