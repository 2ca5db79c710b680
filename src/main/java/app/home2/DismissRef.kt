/*
 * No-argument callback object; each invoke calls the view model's onDismiss once.
 */
package app.home2

class DismissRef(
    private val viewModel: GlobalHomeViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.onDismiss()
    }
}
