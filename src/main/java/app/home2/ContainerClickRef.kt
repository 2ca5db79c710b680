/*
 * No-argument callback object; each invoke calls the view model's onContainerClick once.
 */
package app.home2

class ContainerClickRef(
    private val viewModel: GlobalHomeViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.onContainerClick()
    }
}
