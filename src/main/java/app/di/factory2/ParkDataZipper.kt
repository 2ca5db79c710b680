/*
 * Pairs the known full park with the three results of a zip of tiles, things to do and amenities,
 * so later code can destructure all four values at once.
 */
package app.di.factory2

import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.response.ActivitiesDataResponse
import io.reactivex.rxjava3.functions.Function3
import app.typed.Typed

internal class ParkDataZipper(private val full: ParkContainer.Available.Full) :
    Function3<List<Typed>, Map<ActivitiesDataResponse, *>, Map<String, *>, Quadruple<ParkContainer.Available.Full, List<Typed>, Map<ActivitiesDataResponse,*>, Map<String, *>>> {
    override fun apply(
        tiles: List<Typed>,
        thingsToDo: Map<ActivitiesDataResponse, *>,
        amenities: Map<String, *>
    ): Quadruple<ParkContainer.Available.Full, List<Typed>, Map<ActivitiesDataResponse,*>, Map<String, *>> {
        return Quadruple(full, tiles, thingsToDo, amenities)
    }
}

/**
 * Holds four values; its component functions let a lambda destructure it as (park, tiles,
 * thingsToDo, amenities).
 */
data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
)
