package app.config

import com.google.gson.annotations.SerializedName

/**
 * Represents the configuration for a single park, containing its associated transit feeds.
 *
 * @property tileTitle Title text for the transit tile.
 * @property infoUrlTitle Title text for the info link.
 * @property infoUrl Url for the information page.
 * @property feeds A list of feed configurations for the park.
 * @property routeMetadata Extra metadata per route, keyed by route.
 */
data class ParkConfig(
    @SerializedName("tileTitle") val tileTitle: String? = null,
    @SerializedName("infoURLTitle") val infoUrlTitle: String? = null,
    @SerializedName("infoURL") val infoUrl: String? = null,
    @SerializedName("feeds") val feeds: List<FeedConfig>? = null,
    @SerializedName("routeMetadata") val routeMetadata: Map<String, RouteMetadataConfig>? = null,
)
