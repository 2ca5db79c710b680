/*
 * Holds the text, image and callbacks that ExploreVisitsSuggestion renders; every field except
 * onClickConfirm has a default.
 */
package app.visits.compose3

import app.ui.mapoverlay.IconResIds
import app.ui.mapoverlay.TextIconResIds
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.common.domain.StringResource

/**
 * A null onClickClose hides the close button, and a null collageImage removes the image along with
 * the card's top offsets.
 */
data class ExploreVisitsState(
    val title: StringResource = StringResource.Resource(TextIconResIds.exploreVisitsTitle),
    val description: StringResource = StringResource.Resource(TextIconResIds.exploreVisitsDescription),
    val buttonLabel: StringResource = StringResource.Resource(TextIconResIds.exploreVisitsButton),
    val collageImage: BackgroundResource? = BackgroundResource.Drawable(
        IconResIds.exploreVisitsCollage
    ),
    val isButtonIconVisible: Boolean = true,
    val onClickClose: (() -> Unit)? = null,
    val onClickConfirm: () -> Unit
)
