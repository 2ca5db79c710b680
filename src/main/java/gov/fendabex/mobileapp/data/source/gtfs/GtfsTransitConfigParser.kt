/*
 * Turns transit JSON into a map from park code to ParkConfig with Gson. It also reduces each park
 * to a de-duplicated list of trimmed, non-blank static feed URLs.
 */
package gov.fendabex.mobileapp.data.source.gtfs

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.config.ParkConfig
import app.config.TransitConfig
import java.lang.reflect.Type

class GtfsTransitConfigParser {

    private val gson = Gson()
    private val configType: Type = object : TypeToken<TransitConfig>() {}.type


    fun parseTransitConfig(json: String): Map<String, ParkConfig> {
        // Blank input returns early, so callers get an empty map rather than a parse result.
        if (json.isBlank()) {
            return emptyMap()
        }

        // A null parse result or null data both become an empty map.
        return gson.fromJson<TransitConfig>(json, configType)?.data
            ?: emptyMap()
    }

    fun extractNonBlankUrls(parksByCode: Map<String, ParkConfig>): Map<String, List<String>> {
        // Example: staticUrl values " a ", "a", "" and null give ["a"], and a park left with no
        // URLs is dropped from the map.
        return parksByCode.mapValues { (_, park) ->
            park.feeds.orEmpty().mapNotNull { feed ->
                feed.staticUrl
                    ?.trim()
                    ?.takeIf { it.isNotBlank() }
            }.distinct()
        }.filterValues { it.isNotEmpty() }
    }
}
