package settings

import gov.fendabex.mobileapp.R

/** Texts of the downloaded-parks list previews (settings.downloaded.PriroTixComposables). */
object Strings {
    /** The header above the downloaded parks: the stored-data title. */
    val priroTixHeader: Int = R.string.downloaded_park_data
}
