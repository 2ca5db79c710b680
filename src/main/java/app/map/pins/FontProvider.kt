/*
 * Picks the font stack for map pin labels: when the connectivity monitor reports any state other
 * than Connected, selectFont gets true and returns the regular stack with its fallback family;
 * otherwise it returns the single semibold family.
 */
package app.map.pins

import android.content.Context
import app.network2.ConnectivityMonitor
import com.mapbox.maps.extension.compose.style.StringListValue as FontFamily

object FontProvider {

    private val semiBoldFont = FontFamily("Montserrat SemiBold")

    private val regularFont = FontFamily(
        "Open Sans Regular",
        "Arial Unicode MS Regular"
    )

    fun getFont(context: Context): FontFamily {
        return selectFont(ConnectivityMonitor.getCurrentState() !is ConnectivityMonitor.ConnectionState.Connected)
    }

    fun selectFont(useRegular: Boolean): FontFamily {
        if (!useRegular) {
            return semiBoldFont
        }

        return regularFont
    }
}
