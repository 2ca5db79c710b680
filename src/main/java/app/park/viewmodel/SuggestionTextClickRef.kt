/*
 * SuggestionEntity callback that passes each clicked suggestion, with the held view model, to
 * onSuggestionClickedRef.
 */
package app.park.viewmodel

import gov.fendabex.mobileapp.park.data.response.suggestions.SuggestionEntity

internal class SuggestionTextClickRef(private val receiver: ParkSearchViewModel) : (SuggestionEntity) -> Unit {
    override fun invoke(p1: SuggestionEntity) =
        ParkSearchViewModel.onSuggestionClickedRef(receiver,p1)
}
