/*
 * Moshi model for one type-ahead place.
 */
package gov.fendabex.mobileapp.ui.typeahead.entities

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * A missing name becomes the four-letter text "null", not a null reference.
 */
data class PlaceTypeAheadListResponse(
    @field:Json(name = "name")
    val name: String = "null"
):Serializable
