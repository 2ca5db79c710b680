/*
 * No-argument callback object; each invoke calls the view model's onAllVisitsClick once.
 */
package app.home2

class AllVisitsClickRef(
    private val viewModel: GlobalHomeViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.onAllVisitsClick()
    }
}
