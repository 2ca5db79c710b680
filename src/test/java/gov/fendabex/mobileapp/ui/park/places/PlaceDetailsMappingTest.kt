/*
 * Feeds raw place and campground responses through PlaceUiMapper.buildPlace and checks the Place
 * model it returns: title, park, type, description, page id, map pin, header states, fee text and
 * open status. Each build wraps a response in a PlaceData implementation and puts it in a
 * PlaceDetailsState for a fixed park. It also passes a callback for every click, and each callback
 * appends a tag to one shared list, so a test can assert which handlers the model calls and in
 * what order. A last test checks the mapping from place types to user-list item types.
 */
package gov.fendabex.mobileapp.ui.park.places

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.data.providers.PlaceTypeListMapper
import app.data.providers.PlaceUiMapper
import app.format3.DistanceFormatter
import app.map5.MapPin
import app.providers2.ResourceStringProvider
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.HoursResponse
import gov.fendabex.mobileapp.park.data.response.ParksEntranceFeesResponse
import gov.fendabex.mobileapp.park.data.response.ParksOperatingHoursResponse
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.PlaceData
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper.PlaceDetailsArgs.PlaceType
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import park.topbar.TopBarState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Place details: a loaded place goes through PlaceUiMapper and its place mapper into the
 * Place the screen draws, and the place types map to the user-list item types.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaceDetailsMappingTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * The distance formatter is a fake that only appends a unit to the number, so any distance
     * text is predictable; strings still come from the app's resources through
     * ResourceStringProvider.
     */
    private fun mapper(): PlaceUiMapper {
        val distanceFormatter = object : DistanceFormatter {
            override fun formatDistance(distance: Double): String = "$distance m"
            override fun formatDistanceLong(distance: Double): String = "$distance meters"
            override fun formatDistanceCompact(distance: Double): String = "${distance}m"
        }
        return PlaceUiMapper(context, ResourceStringProvider(context), distanceFormatter)
    }

    /**
     * Every state uses the park code "YELL" and no tours; the page id asserted below carries that
     * code in lower case.
     */
    private fun state(place: PlaceData) = PlaceDetailsHelper.PlaceDetailsState(
        parkName = "Yellowstone National Park",
        parkCode = "YELL",
        tours = emptyList(),
        place = place,
    )

    /**
     * Wraps a plain place response as PlaceData.PlaceImpl; the campground tests call the other
     * overload with PlaceData.CampgroundImpl instead.
     */
    private fun build(place: PlacesDataResponse, clicks: MutableList<String>): Place = build(PlaceData.PlaceImpl(place), clicks)

    /**
     * Each callback appends its own tag, and the nearby-trail callback also appends its argument
     * (for example "trail:" followed by that argument), so the list records the order of calls;
     * the default list serves tests that ignore clicks.
     */
    private fun build(place: PlaceData, clicks: MutableList<String> = mutableListOf()): Place =
        mapper().buildPlace(
            state(place),
            onShareClick = { clicks += "share" },
            onFavoriteClick = { clicks += "favorite" },
            onHeaderClick = { clicks += "header" },
            onParkClick = { clicks += "park" },
            onReadMoreClick = { clicks += "readMore" },
            onMapClick = { clicks += "map" },
            onPhoneClick = { clicks += "phone" },
            onEmailClick = { clicks += "email" },
            onReserveClick = { clicks += "reserve" },
            onAddressClick = { clicks += "address" },
            onDirectionsClick = { clicks += "directions" },
            onPassportStampClick = { clicks += "stamp" },
            onNearbyTrailClick = { clicks += "trail:$it" },
            onNearbyTrailsViewAllClick = { clicks += "allTrails" },
        )

    @Test
    fun placeMapsTitleParkTypeAndPageId() {
        // The body carries an HTML paragraph tag and the coordinates are strings; the assertions
        // below expect the tag stripped and the coordinates turned into a map.
        val response = PlacesDataResponse(id = "p1").apply {
            title = "Old Faithful"
            bodyText = "<p>A cone geyser.</p>"
            url = "https://example.org/old-faithful"
            // "1" here must come out as nonPublic false.
            openToPublic = "1"
            latitude = "44.46"
            longitude = "-110.83"
            amenities = listOf("Restroom")
        }
        val clicks = mutableListOf<String>()
        val place = build(response, clicks)

        assertEquals("Old Faithful", place.details.title)
        assertEquals("Yellowstone National Park", place.details.parkName)
        assertEquals(PlaceType.PLACE, place.details.type)
        // Trimmed before comparing, so only the text left after the tag is removed is checked.
        assertEquals("A cone geyser.", place.details.description?.trim())
        // The page id is "/" plus the lower-cased park code, "/places/" and the title as given:
        // "YELL" and "Old Faithful" give "/yell/places/Old Faithful", space kept.
        assertEquals("/yell/places/Old Faithful", place.pageId)
        assertEquals(false, place.nonPublic)
        assertEquals(listOf("Restroom"), place.amenities)
        assertTrue(place.header.share is TopBarState.ShareState.Enabled)
        assertTrue(place.header.favorite is TopBarState.FavoriteState.Enabled)

        // With both coordinates set, the mapper builds a map whose pin is of the single-place
        // type.
        val map = place.map
        assertNotNull(map)
        assertEquals(MapPin.PinType.SINGLE_PLACE, map!!.mapPin?.pinType)
        // Invoking the map's two handlers and then the park handler must record exactly these
        // three tags in this order, showing that each handler is tied to its own callback.
        map.onClick()
        map.onDirectionsClick()
        place.details.onParkClick()
        assertEquals(listOf("map", "directions", "park"), clicks)
    }

    @Test
    fun placeWithoutCoordinatesOrUrlHasNoMapAndNoShare() {
        // Only a title is set, with no coordinates and no url, so the place is expected to have no
        // map, a disabled share state and no stamps.
        val place = build(PlacesDataResponse(id = "p2").apply { title = "Trailhead" }, mutableListOf())

        assertNull(place.map)
        assertTrue(place.header.share is TopBarState.ShareState.Disabled)
        assertNull(place.stamps)
    }

    @Test
    fun favoriteFlagIsSetOnAnEnabledHeader() {
        val place = build(PlacesDataResponse(id = "p3").apply { title = "Lake" }, mutableListOf())
        // setFavorite returns a Place whose favourite state is enabled but differs from the one on
        // the place it was called on.
        val favorite = place.setFavorite(true).header.favorite

        assertTrue(favorite is TopBarState.FavoriteState.Enabled)
        assertFalse(place.header.favorite == favorite)
    }

    @Test
    fun campgroundFeeWhoseCostIsTextIsShownAsGiven() {
        val campground = CampgroundsDataResponse(id = "c1").apply {
            name = "Madison"
            // One cost is a number with three decimals; the other is text that isn't a number.
            fees = listOf(ParksEntranceFeesResponse(title = "Per night", cost = "12.345"), ParksEntranceFeesResponse(title = "Per car", cost = "5 per car"))
        }
        val place = build(PlaceData.CampgroundImpl(campground))

        // The numeric cost is shown with a dollar sign and two decimals, so "12.345" gives
        // "$12.34", while "5 per car" is kept as given.
        assertEquals(listOf("$12.34", "5 per car"), place.fees!!.list.map { it.description })
    }

    @Test
    fun overnightHoursReadAsOpenAfterOpening() {
        // Opened an hour ago; closes 23 hours after opening, so the hours run past midnight.
        val clock = SimpleDateFormat("h:mma", Locale.ENGLISH)
        // Times come from the current clock so the case holds whenever it runs: the range opens an
        // hour ago and closes two hours ago, which on a 12-hour clock means closing 23 hours after
        // opening, past midnight.
        val now = System.currentTimeMillis()
        val range = clock.format(Date(now - 3_600_000)) + " - " + clock.format(Date(now - 7_200_000))
        val campground = CampgroundsDataResponse(id = "c2").apply {
            name = "Night Camp"
            // The same range is given in all seven slots, so the result doesn't depend on the day
            // the test runs.
            operatingHours = listOf(ParksOperatingHoursResponse(standardHours = HoursResponse(range, range, range, range, range, range, range)))
        }
        val place = build(PlaceData.CampgroundImpl(campground))

        // To read as open, the mapper has to treat a closing time earlier in the day than the
        // opening time as falling on the next day.
        assertEquals(context.getString(R.string.action_now_open), place.details.openStatus)
    }

    @Test
    fun placeTypesMapToUserListTypes() {
        // Each place type checked maps to the user-list item type of the matching name.
        val mapper = PlaceTypeListMapper()
        assertEquals(UserListItemType.PLACE, mapper.toUserListItemType(PlaceType.PLACE))
        assertEquals(UserListItemType.CAMPGROUNDS, mapper.toUserListItemType(PlaceType.CAMPGROUNDS))
        assertEquals(UserListItemType.VISITOR_CENTERS, mapper.toUserListItemType(PlaceType.VISITOR_CENTER))
        assertEquals(UserListItemType.THINGS_TO_DO, mapper.toUserListItemType(PlaceType.THINGS_TO_DO))
    }
}
