/*
 * Invoked like a function, it yields the featured parks once.
 */
package app.rx

import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHome
import io.reactivex.rxjava3.core.Single

interface FeaturedParksSource {
    operator fun invoke(): Single<List<GlobalHome.FeaturedParks>>
}
