package cp

import gov.fendabex.mobileapp.R

/** Texts of the webcam filters. */
object FilterStrings {
    val DEFAULT_TEXT: Int = R.string.filter_list_web_cam_all_parks
}
