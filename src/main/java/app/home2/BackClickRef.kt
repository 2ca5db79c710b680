/*
 * No-argument callback object; each invoke calls the view model's onBackClicked once.
 */
package app.home2

class BackClickRef(
    private val viewModel: GlobalHomeViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.onBackClicked()
    }
}
