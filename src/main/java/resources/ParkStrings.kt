package resources

import androidx.annotation.StringRes
import gov.fendabex.mobileapp.R

/**
 * The strings of the park home top bar (close, offline download states, favorite, share).
 */
object ParkStrings {
    @StringRes val close: Int = R.string.close
    @StringRes val offlineSaved: Int = R.string.park_offline_saved
    @StringRes val offlineLoading: Int = R.string.downloading
    @StringRes val offlineQueued: Int = R.string.park_offline_queued
    @StringRes val favoriteSelected: Int = R.string.park_toolbar_favorite_marked
    @StringRes val favoriteUnselected: Int = R.string.park_toolbar_favorite_unmarked
    @StringRes val share: Int = R.string.share
}
