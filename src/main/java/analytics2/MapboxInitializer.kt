/*
 * Configures the Mapbox SDK with an access token and API base URL taken from string resources.
 * After the first call, later calls return immediately.
 */
package analytics2

import android.content.Context
import com.mapbox.common.MapboxOptions
import gov.fendabex.mobileapp.R
import com.mapbox.maps.mapsOptions

object MapboxInitializer {
    private var initialized = false

    fun initialize(context: Context) {
        if (initialized) return

        MapboxOptions.accessToken = context.getString(R.string.mapbox_access_token)

        MapboxOptions.mapsOptions.baseUrl = context.getString(R.string.mapbox_api_base_url)

        initialized = true
    }
}
