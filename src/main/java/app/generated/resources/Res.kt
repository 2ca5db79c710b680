package app.generated.resources

import gov.fendabex.mobileapp.R

/**
 * The compose-resources accessors the announcement screen uses, pointing at the Android resources
 * (gov.fendabex.mobileapp.R) instead of generated compose resources; read with androidx.compose.ui.res.
 */
object Res {
    object string
    object drawable
}

val Res.string.explore_announcements_title: Int get() = R.string.explore_announcements_title
val Res.string.explore_announcements_description: Int get() = R.string.explore_announcements_description
val Res.string.gemini_back_description: Int get() = R.string.gemini_back_description
val Res.drawable.arrow_back: Int get() = R.drawable.ic_arrow_back
