package app.map.pins

import android.content.Context
import app.network2.ConnectivityMonitor
import app.fonts.FontFamily

object FontProvider {

    private val semiBoldFont = FontFamily("Montserrat SemiBold")

    private val regularFont = FontFamily(
        "Open Sans Regular",
        "Arial Unicode MS Regular"
    )

    /**
     * When offline this picks the two-name regular family. When connected it picks semibold.
     */
    fun getFont(context: Context): FontFamily {
        return selectFont(!ConnectivityMonitor.getInstance().isConnected())
    }

    fun selectFont(useRegular: Boolean): FontFamily {
        if (!useRegular) {
            return semiBoldFont
        }

        return regularFont
    }
}
