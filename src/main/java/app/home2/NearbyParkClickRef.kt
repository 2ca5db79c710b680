package app.home2

/**
 * Lets a nearby-park tap be passed as a plain function that forwards to the view model.
 */
class NearbyParkClickRef(
    private val viewModel: GlobalHomeViewModel
) : Function1<String, Unit> {

    override fun invoke(park: String) {
        call(park)
    }

    fun call(park: String) {
        viewModel.onNearbyParkClick(park)
    }
}
