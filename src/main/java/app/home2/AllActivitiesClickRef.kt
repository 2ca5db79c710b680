/*
 * No-argument callback object; each invoke calls the view model's onAllActivitiesClick once.
 */
package app.home2

class AllActivitiesClickRef(
    private val viewModel: GlobalHomeViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.onAllActivitiesClick()
    }
}
