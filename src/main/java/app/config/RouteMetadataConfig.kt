package app.config

import com.google.gson.annotations.SerializedName

/**
 * Represents app-specific metadata for a transit route.
 *
 * This data class is parsed from the `routeMetadata` section of a [ParkConfig].
 *
 * @property ticketsBadge The tickets badge for the route.
 * @property estimatedHeadway A static, human-readable estimate of the service frequency.
 */
data class RouteMetadataConfig(
    @SerializedName("ticketsBadge") val ticketsBadge: String? = null,
    @SerializedName("estimatedHeadway") val estimatedHeadway: String? = null,
)
