package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.whattosee.entity

import com.squareup.moshi.Json as JsonName
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.park.data.response.PlaceQuickFacts
import java.io.Serializable

data class WhatToSeeDataResponse(
    @field:JsonName(name = "id")val id: String,
    @field:JsonName(name = "latitude")val latitude: String?,
    @field:JsonName(name = "longitude")val longitude: String?,

    @field:JsonName(name = "managedByUrl")val managedByUrl: String?,
    @field:JsonName(name = "url")val url: String?,
    @field:JsonName(name = "isOpenToPublic")val isOpenToPublic: String?,
    @field:JsonName(name = "isManagedByNps")val isManagedByNps: String?,

    @field:JsonName(name = "images")val images: List<DataParkImageResponse>?,

    @field:JsonName(name = "amenities")val amenities: List<String>?,
    @field:JsonName(name = "listingDescription")val listingDescription: String?,

    @field:JsonName(name = "managedByOrg")val managedByOrg: String?,
    @field:JsonName(name = "title")val title: String?,

    @field:JsonName(name = "quickFacts")val quickFacts: List<PlaceQuickFacts>?,
    @field:JsonName(name = "bodyText")val bodyText: String?,
    @field:JsonName(name = "parkCode")val parkCode: String,
    @field:JsonName(name = "type")val type: String?,

    var todaysHours:String?

) : Serializable {
    /**
     * Builds a placeholder with an empty string for id and parkCode, which must be non-null, and
     * null for the other fifteen properties. It passes all seventeen arguments in declaration
     * order.
     */
    constructor() : this(
            "",
            null,
            null,

            null,
            null,
            null,
            null,

            null,

            null,
        null,

        null,
        null,

        null,
        null,
        "",
        null,

        null
    )

}
