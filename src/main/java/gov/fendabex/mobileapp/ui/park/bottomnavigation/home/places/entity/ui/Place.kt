/*
 * Holds everything a place details screen shows as one immutable model: a required header and
 * details section plus many optional sections, some of them wrapped in the imported Result type
 * (aliased Resource) so each can carry its own state. User actions travel as lambdas inside the
 * sections, so a screen can render and wire clicks from this object alone. The model also derives
 * a page path from header and details data. It can produce a copy with a new favorite state and
 * snackbar, and a count of the filled-in expanded amenities.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui

import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.park.data.response.PlaceQuickFacts
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper.PlaceDetailsArgs.PlaceType as ParamType
import app.map5.MapPin
import app.amenities2.LayerItem
import app.amenities2.ParkInfo
import app.resources2.Result as Resource
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserPredictionDataResponse as GeyserPrediction
import park.topbar.TopBarState.FavoriteState
import park.topbar.TopBarState.FavoriteState.Disabled as FavoriteDisabled
import park.topbar.TopBarState.FavoriteState.Enabled as FavoriteEnabled
import park.topbar.TopBarState.ShareState
import app.park2.IemLinkSearchResult
import app.trails.TrailsScreenModel.TrailMetaSummary
import kotlin.jvm.JvmInline

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * lambda fields, so two Places built with different handler instances are generally not equal even
 * when all their data matches.
 */
data class Place(
    val header: Header,
    val details: Details,
    val nonPublic: Boolean?,
    val stamps: Stamps?,
    val geyserPrediction: Resource<GeyserPrediction?>?,
    val geyserPredictionUpdate: String?,
    val map: Map?,
    val gallery: Resource<Gallery?>?,
    val ar: Resource<Ar?>?,
    val facts: List<PlaceQuickFacts>?,
    val amenities: List<String>?,
    val audioDescription: Resource<AudioDescription?>?,
    val reservation: Reservation?,
    val fees: Fees?,
    val contact: Contact?,
    val direction: Direction?,
    val operatingHours: OperatingHours?,
    val accessibility: Accessibility?,
    val sites: Sites?,
    val amenitiesExpanded: AmenitiesExpanded?,
    val address: Address?,
    val openHours: OpenHours?,
    val pets: Pets?,
    val season: Season?,
    val timeDay: TimeDay?,
    val location: Location?,
    val accessibilitySimple: AccessibilitySimple?,
    val duration: Duration?,
    val fee: Fee?,
    val reservationSimple: ReservationSimple?,
    val stops: Resource<List<Stop>?>?,
    val trails: Trails? = null,
    val linkedTrails: List<LinkedTrail> = emptyList(),
    val snackbar: Snackbar? = null
) {
    /**
     * Computed on every read from header.parkCode, details.type and details.title, and null if any
     * of them is null. For example, parkCode "ABCD", type CAMPGROUNDS and title "Lake Loop" give
     * "/abcd/campgrounds/Lake Loop".
     */
    val pageId: String?
        get() {
            val parkCode = header.parkCode?.lowercase() ?: return null
            // The null check sits inside the when subject, so a missing type leaves the getter
            // before any branch runs. Because the when is used as a value and has no else branch,
            // every ParamType constant needs its own branch here.
            val type = when (details.type ?: return null) {
                // Things-to-do places never get a page path, even when park code and title are
                // present.
                ParamType.THINGS_TO_DO -> return null
                ParamType.PLACE -> "places"
                ParamType.CAMPGROUNDS -> "campgrounds"
                ParamType.VISITOR_CENTER -> "visitorcenters"
            }
            // Only the park code is lowercased; the title is inserted as-is, with no encoding of
            // spaces or slashes.
            val name = details.title ?: return null
            return "/$parkCode/$type/$name"
        }

    data class Header(
        val images: List<ParkInfo>?,
        val share: ShareState,
        val audioDescriptionEnabled: Boolean,
        val favorite: FavoriteState,
        val parkCode: String?,
        val onHeaderClick: () -> Unit
    ) {
        /**
         * Set once when the Header is constructed, copies included, and null when images is null
         * or empty.
         */
        val headerImage: ParkInfo? = images?.firstOrNull()
    }

    data class Details(
        val title: String?,
        val description: String?,
        val parkName: String?,
        val openStatus: String?,
        val type: ParamType?,
        val onParkClick: () -> Unit,
        val onReadMoreClick: () -> Unit
    )

    data class Gallery(
        val parkCode: String?,
        val images: List<LayerItem>,
        val onClick: (LayerItem) -> Unit
    )

    /**
     * onAddressClick is the only handler in Map that may be null; the other two are always
     * supplied.
     */
    data class Map(
        val mapPin: MapPin?,
        val address: String?,
        val onAddressClick: (() -> Unit)?,
        val onDirectionsClick: () -> Unit,
        val onClick: () -> Unit
    )

    data class Contact(
        val email: Email?,
        val phone: Phone?
    ) {
        data class Phone(
            val number: String,
            val extensionNumber: String?,
            val onClick: (String) -> Unit
        )

        data class Email(
            val address: String,
            val onClick: (String) -> Unit
        )
    }

    data class Direction(
        val overview: String
    )

    @JvmInline
    value class TimeDay(val timeDay: String)

    data class AudioDescription(
        val description: String?,
        val iem: IemLinkSearchResult?,
        val onOpenTourClick: (IemLinkSearchResult) -> Unit,
        val onQuestionClick: () -> Unit
    )

    data class Reservation(
        val sitesReservable: String?,
        val sitesFirstCome: String?,
        val reservationsUrl: String?,
        val reservationsDescription: String?,
        val onClick: () -> Unit
    ) {
        /**
         * True only when reservationsUrl is non-null and not blank; sitesReservable and the other
         * text fields play no part.
         */
        val isReservable: Boolean = reservationsUrl.isNullOrBlank().not()
    }

    data class Fees(
        val list: List<Fee>
    ) {
        /**
         * Inside Fees this nested Fee shadows Place.Fee, while Place.fee uses the outer,
         * flag-based Fee.
         */
        data class Fee(
            val title: String?,
            val description: String
        )
    }

    data class Accessibility(
        val adaInfo: String?,
        val wheelChairAccess: String?,
        val rvInfo: String?,
        val rvAllowed: String?,
        val rvMaxLength: String?,
        val trailerAllowed: String?,
        val trailerMaxLength: String?,
        val internetInfo: String?,
        val cellPhoneInfo: String?,
        val fireStovePolicy: String?,
        val additionalInfo: String?,
        val accessRoads: List<String>?,
        val classification: String?
    )

    data class Sites(
        val electricalHookups: String?,
        val rvOnly: String?,
        val tentOnly: String?,
        val walkBoatTo: String?,
        val group: String?,
        val horse: String?,
        val other: String?,
        val totalSites: String?
    )

    /**
     * today and standardHours may be null, but operatingHours is always a list, possibly empty.
     */
    data class OperatingHours(
        val today: OperatingHour?,
        val operatingHours: List<OperatingHour>,
        val standardHours: List<OperatingHour>?,
        val fullScheduleEnabled: Boolean,
        val exceptionsOverview: List<ExceptionOverview>?
    ) {
        /**
         * Each of title, date and hours may be null independently.
         */
        data class ExceptionOverview(
            val title: String?,
            val date: String?,
            val hours: List<OperatingHour>?
        )
    }

    data class OperatingHour(
        val day: String,
        val hours: String,
    )

    data class Address(
        val physicalAddress: String,
        val mailingAddress: List<String>?,
        val onClick: () -> Unit
    )

    data class Amenities(
        val title: String?,
        val icon: String?
    )

    data class Ar(
        val items: List<ArExperienceItem>,
        val onClick: (ArExperienceItem) -> Unit
    ) {
        data class ArExperienceItem(
            val name: String?,
            val url: String?,
        )
    }

    data class Stop(
        val title: String?,
        val placeCount: Int,
        val duration: String?,
        val isAudioTour: Boolean,
        val onClick: () -> Unit,
        val onAudioClick: () -> Unit
    )

    /**
     * Unlike OperatingHours, this shape keeps its lists non-null and holds today's hours as a
     * plain string.
     */
    data class OpenHours(
        val todaysHours: String?,
        val operatingStandardHours: List<OperatingHour>,
        val operatingHours: List<OperatingHourSection>
    ) {
        data class OperatingHourSection(
            val title: String?,
            val date: String?,
            val hours: List<OperatingHour>
        )
    }

    @JvmInline
    value class Pets(val petsAllowed: Boolean)

    @JvmInline
    value class Season(val season: String)

    data class AmenitiesExpanded(
        val cellPhoneReception: String?,
        val internetConnectivity: String?,
        val trashRecyclingCollection: String?,
        val foodStorageLockers: String?,
        val campStore: String?,
        val iceAvailableForSale: String?,
        val firewoodForSale: String?,
        val staffOrVolunteerHostOnSite: String?,
        val amphitheater: String?,
        val laundry: String?,
        val dumpStation: String?,
        val potableWater: List<String>?,
        val toilets: List<String>?,
        val showers: List<String>?
    ) {
        /**
         * Counts the entries that have content: the eleven text fields count when not null or
         * blank, and the three lists count when not null or empty. So the result ranges from 0 to
         * 14. For example, laundry "Yes", toilets ["Flush"], showers as an empty list and
         * everything else null give 2.
         */
        fun getSize(): Int {
            var count = 0
            if (cellPhoneReception.isNullOrBlank().not()) count++
            if (internetConnectivity.isNullOrBlank().not()) count++
            if (trashRecyclingCollection.isNullOrBlank().not()) count++
            if (foodStorageLockers.isNullOrBlank().not()) count++
            if (campStore.isNullOrBlank().not()) count++
            if (iceAvailableForSale.isNullOrBlank().not()) count++
            if (firewoodForSale.isNullOrBlank().not()) count++
            if (staffOrVolunteerHostOnSite.isNullOrBlank().not()) count++
            if (amphitheater.isNullOrBlank().not()) count++
            if (laundry.isNullOrBlank().not()) count++
            if (dumpStation.isNullOrBlank().not()) count++
            if (potableWater.isNullOrEmpty().not()) count++
            if (toilets.isNullOrEmpty().not()) count++
            if (showers.isNullOrEmpty().not()) count++

            return count
        }
    }

    /**
     * The wrapped description may itself be null, so a non-null AccessibilitySimple does not
     * guarantee any text.
     */
    @JvmInline
    value class AccessibilitySimple(val description: String?)

    data class Duration(val duration: String, val description: String?)

    /**
     * Distinct from Fees.Fee: it carries a flag for whether a fee applies, plus optional text.
     */
    data class Fee(val feeApplied: Boolean, val description: String?)

    data class ReservationSimple(
        val reservationRequired: Boolean,
        val description: String?
    )

    data class Location(val name: String?, val description: String?)

    data class Stamps(
        val parkCode: String?,
        val images: List<DataParkImageResponse>,
        val onStampClick: (DataParkImageResponse) -> Unit
    )

    /**
     * Both actions default to empty lambdas, so a Snackbar built with no arguments does nothing on
     * action or dismiss.
     */
    data class Snackbar(
        val action: () -> Unit = {},
        val dismiss: () -> Unit = {}
    )

    data class NearbyTrail(
        val id: String,
        val name: String,
        val trailSummary: TrailMetaSummary?,
        val imageUrl: String?,
        val onClick: () -> Unit,
    )

    data class Trails(
        val items: List<NearbyTrail>,
        val onViewAllClick: () -> Unit,
    )

    /**
     * Unlike NearbyTrail, a linked trail has its own park code and no trail summary.
     */
    data class LinkedTrail(
        val id: String,
        val name: String,
        val imageUrl: String?,
        val parkCode: String?,
        val onClick: () -> Unit,
    )

    /**
     * Returns a new Place and leaves this one unchanged. An enabled favorite is rebuilt with the
     * new flag and keeps its original onClick. Any other favorite state becomes FavoriteDisabled,
     * and isFavorite is then ignored. The snackbar argument defaults to null, so a call without
     * one clears any existing snackbar.
     */
    fun setFavorite(isFavorite: Boolean, snackbar: Snackbar? = null): Place = copy(
        header = header.copy(
            favorite = when (val favorite = header.favorite) {
                is FavoriteEnabled -> FavoriteEnabled(isFavorite, favorite.onClick)
                else -> FavoriteDisabled
            }
        ),
        snackbar = snackbar
    )
}
