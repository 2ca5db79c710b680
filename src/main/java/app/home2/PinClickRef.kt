package app.home2

/**
 * Lets the pin tap be passed as a no-argument function.
 */
class PinClickRef(
    private val viewModel: GlobalHomeViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.onPinClick()
    }
}
