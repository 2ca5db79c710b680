/*
 * No-argument callback object; each invoke calls the view model's onDeleteClick once.
 */
package app.home2

class DeleteClickRef(
    private val viewModel: GlobalHomeViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.onDeleteClick()
    }
}
