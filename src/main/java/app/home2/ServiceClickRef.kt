package app.home2

import gov.fendabex.mobileapp.park.data.response.services.ServicesDataModel

/**
 * Lets a service tap be passed as a plain function that forwards to the view model.
 */
class ServiceClickRef(
    private val viewModel: GlobalHomeViewModel
) : Function1<ServicesDataModel, Unit> {

    override fun invoke(service: ServicesDataModel) {
        call(service)
    }

    fun call(service: ServicesDataModel) {
        viewModel.onServiceClick(service)
    }
}
