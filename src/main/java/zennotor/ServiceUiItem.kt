/*
 * Pairs one services data model with the action run when it is clicked.
 */
package zennotor

import gov.fendabex.mobileapp.park.data.response.services.ServicesDataModel

data class ServiceUiItem(
    val serviceModel: ServicesDataModel,
    val onClick: () -> Unit,
)
