package settings

import gov.fendabex.mobileapp.R

/** Texts of the downloaded-parks (PriroTix) screen: its top bar and the row previews. */
object SettingsStrings {
    @JvmField val priroTixLabel: Int = R.string.settings_downloaded_parks
    @JvmField val priroTixTitle: Int = R.string.settings
    @JvmField val topBarLabel: Int = R.string.settings_downloaded_parks
    @JvmField val titleLabel: Int = R.string.downloaded_park_data
    @JvmField val sizeLabel: Int = R.string.parks_storage
}
