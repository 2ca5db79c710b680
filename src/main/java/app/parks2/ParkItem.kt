/*
 * Pairs a park identifier with a title held as a StringResource.
 */
package app.parks2

import gov.fendabex.mobileapp.common.domain.StringResource

data class ParkItem(
    val id: String,
    val title: StringResource
)
