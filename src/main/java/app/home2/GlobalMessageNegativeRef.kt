package app.home2

import gov.fendabex.mobileapp.park.data.response.global.GlobalMessage

/**
 * Lets a negative choice on a global message forward to the view model.
 */
class GlobalMessageNegativeRef(
    private val viewModel: GlobalHomeViewModel
) : Function1<GlobalMessage, Unit> {

    override fun invoke(message: GlobalMessage) {
        call(message)
    }

    fun call(message: GlobalMessage) {
        viewModel.onGlobalMessageNegativeClick(message)
    }
}
