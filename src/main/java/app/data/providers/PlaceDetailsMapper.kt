/*
 * Turns park API responses for one place into the section models of Place: details, header,
 * operating hours, contact, map and trails. Each public method builds one section from raw fields
 * plus click callbacks. Four of them (hours, contact, map, trails) return null when the input
 * leaves nothing to show, so callers can drop that section. Week and today hours are worked out by
 * ParkHoursFormatter. Exception periods are flattened, sorted and formatted here, with those
 * active today first and the rest ordered by days until they start. Day labels come from the
 * injected string resources.
 */
package app.data.providers

import android.content.Context
import app.amenities2.ParkHoursFormatter
import app.amenities2.ParkInfo
import app.format.TextFormatter
import app.format3.DistanceFormatter
import app.map5.MapPin
import app.providers2.StringResources
import app.trails.mapper.toTrail
import app.ui2.ContentFormatter
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.HoursResponse
import gov.fendabex.mobileapp.park.data.response.ParkExceptionsResponse
import gov.fendabex.mobileapp.park.data.response.ParksContactResponse
import gov.fendabex.mobileapp.park.data.response.ParksOperatingHoursResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper
import park.topbar.TopBarState
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Handles the lower-level UI mapping for individual place sections.
 */
class PlaceDetailsMapper(
    private val context: Context,
    private val stringsRepository: StringResources,
    private val distanceFormatter: DistanceFormatter,
) {

    /**
     * Builds the details section. Today's open status is computed only when the hours list is
     * non-empty; a null or empty list leaves openStatus null rather than building a
     * ParkHoursFormatter over nothing. The description goes through TextFormatter.stripHtml, and
     * the park name comes from the shared state, not from the arguments.
     */
    fun toDetails(
        title: String?,
        description: String?,
        operatingHours: List<ParksOperatingHoursResponse>?,
        state: PlaceDetailsHelper.PlaceDetailsState,
        placeType: PlaceDetailsHelper.PlaceDetailsArgs.PlaceType,
        onParkClick: () -> Unit,
        onReadMoreClick: () -> Unit,
    ): Place.Details {
        val todayHours =
            operatingHours
                ?.takeIf { it.isNotEmpty() }
                ?.let { ParkHoursFormatter(it, context).getTodayHours() }

        return Place.Details(
            title = title,
            description = TextFormatter.stripHtml(description),
            parkName = state.parkName,
            openStatus = todayHours,
            type = placeType,
            onParkClick = onParkClick,
            onReadMoreClick = onReadMoreClick,
        )
    }

    /**
     * Builds the header section. Favorite is enabled for a non-null, non-empty parkCode, and share
     * only for a url that is non-null and not blank. So a whitespace-only url disables share,
     * while a whitespace-only parkCode still enables favorite. Disabled states carry no callback,
     * so the matching click lambda is dropped.
     */
    fun toHeader(
        images: List<ParkInfo>?,
        hasAudio: Boolean,
        parkCode: String?,
        url: String?,
        isFavorite: Boolean,
        onShareClick: () -> Unit,
        onFavoriteClick: () -> Unit,
        onImageClick: () -> Unit,
    ): Place.Header {
        val favoriteEnabled = parkCode.isNullOrEmpty().not()
        val favoriteState =
            when {
                favoriteEnabled -> TopBarState.FavoriteState.Enabled(isFavorite, onFavoriteClick)
                else -> TopBarState.FavoriteState.Disabled
            }
        val shareButtonEnabled = url.isNullOrBlank().not()
        val shareState =
            when {
                shareButtonEnabled -> TopBarState.ShareState.Enabled(onShareClick)
                else -> TopBarState.ShareState.Disabled
            }

        return Place.Header(
            images = images,
            share = shareState,
            audioDescriptionEnabled = hasAudio,
            favorite = favoriteState,
            parkCode = parkCode,
            onHeaderClick = onImageClick,
        )
    }

    /**
     * Builds the hours summary, or null for a null or empty list. The first week entry becomes
     * today and the following entries feed the list shown below it. The full-schedule button shows
     * when shouldShowOperatingHours holds or at least one exception overview exists.
     */
    fun toOperatingHoursSummary(operatingHoursData: List<ParksOperatingHoursResponse>?): Place.OperatingHours? {
        if (operatingHoursData.isNullOrEmpty()) return null

        val formatter = ParkHoursFormatter(operatingHoursData, context)
        val weekHours = formatter.getWeekHours()
        val todayHours = weekHours.firstOrNull()
        // subList's end index is exclusive, so this keeps entries from the second up to but not
        // including the last: with seven week entries it yields indices 1 through 5.
        val remainingWeekdays = weekHours.subList(1, weekHours.lastIndex)
        val exceptions = buildExceptionOverviews(operatingHoursData)
        val showOperatingHoursButton = (
            shouldShowOperatingHours(operatingHoursData) || exceptions.orEmpty().isEmpty().not()
        )
        // Standard hours are whatever ParkHoursFormatter picks for the date, reshaped into per-day
        // rows by toOperatingHours; null when it finds none.
        val standardHours = formatter.findStandardHoursForDate()?.let(::toOperatingHours)

        return Place.OperatingHours(
            today = todayHours,
            operatingHours = remainingWeekdays,
            standardHours = standardHours,
            fullScheduleEnabled = showOperatingHoursButton,
            exceptionsOverview = exceptions,
        )
    }

    /**
     * Builds the contact section from the first email entry and the voice phone entries. Returns
     * null when the response is null or when neither an email nor a phone survives the checks
     * below.
     */
    fun toContact(
        contactResponse: ParksContactResponse?,
        onPhoneClick: (String) -> Unit,
        onEmailClick: (String) -> Unit,
    ): Place.Contact? {
        if (contactResponse == null) return null

        var contact = Place.Contact(null, null)
        // Only the first listed email is used; if that entry's address is null, email stays null
        // even when later entries have one.
        val emailResponse = contactResponse.emailAddresses?.takeIf(List<*>::isNotEmpty)?.firstOrNull()
        if (emailResponse != null) {
            contact = contact.copy(email = emailResponse.emailAddress?.let { emailAddress ->
                Place.Contact.Email(emailAddress, onEmailClick)
            })
        }

        // Entries with a null or empty number are skipped, and only the voice type is kept. Each
        // matching voice entry overwrites the previous one, so the last voice number in the list
        // wins.
        contactResponse.phoneNumbers?.forEach { phoneResponse ->
            if (phoneResponse.phoneNumber.isNullOrEmpty()) return@forEach
            if (phoneResponse.type.equals(ENTITY_PHONE_VOICE, ignoreCase = true)) {
                val extension = phoneResponse.extension?.takeIf(String::isNotEmpty)
                // A non-empty extension is appended as text, e.g. extension 12 gives ", ext. 12";
                // a null or empty extension gives an empty string.
                val extensionText = when {
                    extension != null -> ", ext. ${phoneResponse.extension}"
                    else -> ""
                }
                contact =
                    contact.copy(
                        phone =
                            phoneResponse.phoneNumber?.let { phoneNumber ->
                                Place.Contact.Phone(phoneNumber.orEmpty(), extensionText, onPhoneClick)
                            },
                    )
            }
        }

        return if (contact.email == null && contact.phone == null) {
            null
        } else {
            contact
        }
    }

    /**
     * Parses string coordinates and returns null if either is missing or not a number.
     * Point.fromLngLat takes longitude first, as GeoJSON does, so the values are passed in the
     * reverse of this method's parameter order.
     */
    private fun toPoint(
        latitude: String?,
        longitude: String?,
    ): Point? {
        if (latitude == null || longitude == null) return null
        val latitudeValue = latitude.toDoubleOrNull() ?: return null
        val longitudeValue = longitude.toDoubleOrNull() ?: return null
        return Point.fromLngLat(longitudeValue, latitudeValue)
    }

    /**
     * Builds the map section only when the coordinates parse into a pin. Without a pin the whole
     * section is null, even if address text and callbacks were given.
     */
    fun toMap(
        latitude: String?,
        longitude: String?,
        pinType: MapPin.PinType,
        addressesText: String?,
        onAddressClick: (() -> Unit)?,
        onDirectionsClick: () -> Unit,
        onMapClick: () -> Unit,
    ): Place.Map? {
        val point = toPoint(latitude, longitude)
        val pin =
            point?.let {
                MapPin(point = it, pinType = pinType)
            }
        val map = Place.Map(mapPin = pin, address = addressesText, onAddressClick = onAddressClick, onDirectionsClick = onDirectionsClick, onClick = onMapClick)
        return map.takeIf { map.mapPin != null }
    }

    /**
     * Keeps only trails with a non-blank id and name, and wires each click to report that trail's
     * id. Returns null when none remain, including for an empty input list.
     */
    fun toTrails(
        trails: List<TrailDataResponse>,
        onTrailClick: (String) -> Unit,
        onViewAllClick: () -> Unit,
    ): Place.Trails? {
        val nearbyTrails =
            trails.mapNotNull { response ->
                val trailId = response.id?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                val name = response.name?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                val trail = response.toTrail(distanceFormatter)
                Place.NearbyTrail(
                    id = trailId,
                    name = name,
                    trailSummary = trail,
                    imageUrl = response.image?.url,
                    onClick = { onTrailClick(trailId) },
                )
            }

        val trailsSection = Place.Trails(items = nearbyTrails, onViewAllClick = onViewAllClick)
        return trailsSection.takeIf { trailsSection.items.isNotEmpty() }
    }

    /**
     * Collects the exceptions of every hours entry into one list, sorts them with
     * compareExceptions, and maps each to a title, date text and hours rows. Returns null only for
     * null or empty input; data with no exceptions gives an empty list.
     */
    private fun buildExceptionOverviews(operatingHoursData: List<ParksOperatingHoursResponse>?): List<Place.OperatingHours.ExceptionOverview>? {
        if (operatingHoursData.isNullOrEmpty()) return null

        // Parses the stored yyyy-MM-dd strings in UTC, where no daylight-saving shift applies, so
        // consecutive days differ by exactly 24 hours in daysUntilStart.
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // Today's string is parsed with the same formatter. If it does not parse, every exception
        // gets Long.MAX_VALUE from daysUntilStart and only active status orders them.
        val todayStr = ContentFormatter.getToday()
        val sortedExceptions =
            operatingHoursData
                .flatMap { it.exceptions.orEmpty() }
                .sortedWith { a, b -> compareExceptions(todayStr, dateFormatter, a, b) }

        return sortedExceptions.map { exception ->
            Place.OperatingHours.ExceptionOverview(
                title = exception.name,
                date = exception.startDate?.let { start ->
                    when {
                        // Different start and end strings give "start - end" in month-name form;
                        // equal strings give a single date. A null start leaves date null.
                        start != exception.endDate -> "${formatDateRange(start)} - ${formatDateRange(exception.endDate)}"
                        else -> formatDateRange(start)
                    }
                },
                hours = exception.exceptionHours?.let { toOperatingHours(it) },
            )
        }
    }

    /**
     * In effect true exactly when there is more than one hours entry. A single entry fails the
     * final size check even if it has exceptions, and with several entries hasMultipleParkServices
     * already holds.
     */
    private fun shouldShowOperatingHours(operatingHoursData: List<ParksOperatingHoursResponse>): Boolean {
        if (operatingHoursData.isEmpty()) return false
        val hasMultipleParkServices = operatingHoursData.size > 1
        val hasExceptions = operatingHoursData.any { parkService -> !parkService.exceptions.isNullOrEmpty() }
        return (hasMultipleParkServices || hasExceptions) && operatingHoursData.size != 1
    }

    /**
     * Puts exceptions active today before inactive ones. Within the same group, fewer days until
     * start comes first, so a start already passed (negative days) comes before an upcoming one.
     */
    private fun compareExceptions(
        todayStr: String,
        dateFormatter: SimpleDateFormat,
        a: ParkExceptionsResponse,
        b: ParkExceptionsResponse,
    ): Int {
        val aIsActive = isExceptionActiveOn(a, todayStr)
        val bIsActive = isExceptionActiveOn(b, todayStr)
        return when {
            aIsActive != bIsActive -> if (aIsActive) -1 else 1

            else -> {
                val aDays = daysUntilStart(a, dateFormatter, todayStr)
                val bDays = daysUntilStart(b, dateFormatter, todayStr)
                aDays.compareTo(bDays)
            }
        }
    }

    /**
     * Whole days from today to the exception start: a start three days ahead gives 3, and one two
     * days back gives -2. A missing or unparseable start, or an unparseable today, gives
     * Long.MAX_VALUE, so that exception sorts last within its group.
     */
    private fun daysUntilStart(
        exception: ParkExceptionsResponse,
        dateFormatter: SimpleDateFormat,
        todayStr: String,
    ): Long {
        val startDateStr =
            exception.startDate
                ?: return Long.MAX_VALUE
        val startDate = runCatching { dateFormatter.parse(startDateStr) }.getOrNull()
        val today = runCatching { dateFormatter.parse(todayStr) }.getOrNull()
        return when {
            startDate != null && today != null -> TimeUnit.MILLISECONDS.toDays(startDate.time - today.time)
            else -> Long.MAX_VALUE
        }
    }

    /**
     * Turns a weekly hours response into labelled rows. When Sunday has text and isHoursSame() is
     * true, a single all-days row uses Sunday's text. Otherwise each day with non-empty text gets
     * its own row, Sunday through Saturday, and days without text are left out. A null
     * isHoursSame() counts as not the same.
     */
    private fun toOperatingHours(hours: HoursResponse): List<Place.OperatingHour> {
        val formattedHours = mutableListOf<Place.OperatingHour>()
        val sunday = hours.sunday
        val monday = hours.monday
        val tuesday = hours.tuesday
        val wednesday = hours.wednesday
        val thursday = hours.thursday
        val friday = hours.friday
        val saturday = hours.saturday

        if (sunday.isNullOrEmpty().not() && hours.isHoursSame() == true) {
            formattedHours.add(
                Place.OperatingHour(day = stringsRepository.getString(R.string.all_days), hours = sunday.orEmpty()),
            )
        } else {
            if (sunday.isNullOrEmpty().not()) {
                formattedHours.add(
                    Place.OperatingHour(day = stringsRepository.getString(R.string.sunday), hours = sunday.orEmpty()),
                )
            }
            if (monday.isNullOrEmpty().not()) {
                formattedHours.add(
                    Place.OperatingHour(day = stringsRepository.getString(R.string.monday), hours = monday.orEmpty()),
                )
            }
            if (tuesday.isNullOrEmpty().not()) {
                formattedHours.add(
                    Place.OperatingHour(day = stringsRepository.getString(R.string.tuesday), hours = tuesday.orEmpty()),
                )
            }
            if (wednesday.isNullOrEmpty().not()) {
                formattedHours.add(
                    Place.OperatingHour(day = stringsRepository.getString(R.string.wednesday), hours = wednesday.orEmpty()),
                )
            }
            if (thursday.isNullOrEmpty().not()) {
                formattedHours.add(
                    Place.OperatingHour(day = stringsRepository.getString(R.string.thursday), hours = thursday.orEmpty()),
                )
            }
            if (friday.isNullOrEmpty().not()) {
                formattedHours.add(Place.OperatingHour(day = stringsRepository.getString(R.string.friday), hours = friday.orEmpty()))
            }
            if (saturday.isNullOrEmpty().not()) {
                formattedHours.add(
                    Place.OperatingHour(day = stringsRepository.getString(R.string.saturday), hours = saturday.orEmpty()),
                )
            }
        }

        return formattedHours.toList()
    }

    /**
     * Reformats a yyyy-MM-dd string as the full month name and two-digit day in US English; null
     * input gives an empty string.
     */
    private fun formatDateRange(dateStr: String?): String {
        if (dateStr == null) return ""
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = sdf.parse(dateStr)
        val outFormat = SimpleDateFormat("MMMM dd", Locale.US)
        return date?.let { outFormat.format(it) } ?: ""
    }

    /**
     * Active means both dates are non-empty and ContentFormatter.isDateInRange accepts today
     * against them. The emptiness checks run first, so the !! casts only ever see non-null values.
     */
    private fun isExceptionActiveOn(
        exception: ParkExceptionsResponse,
        todayStr: String,
    ): Boolean {
        val startDateStr = exception.startDate
        val endDateStr = exception.endDate
        return startDateStr.isNullOrEmpty().not() && endDateStr.isNullOrEmpty().not() &&
            ContentFormatter.isDateInRange(todayStr, startDateStr!!, endDateStr!!)
    }

    private companion object {
        /**
         * Phone type whose number is shown in the contact section, matched ignoring case.
         */
        const val ENTITY_PHONE_VOICE = "voice"
    }
}
