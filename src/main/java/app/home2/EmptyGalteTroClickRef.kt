/*
 * No-argument callback object; each invoke calls the view model's onEmptyGalteTroClick once.
 */
package app.home2

class EmptyGalteTroClickRef(
    private val viewModel: GlobalHomeViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.onEmptyGalteTroClick()
    }
}
