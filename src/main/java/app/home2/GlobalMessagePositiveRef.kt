package app.home2

import gov.fendabex.mobileapp.park.data.response.global.GlobalMessage

class GlobalMessagePositiveRef(
    private val viewModel: GlobalHomeViewModel
) : Function2<GlobalMessage, String, Unit> {

    /**
     * Delegates to call; both arguments pass through unchanged.
     */
    override fun invoke(
        message: GlobalMessage,
        action: String
    ) {
        call(
            message,
            action
        )
    }

    fun call(
        message: GlobalMessage,
        action: String
    ) {
        viewModel.onGlobalMessagePositiveClick(
            message,
            action
        )
    }
}
