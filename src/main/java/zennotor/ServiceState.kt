/*
 * Bundles the service items and featured-park items into a single state value.
 */
package zennotor

import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHome
import gov.fendabex.mobileapp.park.data.response.services.ServicesDataModel

data class ServiceState(
    val services: List<ServiceUiItem>,
    val featured: List<FeaturedUiItem>,
)
