/*
 * No-argument callback object; each invoke calls the view model's onAllEventsClick once.
 */
package app.home2

class AllEventsClickRef(
    private val viewModel: GlobalHomeViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.onAllEventsClick()
    }
}
