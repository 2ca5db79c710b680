/*
 * Each field is a drawable resource id, annotated so Android lint checks that it is passed where a
 * drawable is expected; several fields share one drawable.
 */
package resources

import androidx.annotation.DrawableRes
import gov.fendabex.mobileapp.R

/**
 * The drawables the park home screen pieces draw (top bar, address and hours rows, alert bar,
 * nearby section and collage, tiles, nearby parks).
 */
object ParkIcons {
    @DrawableRes val close: Int = R.drawable.ic_close
    @DrawableRes val share: Int = R.drawable.ic_share
    @DrawableRes val favoriteSelected: Int = R.drawable.ic_favorite
    @DrawableRes val favoriteUnselected: Int = R.drawable.ic_favorite_outline
    /**
     * offlineSave and offlineLoading point to the same drawable, so the save and loading states
     * show the same icon.
     */
    @DrawableRes val offlineSave: Int = R.drawable.ic_download_indicator
    @DrawableRes val offlineLoading: Int = R.drawable.ic_download_indicator
    /**
     * The saved state uses the check drawable instead of the download indicator.
     */
    @DrawableRes val offlineSaved: Int = R.drawable.check
    @DrawableRes val leadingIcon: Int = R.drawable.clock_icon
    @DrawableRes val trailingIcon: Int = R.drawable.ic_chevron_right
    @DrawableRes val addressLeadingIcon: Int = R.drawable.ic_basic_info_map_pin
    @DrawableRes val addressTrailingIcon: Int = R.drawable.compose_ic_directions
    @DrawableRes val warning: Int = R.drawable.ic_warning
    @DrawableRes val arrow: Int = R.drawable.ic_arrow
    @DrawableRes val nearbyIcon: Int = R.drawable.ic_my_location
    @DrawableRes val collageIcon: Int = R.drawable.ic_gallery_vector
    /**
     * Same drawable as addressLeadingIcon.
     */
    @DrawableRes val location: Int = R.drawable.ic_basic_info_map_pin
    @DrawableRes val empty: Int = R.drawable.empty_image
    @DrawableRes val ic_ar: Int = R.drawable.ic_ar_play
}
