/*
 * Builds a UI Place model for a visitor center from its API response and the current place-details
 * state. Most sections are delegated to PlaceDetailsMapper: header, details, map, contact and
 * hours summary. The address section is assembled locally by buildAddress from the center's
 * address list. Sections that visitor centers do not show are set to null, and a few others start
 * as Result.Loading.
 */
package app.places.mapper

import android.content.Context
import app.data.providers.PlaceDetailsMapper
import app.map5.MapPin
import app.providers2.StringResources
import app.resources2.Result
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.park.data.response.ParksAddressResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper

class VisitorCenterMapper(
    private val commonMapper: PlaceDetailsMapper,
    private val context: Context,
    private val stringsRepository: StringResources
) {

    /**
     * Returns null for a null or empty list, or when no "Physical" entry yields any text. Mailing
     * entries alone never produce an Address, because the result hinges on the physical text.
     */
    private fun buildAddress(
        addresses: List<ParksAddressResponse>?,
        onAddressClick: () -> Unit
    ): Place.Address? {
        if (addresses.isNullOrEmpty()) return null
        // Starts as an empty string, so a list with no "Physical" entry ends blank and the method
        // returns null.
        var physicalAddress: String? = ""
        val mailingAddresses = mutableListOf<String>()

        // Type matching is a case-sensitive substring test on the type, with null treated as
        // empty. Each field is appended only when non-empty, and lines are separated by "\n". For
        // example, line1 "12 Main", city "Town", stateCode "WY" and postalCode "82190" give "12
        // Main\nTown, WY \n82190".
        addresses.forEach { address ->
            if (address.type.orEmpty().contains("Physical")) {
                // Each physical address starts over, so only the last one is kept
                physicalAddress = if (address.line1?.isNotEmpty() == true)
                    address.line1 + "\n" else ""

                physicalAddress = if (address.line2?.isNotEmpty() == true)
                    physicalAddress + address.line2 + "\n" else physicalAddress + ""

                physicalAddress = if (address.line3?.isNotEmpty() == true)
                    physicalAddress + address.line3 + "\n" else physicalAddress + ""

                // With both city and state the result is "City, ST " plus a newline; with only one
                // of them, that one alone is followed by " " and a newline.
                physicalAddress = if (address.city?.isNotEmpty() == true && address.stateCode?.isNotEmpty() == true)
                    physicalAddress + address.city + ", " + address.stateCode + " \n" else if (address.city?.isNotEmpty() == true) physicalAddress + address.city + " \n"
                else if (address.stateCode?.isNotEmpty() == true) physicalAddress + address.stateCode + " \n" else physicalAddress + ""

                physicalAddress = if (address.postalCode?.isNotEmpty() == true)
                    physicalAddress + address.postalCode else physicalAddress + ""
            }
        }
        // A second pass is made, so every "Mailing" entry is kept in list order, whereas the
        // physical pass keeps only the last match. Duplicate mailing addresses are added as is.
        addresses.forEach { address ->
            if (address.type.orEmpty().contains("Mailing")) {
                var mailingAddress: String = if (address.line1?.isNotEmpty() == true)
                    address.line1 + "\n" else ""

                mailingAddress = if (address.line2?.isNotEmpty() == true)
                    mailingAddress + address.line2 + "\n" else mailingAddress
                mailingAddress = if (address.line3?.isNotEmpty() == true)
                    mailingAddress + address.line3 + "\n" else mailingAddress
                mailingAddress = if (address.city?.isNotEmpty() == true && address.stateCode?.isNotEmpty() == true)
                    mailingAddress + address.city + ", " + address.stateCode + " \n" else if (address.city?.isNotEmpty() == true) mailingAddress + address.city + " \n"
                else if (address.stateCode?.isNotEmpty() == true) mailingAddress + address.stateCode + " \n" else
                    mailingAddress
                mailingAddress = if (address.postalCode?.isNotEmpty() == true)
                    mailingAddress + address.postalCode else mailingAddress
                // Entries whose fields are all empty build an empty string and are skipped.
                if (mailingAddress.isNotBlank()) {
                    mailingAddresses.add(mailingAddress)
                }
            }
        }
        // takeIf drops a blank physical address, so the whole Place.Address becomes null even when
        // mailing addresses exist.
        return physicalAddress?.takeIf { it.isNotBlank() }?.let {
            Place.Address(
                physicalAddress = it,
                mailingAddress = mailingAddresses,
                onClick = onAddressClick
            )
        }
    }

    /**
     * Maps one VisitorCenterDataResponse and the screen state into a Place. All callbacks are
     * forwarded unchanged into the sections that use them. parkCode may be null and is passed on
     * to the header and stamps as is.
     */
    fun toPlace(
        visitorCenter: VisitorCenterDataResponse,
        state: PlaceDetailsHelper.PlaceDetailsState,
        parkCode: String?,
        onShareClick: () -> Unit,
        onFavoriteClick: () -> Unit,
        onHeaderClick: () -> Unit,
        onParkClick: () -> Unit,
        onReadMoreClick: () -> Unit,
        onDirectionsClick: () -> Unit,
        onMapClick: () -> Unit,
        onAddressClick: () -> Unit,
        onPassportStampClick: (DataParkImageResponse) -> Unit,
        onPhoneClick: (String) -> Unit,
        onEmailClick: (String) -> Unit
    ): Place {
        // The header's audio flag is true only when audioDescription is non-blank.
        return Place(
            header = commonMapper.toHeader(
                images = state.images,
                hasAudio = !visitorCenter.audioDescription.isNullOrBlank(),
                parkCode = parkCode,
                url = visitorCenter.url,
                isFavorite = state.isFavorite,
                onShareClick = onShareClick,
                onFavoriteClick = onFavoriteClick,
                onImageClick = onHeaderClick
            ),
            details = commonMapper.toDetails(
                title = visitorCenter.name,
                description = visitorCenter.description,
                operatingHours = visitorCenter.operatingHours,
                state = state,
                placeType = PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.VISITOR_CENTER,
                onParkClick = onParkClick,
                onReadMoreClick = onReadMoreClick
            ),
            nonPublic = null,
            stamps = visitorCenter.passportStampImages?.takeIf { it.isNotEmpty() }?.let { stamps ->
                Place.Stamps(
                    parkCode = parkCode,
                    images = stamps,
                    onStampClick = onPassportStampClick
                )
            },
            geyserPrediction = Result.Loading(),
            geyserPredictionUpdate = null,
            map = commonMapper.toMap(
                latitude = visitorCenter.latitude,
                longitude = visitorCenter.longitude,
                pinType = MapPin.PinType.SINGLE_VISITOR_CENTER,
                addressesText = null,
                onAddressClick = null,
                onDirectionsClick = onDirectionsClick,
                onMapClick = onMapClick
            ),
            gallery = Result.Loading(),
            ar = Result.Loading(),
            facts = null,
            amenities = visitorCenter.amenities?.toList(),
            audioDescription = Result.Loading(),
            reservation = null,
            contact = commonMapper.toContact(
                contactResponse = visitorCenter.contacts,
                onPhoneClick = onPhoneClick,
                onEmailClick = onEmailClick
            ),
            fees = null,
            direction = null,
            operatingHours =
                commonMapper.toOperatingHoursSummary(visitorCenter.operatingHours),
            accessibility = null,
            sites = null,
            amenitiesExpanded = null,
            address = buildAddress(
                addresses = visitorCenter.addresses,
                onAddressClick = onAddressClick
            ),
            openHours = null,
            pets = null,
            season = null,
            timeDay = null,
            location = null,
            accessibilitySimple = null,
            duration = null,
            fee = null,
            reservationSimple = null,
            stops = null
        )
    }
}
