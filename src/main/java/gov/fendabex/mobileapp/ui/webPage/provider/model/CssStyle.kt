/*
 * Holds a font family, CSS text and dark-theme modifier that Gson fills from those JSON keys.
 */
package gov.fendabex.mobileapp.ui.webPage.provider.model

import com.google.gson.annotations.SerializedName

data class CssStyle(
    @SerializedName("fontFamily") val fontFamily: String,
    @SerializedName("css") val cssContent: String,
    @SerializedName("darkTheme") val darkThemeModifier: String,
)
