/*
 * Pairs one featured-park model with the action run when it is clicked.
 */
package zennotor

import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHome

data class FeaturedUiItem(
    val featuredModel: GlobalHome.FeaturedParks,
    val onClick: () -> Unit,
)
