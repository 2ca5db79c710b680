/*
 * Immutable snapshot of a web page screen, holding load progress, page data, park labels and a
 * label-visibility callback, plus a relative news path derived from the title, the release flag
 * and the park code.
 */
package app.webpage

import app.park.categories.WebPageModifier
import gov.fendabex.mobileapp.common.domain.StringResource

data class WebPageState(
    val progress: Progress = Progress.Loading,
    val url: String? = null,
    val content: String? = null,
    val webPageModifier: WebPageModifier? = null,
    val parkName: StringResource? = null,
    val parkCode: String? = null,
    val title: StringResource? = null,
    val isNewsRelease: Boolean = false,
    val isParkLabelVisible: Boolean = true,
    val onToggleLabelVisibility: (Boolean) -> Unit = {},
) {
    sealed interface Progress {
        data object Loading : Progress
        data object Success : Progress
        data object FailedToLoadError : Progress
        data object OfflineModeError : Progress
    }

    val newsUrl: String?
        get() {
            // Only a non-blank simple title yields a path; any other StringResource kind gives
            // null.
            val name = (title as? StringResource.Simple)?.text?.takeIf { it.isNotBlank() } ?: return null
            if (!isNewsRelease) return null // newsUrl is relevant only if the web page is a news release
            // For example, title "foo" with parkCode "ABC" gives "/abc/news/foo", and a null or
            // blank code gives "/national/news/foo".
            val code = parkCode?.takeIf { it.isNotBlank() }?.lowercase() ?: "national"
            return "/$code/news/$name"
        }
}
