/*
 * Fetches the global home data from the repository and exposes only its featured parks list, as a
 * Single.
 */
package globalhome

import gov.fendabex.mobileapp.global.data.GlobalHomeRepository
import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHome
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.rx.FeaturedParksSource

class GetFeaturedParksUseCase(
    private val globalHomeRepository: GlobalHomeRepository,
) : FeaturedParksSource {
    /**
     * lastOrError waits for the source to complete and then emits only the last mapped value. If
     * the source completes without emitting, the Single fails with NoSuchElementException.
     */
    override fun invoke(): Single<List<GlobalHome.FeaturedParks>> =
        globalHomeRepository
            .getGlobalHome()
            .map(FeaturedParksExtractor)
            .lastOrError()

    /**
     * A stateless singleton, so no new mapper is allocated on each call.
     */
    private object FeaturedParksExtractor : Function<GlobalHome, List<GlobalHome.FeaturedParks>> {
        override fun apply(it: GlobalHome): List<GlobalHome.FeaturedParks> = it.featuredParks
    }
}
