/*
 * Mutable Serializable holder for one park home tile: display text, icons, background source,
 * sizing flag, park identity and geyser prediction state.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entity

import android.graphics.drawable.Drawable

import java.io.Serializable

class ParkHomeTileData : Serializable {
    var offlineSaveOn: Boolean = false
    /**
     * Stays -1 until a caller assigns a data type.
     */
    var parkDataType: Int = -1


    var name: String = ""
    var icon: Drawable? = null
    var backgroundImageDrawable: Drawable? = null
    var tileHeightFull: Boolean = false
    var bgColor: Int? = null
    var backgroundImageUrl: String = ""
    var customTileAssetId: String = ""
    var parkName = ""
    var parkCode = ""

    var geyserPredictionIcon: Drawable? = null
    var geyserPredictionStatus: String? = null
}
