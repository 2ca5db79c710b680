/*
 * Returns the given list unchanged, as an RxJava map function that get applies to the loaded
 * entries.
 */
package gov.fendabex.mobileapp.data.repository.search.global

import gov.fendabex.mobileapp.data.repository.search.global.model.ParkRecentEntity
import io.reactivex.rxjava3.functions.Function

internal object IdentityListFunction : Function<List<ParkRecentEntity>, List<ParkRecentEntity>> {
    override fun apply(list: List<ParkRecentEntity>): List<ParkRecentEntity> = list
}
