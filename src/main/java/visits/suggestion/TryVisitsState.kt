/*
 * Holds the card's text and click action; the three strings default to fixed resource ids, so
 * callers must supply only onButtonClick.
 */
package visits.suggestion

import app.ui.mapoverlay.TextIconResIds
import gov.fendabex.mobileapp.common.domain.StringResource

data class TryVisitsState(
    val title : StringResource = StringResource.Resource(TextIconResIds.tryVisitsTitle),
    val description : StringResource = StringResource.Resource(TextIconResIds.tryVisitsDescription),
    val buttonLabel : StringResource = StringResource.Resource(TextIconResIds.tryVisitsButtonLabel),
    val onButtonClick: () -> Unit
)
