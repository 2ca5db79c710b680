package app.di.factory2

import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.response.ActivitiesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexViewModel
import io.reactivex.rxjava3.functions.Function3
import app.typed.Typed

/**
 * Pairs the captured park with the three zipped results. Downstream destructuring relies on this
 * order: park, tiles, things to do, amenities.
 */
internal class ParkDataZipper(private val full: ParkContainer.Available.Full) :
    Function3<List<Typed>, Map<ActivitiesDataResponse, *>, Map<String, *>, DalvoBexViewModel.Quadruple<ParkContainer.Available.Full, List<Typed>, Map<ActivitiesDataResponse,*>, Map<String, *>>> {
    override fun apply(
        tiles: List<Typed>,
        thingsToDo: Map<ActivitiesDataResponse, *>,
        amenities: Map<String, *>
    ): DalvoBexViewModel.Quadruple<ParkContainer.Available.Full, List<Typed>, Map<ActivitiesDataResponse,*>, Map<String, *>> {
        return DalvoBexViewModel.Quadruple(full, tiles, thingsToDo, amenities)
    }
}
