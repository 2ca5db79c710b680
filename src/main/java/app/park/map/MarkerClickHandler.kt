/*
 * Forwards the clicked map point, which may be null, to the view model's onPointSelected as a
 * callback.
 */
package app.park.map

import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexViewModel

class MarkerClickHandler(
    private val viewModel: DalvoBexViewModel,
) : (Point?) -> Unit {
    override fun invoke(point: Point?) {
        viewModel.onPointSelected(point)
    }
}
