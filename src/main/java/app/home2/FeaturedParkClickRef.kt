package app.home2

import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHome

/**
 * Lets a featured-park tap be passed as a plain function that forwards to the view model.
 */
class FeaturedParkClickRef(
    private val viewModel: GlobalHomeViewModel
) : Function1<GlobalHome.FeaturedParks, Unit> {

    override fun invoke(featured: GlobalHome.FeaturedParks) {
        call(featured)
    }

    fun call(featured: GlobalHome.FeaturedParks) {
        viewModel.onFeaturedParkClick(featured)
    }
}
