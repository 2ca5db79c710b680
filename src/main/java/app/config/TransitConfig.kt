package app.config

import com.google.gson.annotations.SerializedName

/**
 * Main configuration object for the transit feature.
 * This class is the primary container for the entire transit configuration, mapping park codes
 * to their corresponding park configurations.
 *
 * @property data A map where each key is a park code and the value is the ParkConfig for that park.
 */
data class TransitConfig(
    @SerializedName("data") val data: Map<String, ParkConfig>? = null,
)
