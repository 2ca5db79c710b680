/*
 * Data holder for a nullable list of asset responses that can be serialized with Java
 * serialization.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.entity

import gov.fendabex.mobileapp.park.data.response.AssetsResponse
import java.io.Serializable

data class AssetsListingResponse(
    var assets: List<AssetsResponse>? = null): Serializable
