/*
 * Builds the detail-screen Place model for one campground from its API response, the screen state,
 * a park code and a set of click callbacks. toPlace hands the header, details, map, contact and
 * operating-hours sections to the shared PlaceDetailsMapper. The campground-only sections (fees,
 * reservation, directions, sites, accessibility and expanded amenities) come from the private
 * converters below. Sections that belong to other kinds of place are set to null. The Context is
 * used only to read the newline string resource while formatting physical addresses.
 */
package app.places.mapper

import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import android.content.Context
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.ParksAddressResponse
import gov.fendabex.mobileapp.park.data.response.ParksEntranceFeesResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundAccessibility
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundAmenities
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper
import java.math.BigDecimal
import java.math.RoundingMode
import app.map5.MapPin
import app.data.providers.PlaceDetailsMapper
import app.resources2.Result

/**
 * Holds no state besides its two constructor dependencies, so each toPlace call builds a new Place
 * from its arguments alone.
 */
internal class CampgroundPlaceMapper(
    private val commonMapper: PlaceDetailsMapper,
    private val context: Context
) {

    /**
     * toPlace calls none of the callbacks itself. It only hands them on to the section builders,
     * which attach them to the model.
     */
    fun toPlace(
        campground: CampgroundsDataResponse,
        state: PlaceDetailsHelper.PlaceDetailsState,
        parkCode: String?,
        onShareClick: () -> Unit,
        onFavoriteClick: () -> Unit,
        onHeaderClick: () -> Unit,
        onParkClick: () -> Unit,
        onReadMoreClick: () -> Unit,
        onAddressClick: () -> Unit,
        onDirectionsClick: () -> Unit,
        onMapClick: () -> Unit,
        onPhoneClick: (String) -> Unit,
        onEmailClick: (String) -> Unit,
        onReserveClick: () -> Unit,
        onPassportStampClick: (DataParkImageResponse) -> Unit,
    ): Place {
        // The unnamed arguments are bound by position, so they must keep their slots in Place's
        // constructor. Moving a named argument across them would change which parameter they fill.
        // hasAudio is true only for non-blank audio text, even though the audioDescription section
        // itself is null here. stamps is null for a null or empty image list.
        return Place(
            header = commonMapper.toHeader(
                images = state.images,
                hasAudio = !campground.audioDescription.isNullOrBlank(),
                parkCode = parkCode,
                url = campground.url,
                isFavorite = state.isFavorite,
                onShareClick = onShareClick,
                onFavoriteClick = onFavoriteClick,
                onImageClick = onHeaderClick
            ),
            details = commonMapper.toDetails(
                title = campground.name,
                description = campground.description,
                operatingHours = campground.operatingHours,
                state = state,
                placeType = PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.CAMPGROUNDS,
                onParkClick = onParkClick,
                onReadMoreClick = onReadMoreClick
            ),
            nonPublic = null,
            stamps = campground.passportStampImages
                ?.takeIf { it.isNotEmpty() }
                ?.let { images ->
                    Place.Stamps(
                        parkCode = parkCode,
                        images = images,
                        onStampClick = onPassportStampClick
                    )
                },
            Result.Loading(),
            null,
            map = commonMapper.toMap(
                latitude = campground.latitude,
                longitude = campground.longitude,
                pinType = MapPin.PinType.SINGLE_CAMPGROUND,
                addressesText = formatAddresses(campground.addresses),
                onAddressClick = onAddressClick,
                onDirectionsClick = onDirectionsClick,
                onMapClick = onMapClick
            ),
            Result.Loading(),
            Result.Loading(),
            facts = null,
            amenities = null,
            audioDescription = null,
            reservation = toReservation(campground, onReserveClick),
            fees = toFees(campground.fees),
            contact = commonMapper.toContact(campground.contacts, onPhoneClick, onEmailClick),
            direction = toDirection(campground),
            operatingHours = commonMapper.toOperatingHoursSummary(campground.operatingHours),
            accessibility = toAccessibility(campground.accessibility),
            sites = toSites(campground),
            amenitiesExpanded = toAmenities(campground.amenities),
            null,
            null,
            pets = null,
            season = null,
            timeDay = null,
            location = null,
            accessibilitySimple = null,
            duration = null,
            fee = null,
            reservationSimple = null,
            null,
        )
    }

    /**
     * Returns null for a null or empty list. Otherwise it builds one Fee per entry, in the same
     * order.
     */
    private fun toFees(fees: List<ParksEntranceFeesResponse>?): Place.Fees? =
        fees
            ?.takeIf { it.isNotEmpty() }
            ?.map { fee ->
                val feeCost = fee.cost
                // A null or blank cost counts as zero. Otherwise the trimmed text is parsed and
                // rounded to two places, half-even. For example, "5" becomes "5.00", "12.345"
                // becomes "12.34" and "12.355" becomes "12.36". Text that BigDecimal cannot parse
                // is shown as given, trimmed.
                val priceValue =
                    if (feeCost.isNullOrBlank()) "0.00"
                    else feeCost.trim().toBigDecimalOrNull()
                        ?.setScale(2, RoundingMode.HALF_EVEN)
                        ?.toString()

                // Any amount that rounds to 0.00 shows as "Free", so "0", "0.004" and a blank cost
                // all become "Free". A parsed amount gets a leading dollar sign, as in "5" to
                // "$5.00". When priceValue is null, the raw cost is shown trimmed.
                val cost = if (priceValue == "0.00")
                    "Free"
                else if (priceValue == null) feeCost.orEmpty().trim()
                else "$$priceValue"
                // The fee title passes through unchanged.
                Place.Fees.Fee(
                    title = fee.title,
                    description = cost
                )
            }?.let { feeItems ->
                Place.Fees(
                    list = feeItems
                )
            }

    /**
     * Always returns a Reservation, even when every reservation field is null. Tapping it runs
     * onReserveClick.
     */
    private fun toReservation(
        campground: CampgroundsDataResponse,
        onReserveClick: () -> Unit,
    ): Place.Reservation = Place.Reservation(
        sitesReservable = campground.reservationsSitesReservable,
        sitesFirstCome = campground.reservationsSitesFirstCome,
        reservationsUrl = campground.reservationsUrl,
        reservationsDescription = campground.reservationsDescription,
        onClick = onReserveClick
    )

    /**
     * Null only when directionsOverview is null. A blank overview still produces a Direction.
     */
    private fun toDirection(
        campground: CampgroundsDataResponse,
    ): Place.Direction? = campground.directionsOverview?.let {
        Place.Direction(
            overview = it
        )
    }

    /**
     * Copies the campsite counts field by field, or returns null when campsites is null.
     */
    private fun toSites(
        campground: CampgroundsDataResponse
    ): Place.Sites? = campground.campsites?.let {
        Place.Sites(
            electricalHookups = it.electricalHookups,
            rvOnly = it.rvOnly,
            tentOnly = it.tentOnly,
            walkBoatTo = it.walkBoatTo,
            group = it.group,
            horse = it.horse,
            other = it.other,
            totalSites = it.totalSites,
        )
    }

    /**
     * Copies each field as given, except classification, which is collapsed into one sentence by
     * classificationsText.
     */
    private fun toAccessibility(accessibility: CampgroundAccessibility?): Place.Accessibility? =
        accessibility?.let {
            Place.Accessibility(
                adaInfo = it.adaInfo,
                wheelChairAccess = it.wheelChairAccess,
                rvInfo = it.rvInfo,
                rvAllowed = it.rvAllowed,
                rvMaxLength = it.rvMaxLength,
                trailerAllowed = it.trailerAllowed,
                trailerMaxLength = it.trailerMaxLength,
                internetInfo = it.internetInfo,
                cellPhoneInfo = it.cellPhoneInfo,
                fireStovePolicy = it.fireStovePolicy,
                additionalInfo = it.additionalInfo,
                accessRoads = it.accessRoads,
                classification = classificationsText(it),
            )
        }

    /**
     * Turns the list into readable text. For example, ["Primitive"] gives "Primitive", ["A", "B"]
     * gives "A and B", and ["A", "B", "C"] gives "A, B and C".
     */
    private fun classificationsText(
        accessibility: CampgroundAccessibility,
    ): String? = when {
        // A null or empty list gives no classification text at all.
        accessibility.classifications.isNullOrEmpty() -> null
        else -> accessibility.classifications?.let { classifications ->
            when {
                classifications.size == 1 -> classifications[0]
                classifications.size == 2 -> classifications[0] + " and " + classifications[1]
                classifications.size > 2 -> joinWithAnd(classifications)
                else -> null
            }
        }
    }

    // Joins the items as "a, b and c".
    private fun joinWithAnd(items: List<String>): String {
        var text = ""
        for (index in items.indices) {
            // Tracing ["A", "B", "C"]: lastIndex is 2 and size - 2 is 1, so index 0 adds "A, ",
            // index 1 adds "B and " and index 2 adds "C".
            text += when (index) {
                items.lastIndex -> items[index]
                items.size - 2 -> items[index] + " and "
                else -> items[index] + ", "
            }
        }
        return text
    }

    /**
     * Copies each amenity field as given, or returns null when amenities is null.
     */
    private fun toAmenities(amenities: CampgroundAmenities?): Place.AmenitiesExpanded? =
        amenities?.let {
            Place.AmenitiesExpanded(
                cellPhoneReception = it.cellPhoneReception,
                internetConnectivity = it.internetConnectivity,
                trashRecyclingCollection = it.trashRecyclingCollection,
                foodStorageLockers = it.foodStorageLockers,
                campStore = it.campStore,
                iceAvailableForSale = it.iceAvailableForSale,
                firewoodForSale = it.firewoodForSale,
                staffOrVolunteerHostOnSite = it.staffOrVolunteerHostOnSite,
                amphitheater = it.amphitheater,
                laundry = it.laundry,
                dumpStation = it.dumpStation,
                potableWater = it.potableWater,
                toilets = it.toilets,
                showers = it.showers
            )
        }

    /**
     * Returns null for a null or empty list. A non-empty list with no Physical entries gives an
     * empty string instead. Each physical address is built line by line, and separate addresses
     * are joined with "\n".
     */
    private fun formatAddresses(addresses: List<ParksAddressResponse>?): String? {
        if (addresses == null || addresses.isEmpty()) return null
        return buildList<String> {
            for (campgroundAddress in addresses) {
                // An exact, case-sensitive match, so every other address type is skipped.
                if (campgroundAddress.type == "Physical") {
                    var address = ""
                    if (!campgroundAddress.line1.isNullOrEmpty())
                        address += campgroundAddress.line1 + context.getString(R.string.newline)
                    if (!campgroundAddress.line2.isNullOrEmpty())
                        address += campgroundAddress.line2 + context.getString(R.string.newline)
                    if (!campgroundAddress.line3.isNullOrEmpty())
                        address += campgroundAddress.line3 + context.getString(R.string.newline)
                    // City and state join as "City, ST ". If only one of them is present, it is
                    // followed by a single space.
                    if (!campgroundAddress.city.isNullOrEmpty()
                        && !campgroundAddress.stateCode.isNullOrEmpty()
                    )
                        address += campgroundAddress.city + ", " + campgroundAddress.stateCode + " "
                    else if (!campgroundAddress.city.isNullOrEmpty())
                        address += campgroundAddress.city + " "
                    else if (!campgroundAddress.stateCode.isNullOrEmpty())
                        address += campgroundAddress.stateCode + " "
                    // The postal code is appended with no separator of its own. It relies on the
                    // space left by the city or state step.
                    if (!campgroundAddress.postalCode.isNullOrEmpty())
                        address += campgroundAddress.postalCode
                    // Added even when every part was empty, which leaves an empty entry in the
                    // joined text.
                    add(address)
                }
            }
        }.joinToString("\n")
    }
}
