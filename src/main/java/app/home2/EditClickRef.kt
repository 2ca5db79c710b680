/*
 * No-argument callback object; each invoke calls the view model's onEditClick once.
 */
package app.home2

class EditClickRef(
    private val viewModel: GlobalHomeViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.onEditClick()
    }
}
