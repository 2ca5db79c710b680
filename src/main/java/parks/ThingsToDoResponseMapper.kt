/*
 * Maps a things-to-do network response to its item list, for use as an RxJava map function.
 */
package parks

import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.thingstodo.entity.ThingsToDoResponse

object ThingsToDoResponseMapper : io.reactivex.rxjava3.functions.Function<ThingsToDoResponse, List<ThingsToDoDataResponse>> {
    override fun apply(t: ThingsToDoResponse): List<ThingsToDoDataResponse> {
        // A null list becomes an empty one, so callers never get null.
        return t.thingsToDo.orEmpty()
    }
}
