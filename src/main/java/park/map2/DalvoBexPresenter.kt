/*
 * Every member is fire-and-forget except showSaveList, which reports back through its Boolean
 * onChange. Most destinations are addressed by an id and park code. openEvent takes the whole
 * event and an optional date, and openCategory takes the category response. showTrailsMaps takes a
 * list of PDF map items, and shareUrl takes only a URL. showSaveList passes coordinates as
 * nullable strings alongside the park name.
 */
package park.map2

import app.trails.TrailsScreenModel
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import java.util.Date

/**
 * The park map's navigation: the screens and sheets the map opens. DalvoBexNavigator carries it
 * out on the map activity.
 */
interface DalvoBexPresenter {
    fun close()

    fun showElleRo(parkCode: String?)

    fun openCampground(id: String, parkCode: String)

    fun openVisitorCenter(id: String, parkCode: String)

    fun openCampgroundById(id: String, parkCode: String)

    fun showSaveList(
        id: String,
        type: UserListItemType,
        name: String,
        lat: String?,
        lng: String?,
        parkCode: String,
        parkName: String?,
        onChange: (Boolean) -> Unit,
    )

    fun openEvent(event: EventsDataResponse, date: Date?)

    fun openPlace(parkCode: String, parkName: String?)

    fun openCategory(parkCode: String, parkName: String, category: LocationCategoryDataResponse)

    fun openTrail(id: String, parkCode: String)

    fun showTrailsMaps(parkCode: String, parkName: String?, pdfLinks: List<TrailsScreenModel.TrailsPdfMapItem>)

    fun openTour(id: String, parkCode: String)

    fun shareUrl(url: String)
}
