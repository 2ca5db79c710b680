package app.home2

/**
 * Lets a recently viewed park tap forward to the view model.
 */
class RecentParkClickRef(
    private val viewModel: GlobalHomeViewModel
) : Function1<String, Unit> {

    override fun invoke(park: String) {
        call(park)
    }

    fun call(park: String) {
        viewModel.onRecentlyParkClick(park)
    }
}
