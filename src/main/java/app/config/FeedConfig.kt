package app.config

import com.google.gson.annotations.SerializedName

/**
 * Represents the GTFS-Realtime feed URLs for a single transit agency.
 * This data class holds the URLs needed to fetch real-time vehicle positions and trip updates.
 *
 * @property id The unique identifier for the feed.
 * @property name The human-readable name of the transit agency or feed.
 * @property staticUrl URL to the static GTFS schedule feed.
 * @property vehiclePositionsUrl The URL for the GTFS-Realtime vehicle positions feed.
 * @property tripUpdatesUrl The URL for the GTFS-Realtime trip updates feed.
 */
data class FeedConfig(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("staticURL") val staticUrl: String? = null,
    @SerializedName("vehiclePositionsURL") val vehiclePositionsUrl: String? = null,
    @SerializedName("tripUpdatesURL") val tripUpdatesUrl: String? = null,
)
