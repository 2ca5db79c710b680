/*
 * Turns lists of service and featured-park data models into UI items, giving each item a click
 * handler that passes that same model back to a caller-supplied callback. Both public methods
 * route clicks through a private notify helper, so the callback runs only when an item's onClick
 * is invoked, never during mapping.
 */
package app.home

import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHome
import gov.fendabex.mobileapp.park.data.response.services.ServicesDataModel
import zennotor.FeaturedUiItem
import zennotor.ServiceUiItem

class HomeItemMapper {
    private fun notifyServiceClick(onClick: (ServicesDataModel) -> Unit, model: ServicesDataModel) {
        onClick.invoke(model)
    }

    private fun notifyParkClick(onClick: (GlobalHome.FeaturedParks) -> Unit, parks: GlobalHome.FeaturedParks) {
        onClick.invoke(parks)
    }

    fun mapServices(
        services: List<ServicesDataModel>,
        onClick: (ServicesDataModel) -> Unit
    ): List<ServiceUiItem> {
        // Output keeps the input's order and size, so an empty list yields an empty list.
        return services.map { model ->
            ServiceUiItem(serviceModel = model, onClick = { notifyServiceClick(onClick, model) })
        }
    }

    fun mapFeaturedParks(
        featured: List<GlobalHome.FeaturedParks>,
        onClick: (GlobalHome.FeaturedParks) -> Unit
    ): List<FeaturedUiItem> {
        return featured.map { parks ->
            FeaturedUiItem(
                featuredModel = parks,
                onClick = { notifyParkClick(onClick, parks) }
            )
        }
    }
}
