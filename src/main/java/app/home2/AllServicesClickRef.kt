/*
 * No-argument callback object; each invoke calls the view model's onAllServicesClick once.
 */
package app.home2

class AllServicesClickRef(
    private val viewModel: GlobalHomeViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.onAllServicesClick()
    }
}
