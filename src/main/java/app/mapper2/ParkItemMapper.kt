/*
 * Turns park API responses (places, campgrounds, visitor centers, things to do, tours, trails,
 * events, assets, passport stamps, AR sites, user-list entries and amenities) into ParkItem.Place2
 * values. Most builders return null when the id is blank or the title is missing. They strip HTML
 * from descriptions, use the first non-blank image URL as the background, and take coordinates
 * from a Point built by EventDateUtils or read from the response. The passport and amenity methods
 * call the per-type builders, passing a resource that those builders store as the item's icon. The
 * Context is used only for icon lookups.
 */
package app.mapper2

import android.content.Context
import androidx.core.text.HtmlCompat
import app.amenities2.ActivityIcons
import app.amenities2.AmenityIconMapper
import app.park.items.ParkItem
import app.util.date.EventDateUtils
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.AssetsResponse
import gov.fendabex.mobileapp.park.data.response.ZendeNixDataResponse
import gov.fendabex.mobileapp.park.data.response.PlaceRelatedParks
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.ar.Site
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserPredictionDataResponse
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserPredictionResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import gov.fendabex.mobileapp.userlists.data.model.UserList
import text.TextUtils2.nullIfBlank
import java.net.MalformedURLException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Stateless apart from the Context, so one instance can map any number of responses in any order.
 */
class ParkItemMapper(private val context: Context) {

    /**
     * Returns the amenity icon resource for key, with 0 meaning none was found. amenityItems swaps
     * a 0 for the default marker drawable.
     */
    fun lookupIconId(key: String): Int {
        return if (AmenityIconMapper.resolveAmenityIcon(key, context) != 0) {
            AmenityIconMapper.resolveAmenityIcon(key, context)
        } else {
            0
        }
    }

    /**
     * The name is trimmed before the lookup, so " Hiking " and "Hiking" are looked up the same
     * way.
     */
    fun activityNameToId(activityName: String): Int {
        return ActivityIcons.getIconResource(activityName.trim(), context)
    }

    /**
     * Each prediction's places are mapped with an empty description. Predictions without places
     * are dropped, and the remaining lists are flattened. For example, predictions holding 2 and 1
     * places give 3 items. A null response gives an empty list, but a response whose items map is
     * null gives null.
     */
    fun geyserPredictionItems(
        geyserPredictions: GeyserPredictionResponse?,
        categoryId: String?,
    ): List<ParkItem.Place2>? {
        // Returns early so that a missing response gives an empty list instead of null.
        val groups =
            geyserPredictions ?: return emptyList()
        return groups.items?.values?.mapNotNull { geyserPredictionDataResponse: GeyserPredictionDataResponse ->
            geyserPredictionDataResponse.placesResponse?.places?.mapNotNull { placesResponse: PlacesDataResponse ->
                placeItem(
                    placesResponse,
                    description = "",
                    categoryId = categoryId
                )
            }
        }?.flatten()
    }

    /**
     * Builds a TOUR item. It returns null if the id is blank or the title is null, and the
     * description defaults to "".
     */
    fun tourItem(tour: ToursDataResponse, categoryId: String?): ParkItem.Place2? {
        // Only the first stop positions the tour. A tour with no stops gets null latitude and
        // longitude.
        val startPoint =
            tour.stops?.firstOrNull()?.let { EventDateUtils.tourStopPoint(it) }

        return ParkItem.Place2(
            id = tour.id.nullIfBlank() ?: return null,
            title = tour.title ?: return null,
            description = tour.description ?: "",
            icon = null,
            imageBackgroundResource = tour.images?.firstOrNull()?.url?.nullIfBlank()
                ?.let { BackgroundResource.Image(URL(it)) },
            placeType = ParkItem.Place2.PlaceType.TOUR,
            categoryId = categoryId,
            latitude = startPoint?.latitude(),
            longitude = startPoint?.longitude()
        )
    }


    /**
     * Parse a passport place stamp response. Uses the place stamp image as icon if present.
     */
    fun placePassportItem(
        place: PlacesDataResponse,
        categoryId: String?,
    ): ParkItem.Place2? {
        // The stamp image is passed as the icon. The background still comes from the place's own
        // first image, and coordinates come from placeItem's default placePoint.
        return placeItem(
            place,
            imageBackgroundResource = place.passportStampImages?.firstOrNull()?.url?.nullIfBlank()
                ?.let { BackgroundResource.Image(url = URL(it)) },
            description = "",
            categoryId = categoryId
        )
    }

    /**
     * Parse a passport visitor center stamp response. Uses the visitor center stamp image as icon if present.
     */
    fun visitorCenterPassportItem(
        visitorCenter: VisitorCenterDataResponse,
        categoryId: String?,
    ): ParkItem.Place2? {
        // Same pattern as placePassportItem: the stamp image becomes the icon and the visitor
        // center's own image stays the background.
        return visitorCenterItem(
            visitorCenter,
            imageBackgroundResource = visitorCenter.passportStampImages
                ?.firstOrNull()?.url?.nullIfBlank()
                ?.let { BackgroundResource.Image(url = URL(it)) },
            description = "",
            categoryId = categoryId
        )
    }

    /**
     * Parse a passport campground stamp response. Uses the campground stamp image as icon if present.
     */
    fun campgroundPassportItem(
        campground: CampgroundsDataResponse,
        categoryId: String?,
    ): ParkItem.Place2? {
        // Same pattern for campgrounds: stamp image as icon, campground image as background, and
        // no body text.
        return campgroundItem(
            campground,
            imageBackgroundResource = campground.passportStampImages?.firstOrNull()?.url?.nullIfBlank()
                ?.let { BackgroundResource.Image(url = URL(it)) },
            description = "",
            categoryId = categoryId
        )
    }

    /**
     * URL(...) throws MalformedURLException for a non-blank image URL it cannot parse. The other
     * builders that call URL directly can throw it too, but only this method declares it.
     */
    @Throws(MalformedURLException::class)
    fun assetItem(asset: AssetsResponse, categoryId: String?): ParkItem.Place2? {
        // The point comes from the first detail block present, checked in the order place,
        // campground, visitor center. If that block's helper returns null, the point stays null
        // and later blocks are not tried.
        val startPoint =
            when {
                asset.placesDetails != null -> asset.placesDetails?.let { EventDateUtils.placePoint(it) }
                asset.campgroundDetails != null -> asset.campgroundDetails?.let { EventDateUtils.campgroundPoint(it) }
                asset.visitorCenterDetails != null -> asset.visitorCenterDetails?.let { EventDateUtils.visitorCenterPoint(it) }
                else -> null
            }

        // The id is used as given, without a blank check. The label fills both title and
        // description, and falls back to "" when missing.
        return ParkItem.Place2(
            id = asset.id,
            title = asset.label ?: "",
            description = asset.label ?: "",
            imageBackgroundResource = when {
                // The image when-branch returns null for the whole item when no detail block is
                // present. An asset whose detail block has no image still builds, with a null
                // background.
                asset.placesDetails != null -> asset.placesDetails?.images?.firstOrNull()?.url?.nullIfBlank()
                    ?.let { BackgroundResource.Image(URL(it)) }
                asset.campgroundDetails != null -> asset.campgroundDetails?.images?.firstOrNull()?.url?.nullIfBlank()
                    ?.let { BackgroundResource.Image(URL(it)) }
                asset.visitorCenterDetails != null -> asset.visitorCenterDetails?.images?.firstOrNull()?.url?.nullIfBlank()
                    ?.let { BackgroundResource.Image(URL(it)) }
                else -> return null
            },
            placeType = when {
                // Uses the same order as the image and point branches, so the type always matches
                // the detail block that supplied them.
                asset.placesDetails != null -> ParkItem.Place2.PlaceType.PLACE
                asset.campgroundDetails != null -> ParkItem.Place2.PlaceType.CAMPGROUND
                asset.visitorCenterDetails != null -> ParkItem.Place2.PlaceType.VISITOR_CENTER
                else -> return null
            },
            categoryId = categoryId,
            icon = null,
            latitude = startPoint?.latitude(),
            longitude = startPoint?.longitude()
        )
    }

    /**
     * Parse a passport stamp place|campground|visitorcenter response.
     * Default to place stamp relations in place response.
     */
    fun passportItem(
        passport: ZendeNixDataResponse,
        imageBackgroundResource: BackgroundResource? = null,
        bodyText: String? = null,
        categoryId: String? = null,
        startPoint: Point? = null,
    ): ParkItem.Place2? {
        // Tries the explicit startPoint first, then the place, campground and visitor-center
        // points. Because the chain uses elvis, a detail block whose point comes back null falls
        // through to the next one, unlike assetItem.
        val point = startPoint
            ?: passport.placesDetails?.let { EventDateUtils.placePoint(it) }
            ?: passport.campgroundDetails?.let { EventDateUtils.campgroundPoint(it) }
            ?: passport.visitorCenterDetails?.let { EventDateUtils.visitorCenterPoint(it) }
        // Description source order: the bodyText argument, then place bodyText, then campground
        // description, then visitor-center description, then "". The chosen text is then stripped
        // of HTML.
        return ParkItem.Place2(
            id = passport.id.nullIfBlank() ?: return null,
            title = passport.label ?: return null,
            description = HtmlCompat.fromHtml(
                bodyText ?: passport.placesDetails?.bodyText
                ?: passport.campgroundDetails?.description ?: passport.visitorCenterDetails?.description ?: "",
                HtmlCompat.FROM_HTML_MODE_LEGACY,
                null,
                null
            ).toString(),
            imageBackgroundResource = passport.getImages()?.firstOrNull()?.url?.nullIfBlank()
                ?.let { BackgroundResource.Image(URL(it)) },
            placeType = when {
                // With no detail block at all there is no type, so the item is dropped as null.
                passport.placesDetails != null -> ParkItem.Place2.PlaceType.PLACE
                passport.campgroundDetails != null -> ParkItem.Place2.PlaceType.CAMPGROUND
                passport.visitorCenterDetails != null -> ParkItem.Place2.PlaceType.VISITOR_CENTER
                else -> return null
            },
            categoryId = categoryId,
            icon = imageBackgroundResource,
            latitude = point?.latitude(),
            longitude = point?.longitude()
        )
    }

    /**
     * Default arguments are evaluated per call from place. Callers that pass description = "" drop
     * the body text, and callers that omit startPoint get placePoint(place). fromHtml in legacy
     * mode with no image getter or tag handler, followed by toString, removes markup, so
     * "<b>Open</b> daily" becomes "Open daily".
     */
    fun placeItem(
        place: PlacesDataResponse,
        imageBackgroundResource: BackgroundResource? = null,
        description: String = place.bodyText ?: "",
        categoryId: String? = null,
        startPoint: Point? = EventDateUtils.placePoint(place),
    ): ParkItem.Place2? {
        return ParkItem.Place2(
            id = place.id.nullIfBlank() ?: return null,
            title = place.title ?: return null,
            description = HtmlCompat.fromHtml(
                description,
                HtmlCompat.FROM_HTML_MODE_LEGACY,
                null,
                null
            ).toString(),
            imageBackgroundResource = place.images?.firstOrNull()?.url.nullIfBlank()
                ?.let { BackgroundResource.Image(URL(it)) },
            placeType = ParkItem.Place2.PlaceType.PLACE,
            categoryId = categoryId,
            icon = imageBackgroundResource,
            latitude = startPoint?.latitude(),
            longitude = startPoint?.longitude()
        )
    }

    /**
     * A park with a null places list contributes nothing to the flatMap in amenityItems.
     */
    private fun placesOf(places: PlaceRelatedParks): Iterable<PlacesDataResponse> =
        places.places.orEmpty()


    /**
     * Same shape as placeItem, but for THINGS_TO_DO, using title and the default thingsToDoPoint.
     */
    fun thingsToDoItem(
        thingsToDo: ThingsToDoDataResponse,
        imageBackgroundResource: BackgroundResource? = null,
        /** Prefer long description if present, else short. **/
        description: String = thingsToDo.run {
            // A blank long description counts as absent. For example, long "  " with short "Swim"
            // gives "Swim".
            this.longDescription.nullIfBlank()
                ?: this.shortDescription
                ?: ""
        },
        categoryId: String? = null,
        startPoint: Point? = EventDateUtils.thingsToDoPoint(thingsToDo),
    ): ParkItem.Place2? {
        return ParkItem.Place2(
            id = thingsToDo.id.nullIfBlank() ?: return null,
            title = thingsToDo.title ?: return null,
            description = HtmlCompat.fromHtml(
                description,
                HtmlCompat.FROM_HTML_MODE_LEGACY,
                null,
                null
            ).toString(),
            imageBackgroundResource = thingsToDo.images?.firstOrNull()?.url?.nullIfBlank()
                ?.let { BackgroundResource.Image(URL(it)) },
            placeType = ParkItem.Place2.PlaceType.THINGS_TO_DO,
            categoryId = categoryId,
            icon = imageBackgroundResource,
            latitude = startPoint?.latitude(),
            longitude = startPoint?.longitude()
        )
    }

    /**
     * Uses the visitor center's name as the title. It returns null when the name is null or the id
     * is blank.
     */
    fun visitorCenterItem(
        visitorCenter: VisitorCenterDataResponse,
        imageBackgroundResource: BackgroundResource? = null,
        description: String = visitorCenter.description ?: "",
        categoryId: String? = null,
        startPoint: Point? = EventDateUtils.visitorCenterPoint(visitorCenter),
    ): ParkItem.Place2? {
        return ParkItem.Place2(
            id = visitorCenter.id.nullIfBlank() ?: return null,
            title = visitorCenter.name ?: return null,
            description = HtmlCompat.fromHtml(
                description,
                HtmlCompat.FROM_HTML_MODE_LEGACY,
                null,
                null
            ).toString(),
            imageBackgroundResource = visitorCenter.images?.firstOrNull()?.url.nullIfBlank()
                    ?.let { BackgroundResource.Image(URL(it)) },
            placeType = ParkItem.Place2.PlaceType.VISITOR_CENTER,
            categoryId = categoryId,
            icon = imageBackgroundResource,
            latitude = startPoint?.latitude(),
            longitude = startPoint?.longitude()
        )
    }

    // Builds a things-to-do item whose icon comes from the activity name.
    fun thingsToDoItemFromIcon(
        thingToDo: ThingsToDoDataResponse,
        activityName: String?,
        categoryId: String?,
    ): ParkItem.Place2? {
        // Unlike thingsToDoItem, the short description is used as-is, without HTML stripping. The
        // icon is whatever drawable id activityNameToId returns, wrapped even when that id is 0. A
        // null activityName leaves the icon null.
        val startPoint = EventDateUtils.thingsToDoPoint(thingToDo)
        return ParkItem.Place2(
            id = thingToDo.id.nullIfBlank() ?: return null,
            title = thingToDo.title ?: return null,
            description = thingToDo.shortDescription ?: "",
            icon = activityName
                ?.let { activityNameToId(it) }
                ?.let { BackgroundResource.Drawable(it) },
            imageBackgroundResource = thingToDo.images?.firstOrNull()?.url?.nullIfBlank()
                ?.let { BackgroundResource.Image(URL(it)) },
            placeType = ParkItem.Place2.PlaceType.THINGS_TO_DO,
            categoryId = categoryId,
            latitude = startPoint?.latitude(),
            longitude = startPoint?.longitude()
        )
    }

    /**
     * The id is the Site's hashCode as a string, so two sites that are equal under Site's equals
     * share an id. The icon is always the AR drawable and coordinates are always null. The result
     * is never null unless URL construction throws.
     */
    fun arSiteItem(site: Site, categoryId: String?): ParkItem.Place2? {
        return ParkItem.Place2(
            id = site.hashCode().toString(),
            title = site.name,
            description = site.description ?: "",
            icon = BackgroundResource.Drawable(R.drawable.ic_vector_ar),
            imageBackgroundResource = site.cover?.url?.nullIfBlank()
                ?.let { BackgroundResource.Image(URL(it)) },
            placeType = ParkItem.Place2.PlaceType.AR,
            categoryId = categoryId,
            latitude = null,
            longitude = null
        )
    }

    /**
     * Same pattern as placeItem for campgrounds. The title comes from name and the default point
     * from campgroundPoint.
     */
    fun campgroundItem(
        campground: CampgroundsDataResponse,
        imageBackgroundResource: BackgroundResource? = null,
        description: String = campground.description ?: "",
        categoryId: String? = null,
        startPoint: Point? = EventDateUtils.campgroundPoint(campground),
    ): ParkItem.Place2? {
        return ParkItem.Place2(
            id = campground.id.nullIfBlank() ?: return null,
            title = campground.name ?: return null,
            description = HtmlCompat.fromHtml(
                description,
                HtmlCompat.FROM_HTML_MODE_LEGACY,
                null,
                null
            ).toString(),
            imageBackgroundResource = campground.images?.firstOrNull()?.url.nullIfBlank()
                    ?.let { BackgroundResource.Image(URL(it)) },
            placeType = ParkItem.Place2.PlaceType.CAMPGROUND,
            categoryId = categoryId,
            icon = imageBackgroundResource,
            latitude = startPoint?.latitude(),
            longitude = startPoint?.longitude()
        )
    }

    /**
     * A missing title becomes "" rather than dropping the item. Only a blank id returns null.
     * Latitude and longitude are parsed from strings, and unparsable text yields null.
     */
    fun eventItem(
        event: EventsDataResponse,
        categoryId: String?,
    ): ParkItem.Place2? {
        return ParkItem.Place2(
            id = event.id.nullIfBlank() ?: return null,
            title = event.title ?: "",
            description = event.getNextValidDate()?.let {
                // Formats the next valid date as day without padding, abbreviated month, a comma,
                // then a four-digit year, in US month names. Events with no valid date get an
                // empty description.
                SimpleDateFormat("d MMM, yyyy", Locale.US).format(it)
            } ?: "",
            imageBackgroundResource = event.images
                ?.firstOrNull()?.imageUrl?.nullIfBlank()?.let { path ->
                    runCatching { URL("https://www.agency.example$path") }.getOrNull()
                        ?.let { BackgroundResource.Image(url = it) }
                },
            icon = null,
            categoryId = categoryId,
            placeType = ParkItem.Place2.PlaceType.EVENT,
            latitude = event.latitude?.toDoubleOrNull(),
            longitude = event.longitude?.toDoubleOrNull(),
        )
    }

    /**
     * The default point comes from the trail's primary map pin. Point.fromLngLat takes longitude
     * first, which is why the arguments are in that order.
     */
    fun trailItem(
        trail: TrailDataResponse,
        imageBackgroundResource: BackgroundResource? = null,
        description: String = trail.description ?: "",
        categoryId: String? = null,
        startPoint: Point? = trail.parsePrimaryMapPinCoordinate()?.let { coordinate ->
            Point.fromLngLat(coordinate.longitude, coordinate.latitude)
        },
    ): ParkItem.Place2? {
        // The background comes from the trail's single image rather than the first of a list.
        return ParkItem.Place2(
            id = trail.id.nullIfBlank() ?: return null,
            title = trail.name ?: return null,
            description = HtmlCompat.fromHtml(
                description,
                HtmlCompat.FROM_HTML_MODE_LEGACY,
                null,
                null
            ).toString(),
            imageBackgroundResource = trail.image?.url?.nullIfBlank()
                    ?.let { BackgroundResource.Image(URL(it)) },
            placeType = ParkItem.Place2.PlaceType.TRAIL,
            categoryId = categoryId,
            icon = imageBackgroundResource,
            latitude = startPoint?.latitude(),
            longitude = startPoint?.longitude()
        )
    }

    /** Create a Place from a user list entry using a previously-fetched item. */
    fun userListEntryItem(
        entry: UserList.Entry,
        mappedItems: Map<UserList.Entry, Any?>,
        categoryId: String?,
    ): ParkItem.Place2? {
        // The raw item must already be in mappedItems. A missing key or a null value drops the
        // entry. The id is the entry's itemId, not the raw item's id. The icon is always the menu
        // drawable, and coordinates are always null.
        val userListRawItem = mappedItems[entry] ?: return null
        return ParkItem.Place2(
            id = entry.itemId,
            title = when (userListRawItem) {
                is PlacesDataResponse -> userListRawItem.title
                is CampgroundsDataResponse -> userListRawItem.name
                is VisitorCenterDataResponse -> userListRawItem.name
                is ThingsToDoDataResponse -> userListRawItem.title
                else -> null
            } ?: return null,
            description = "",
            icon = BackgroundResource.Drawable(R.drawable.ic_vector_menu),
            imageBackgroundResource = when (userListRawItem) {
                is PlacesDataResponse -> userListRawItem.images?.firstOrNull()
                    ?.url?.nullIfBlank()?.let { BackgroundResource.Image(URL(it)) }
                is CampgroundsDataResponse -> userListRawItem.images?.firstOrNull()
                    ?.url?.nullIfBlank()?.let { BackgroundResource.Image(URL(it)) }
                is VisitorCenterDataResponse -> userListRawItem.images?.firstOrNull()
                    ?.url?.nullIfBlank()?.let { BackgroundResource.Image(URL(it)) }
                is ThingsToDoDataResponse -> userListRawItem.images?.firstOrNull()
                    ?.url?.nullIfBlank()?.let { BackgroundResource.Image(URL(it)) }
                else -> null
            },
            placeType = when (userListRawItem) {
                is PlacesDataResponse -> ParkItem.Place2.PlaceType.PLACE
                is CampgroundsDataResponse -> ParkItem.Place2.PlaceType.CAMPGROUND
                is VisitorCenterDataResponse -> ParkItem.Place2.PlaceType.VISITOR_CENTER
                is ThingsToDoDataResponse -> ParkItem.Place2.PlaceType.THINGS_TO_DO
                else -> return null
            },
            categoryId = categoryId,
            latitude = null,
            longitude = null
        )
    }

    /**
     * Builds place and visitor center items for the parks related to an amenity,
     * using the amenity icon or a default marker icon.
     */
    fun amenityItems(
        amenity: AmenitiesDataResponse,
        activity: String,
        categoryId: String?,
    ): List<ParkItem.Place2> {
        // Flattens every related park's places into items, each with the activity's amenity icon
        // or the marker drawable when the lookup gives 0. Places are not deduplicated, so a place
        // linked to two parks appears twice.
        val places = amenity.parks
            .orEmpty()
            .asSequence()
            .flatMap(::placesOf)
            .mapNotNull { place ->
                val iconId = this.lookupIconId(activity).takeIf { it != 0 } ?: R.drawable.ic_vector_markers
                // Passing an empty description hides the place's body text. The icon resource goes
                // into the icon field through placeItem.
                placeItem(
                    place,
                    imageBackgroundResource = BackgroundResource.Drawable(iconId),
                    description = "",
                    categoryId = categoryId
                )
            }
            .toList()

        // Collects visitor centers from all parks, then distinctBy keeps only the first one for
        // each id. For example, two parks sharing visitor center "vc1" yield one item.
        val vcs = amenity.parks
            .orEmpty().fold(
                mutableListOf<VisitorCenterDataResponse>(),
                { acc, parkRelated ->
                    acc.addAll(parkRelated.visitorCenters.orEmpty())
                    acc
                })
            .distinctBy { it.id }
            .mapNotNull { vc ->
                val iconId = this.lookupIconId(activity).takeIf { it != 0 } ?: R.drawable.ic_vector_markers
                visitorCenterItem(
                    vc,
                    imageBackgroundResource = BackgroundResource.Drawable(iconId),
                    description = "",
                    categoryId = categoryId
                )
            }
        // Places come first in the result, followed by visitor centers.
        return places + vcs
    }
}
