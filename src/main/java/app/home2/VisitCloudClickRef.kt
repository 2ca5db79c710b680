package app.home2

/**
 * Lets the visit cloud tap be passed as a no-argument function.
 */
class VisitCloudClickRef(
    private val viewModel: GlobalHomeViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.onClickVisitCloud()
    }
}
