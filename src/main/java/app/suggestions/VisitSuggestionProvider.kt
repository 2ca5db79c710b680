package app.suggestions

import io.reactivex.rxjava3.core.Single

/**
 * Whether the "explore your visits" suggestion is still shown on the Saved screens.
 * FlagPreferenceAdapter keeps it in the app preferences.
 */
interface VisitSuggestionProvider {
    fun saveFlag(flag: Boolean)

    fun loadFlag(): Single<Boolean>
}
