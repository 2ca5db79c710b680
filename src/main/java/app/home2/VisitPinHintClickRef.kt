package app.home2

/**
 * Lets the visit pin hint tap be passed as a no-argument function.
 */
class VisitPinHintClickRef(
    private val viewModel: GlobalHomeViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.onVisitPinHintClick()
    }
}
