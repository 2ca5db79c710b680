/*
 * Holds what the suggestion sheet shows and the two callbacks it calls. The texts default to the
 * suggestion string resources, so callers usually pass only onClickConfirm and onClickBack, which
 * have no defaults.
 */
package suggestion

import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.common.domain.StringResource
import res.Drawables
import res.Strings

data class VisitsSuggestionModalState(
    val title: StringResource = StringResource.Resource(Strings.suggestionTitle),
    val description: StringResource = StringResource.Resource(Strings.suggestionDescription),
    val buttonLabel: StringResource = StringResource.Resource(Strings.suggestionButton),
    val contentImage: BackgroundResource = BackgroundResource.Drawable(Drawables.suggestionImage),
    val onClickConfirm: () -> Unit,
    val onClickBack: () -> Unit
)
